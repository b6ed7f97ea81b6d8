// Stand-in: a plain stand-in for the client of the sign-in (OAuth) server, which is not reachable here.
// It keeps the server's address, client id and scopes, reaches no network, and signs in any non-blank pair.
package ir.tordarex.auth

class AuthService(val serviceUrl: String, val clientId: String, val scopes: String) {

    fun signIn(userName: String, password: String): Boolean = userName.isNotBlank() && password.isNotBlank()
}
