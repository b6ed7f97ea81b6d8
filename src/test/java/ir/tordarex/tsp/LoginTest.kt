/*
 * Drives the Compose sign-in screen under Robolectric through its semantics tree rather than
 * through views. Helpers flatten the unmerged semantics tree of the top fragment's ComposeView,
 * read its texts, fill text fields through SetText and press the sign-in button through OnClick,
 * advancing the main looper after each action. The tests check the labels shown at start, the
 * per-field errors on empty input and the move to the gold home screen once both fields are
 * filled.
 */
package ir.tordarex.tsp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import ir.tordarex.tsp.ui.components.home.GoldHomeFragment
import ir.tordarex.tsp.ui.components.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Advances the paused main looper by 5 × 20 ms, so recomposition and effects queued by an
     * action run before the next read.
     */
    private fun frames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    private fun MainActivity.nodes() =
        all(((top().requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

    private fun MainActivity.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun MainActivity.type(field: Int, text: String) {
        // The index counts only nodes that accept SetText, in tree order; in these tests 0 is the
        // user name and 1 is the password.
        nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames()
    }

    private fun MainActivity.signIn() {
        window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        // Takes the last node carrying the sign-in text, then climbs its parents to the first node
        // with OnClick, since the unmerged text node has no click of its own.
        nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == str(R.string.login_sign_in) } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        frames()
        settle()
    }

    @Test
    fun startShowsTheLoginScreenWithBothLabels() {
        val a = launch().also { frames() }
        assertTrue(a.top() is LoginFragment)
        assertTrue(a.texts().containsAll(listOf(str(R.string.login_title), str(R.string.login_user_name), str(R.string.login_password))))
    }

    @Test
    fun anEmptyFieldIsRefusedAndFilledFieldsReachHome() {
        val a = launch().also { frames() }
        a.signIn()
        assertTrue(a.texts().containsAll(listOf(str(R.string.login_enter_user_name), str(R.string.login_enter_password))))
        a.type(0, "sara")
        a.signIn()
        assertTrue(a.top() is LoginFragment)
        // Once only the user name is typed, its error is gone while the password error stays.
        assertEquals(listOf(false, true), listOf(R.string.login_enter_user_name, R.string.login_enter_password).map { str(it) in a.texts() })
        a.type(1, "secret")
        a.signIn()
        assertTrue(a.top() is GoldHomeFragment)
    }
}
