/*
 * Launches MainActivity on a 411 × 891 dp screen with native graphics and draws its window into a
 * bitmap. It writes the bitmap to target/app.png, relative to the working directory, then prints
 * the texts of classic views and Compose nodes together, with blanks removed.
 */
package ir.tordarex.tsp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app in Robolectric (README: "Run"): saves target/app.png and prints the texts on the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RunApp {
    /**
     * Collects the Text values of this node and of all its unmerged descendants, parent before
     * children.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun run() {
        val root = launch().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/app.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Compose texts are not TextViews, so the semantics root of each ComposeView is read
        // separately.
        val composeTexts = root.views().filterIsInstance<ComposeView>()
            .flatMap { (it.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts() }
        println("Screen (target/app.png): " + (root.texts() + composeTexts).filter { it.isNotBlank() })
    }
}
