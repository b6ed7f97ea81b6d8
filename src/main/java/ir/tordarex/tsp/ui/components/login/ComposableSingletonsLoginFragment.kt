/*
 * Wraps two lambda objects as composable lambdas once and keeps them as fields of a single object,
 * so the login code reuses the same instances; each getter only returns its field.
 */
package ir.tordarex.tsp.ui.components.login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the shared composable lambdas used by the login screen.
object `ComposableSingletons$LoginFragmentKt` {
    /**
     * JvmField exposes this as a plain field with no generated accessor.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1622033206,
        false,
        `ComposableSingletons$LoginFragmentKt$1`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * Both fields are var, so reassigning one changes what its getter returns afterwards.
     */
    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        797229249,
        false,
        `ComposableSingletons$LoginFragmentKt$2`.INSTANCE
    ) as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> {
        return lambda_1
    }

    internal fun getLambda_2(): Function2<Composer, Int, Unit> {
        return lambda_2
    }
}
