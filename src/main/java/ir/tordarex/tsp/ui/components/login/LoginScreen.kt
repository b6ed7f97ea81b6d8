/*
 * A Compose sign-in form hosted in a plain fragment. LoginFragment supplies a ComposeView,
 * LoginForm holds the typed text and flags, and LoginField draws one labelled field with its error
 * line. A tap marks the form submitted, so blank fields show their errors, and it calls signIn
 * only when both fields have text. A true result shows home; a false one shows the failure
 * message. All four state values survive recreation through rememberSaveable.
 */
package ir.tordarex.tsp.ui.components.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ir.tordarex.auth.AuthService
import ir.tordarex.constants.BuildConfig
import ir.tordarex.tsp.MainActivity
import ir.tordarex.tsp.R

/** The sign-in screen; a signed-in user goes on to the home screen. */
class LoginFragment : Fragment() {

    /**
     * Created with each fragment instance from BuildConfig values.
     */
    private val authService = AuthService(BuildConfig.AUTH_SERVICE_URL, BuildConfig.CLIENT_ID, BuildConfig.SCOPES)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // follows the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { LoginForm(::signIn) } }
        }

    /**
     * Returns AuthService's result unchanged. Only on true does the host activity, which must be a
     * MainActivity, switch to home.
     */
    private fun signIn(userName: String, password: String): Boolean =
        authService.signIn(userName, password).also { if (it) (requireActivity() as MainActivity).showHome() }
}

@Composable
private fun LoginForm(signIn: (userName: String, password: String) -> Boolean) {
    var userName by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var submitted by rememberSaveable { mutableStateOf(false) }
    // failed is recomputed on every tap, so a later tap with a blank field clears it without
    // calling signIn.
    var failed by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(stringResource(R.string.login_title), style = MaterialTheme.typography.h5)
        Spacer(Modifier.height(16.dp))
        LoginField(userName, { userName = it }, `ComposableSingletons$LoginFragmentKt`.lambda_1,
            submitted && userName.isBlank(), R.string.login_enter_user_name)
        LoginField(password, { password = it }, `ComposableSingletons$LoginFragmentKt`.lambda_2,
            submitted && password.isBlank(), R.string.login_enter_password, isPassword = true)
        if (failed) Text(stringResource(R.string.login_failed), color = MaterialTheme.colors.error)
        Spacer(Modifier.height(16.dp))
        Button(onClick = {
            submitted = true
            failed = userName.isNotBlank() && password.isNotBlank() && !signIn(userName.trim(), password)
        }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.login_sign_in)) }
    }
}

@Composable
private fun LoginField(
    value: String, onValueChange: (String) -> Unit, label: Function2<Composer, Int, Unit>,
    isError: Boolean, @StringRes error: Int, isPassword: Boolean = false,
) {
    @Suppress("UNCHECKED_CAST")
    TextField(
        value, onValueChange, Modifier.fillMaxWidth(),
        label = label as @Composable () -> Unit,
        isError = isError,
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text),
    )
    // The error caption is a separate Text under the field, indented 16dp, and shown only while
    // isError is true.
    if (isError) Text(stringResource(error), Modifier.padding(start = 16.dp), MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption)
    Spacer(Modifier.height(8.dp))
}
