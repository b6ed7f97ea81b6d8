package ir.tordarex.tsp.ui.components.login

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import ir.tordarex.tsp.R

/** The label of the sign-in form's user name field (`ComposableSingletons$LoginFragmentKt.lambda_1`). */
class `ComposableSingletons$LoginFragmentKt$1` private constructor() :
    Function2<Composer, Int, Unit> by fieldLabel(R.string.login_user_name) {
    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$LoginFragmentKt$1`()
    }
}

/** The label of the sign-in form's password field (`ComposableSingletons$LoginFragmentKt.lambda_2`). */
class `ComposableSingletons$LoginFragmentKt$2` private constructor() :
    Function2<Composer, Int, Unit> by fieldLabel(R.string.login_password) {
    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$LoginFragmentKt$2`()
    }
}

/** A composable lambda compiles to a (Composer, Int) -> Unit, which is what the shared lambdas wrap. */
@Suppress("UNCHECKED_CAST")
private fun fieldLabel(@StringRes text: Int): Function2<Composer, Int, Unit> {
    val label: @Composable () -> Unit = { Text(stringResource(text)) }
    return label as Function2<Composer, Int, Unit>
}
