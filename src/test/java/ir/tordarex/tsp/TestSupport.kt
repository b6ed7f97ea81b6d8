package ir.tordarex.tsp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormContainerFragment
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Lets background work (list diffs, the cart row's form built on Dispatchers.Default) finish. */
fun settle() = repeat(25) { Thread.sleep(10); idle() }

/** Lets shown snackbars time out, so the next one shows. */
fun passSnackbars() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))

fun waitFor(condition: () -> Boolean) {
    repeat(50) { if (condition()) return else settle() }
}

fun str(id: Int, vararg args: Any): String = (RuntimeEnvironment.getApplication() as TspApplication).getString(id, *args)

val repository get() = (RuntimeEnvironment.getApplication() as TspApplication).repository

/** The last launched MainActivity's controller, to take it to the background and back or recreate it. */
lateinit var controller: ActivityController<MainActivity>

/** MainActivity, started as the launcher does. */
fun launch(): MainActivity {
    // The library keeps its first Application in a static; each test has a new one.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    // and the snackbar queue, whose current snackbar would otherwise hold back the next test's
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    return controller.get().also { settle() }
}

/** The app as a signed-in user sees it: MainActivity on the home screen. */
fun startHome(): MainActivity = launch().also {
    it.showHome()
    settle()
}

fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

fun View.texts(): List<String> = views().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

fun View.withText(text: String): View = views().first { it is TextView && it.isShown && it.text.toString() == text }

fun View.row(text: String, id: Int): View =
    views().first { it.id == id && it.views().any { v -> v is TextView && v.text.toString() == text } }

fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

fun MainActivity.root(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: window.decorView

fun MainActivity.click(text: String) {
    root().withText(text).performClick()
    settle()
}

fun MainActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.main_container)!!

fun MainActivity.form(): InvoiceFormContainerFragment = top() as InvoiceFormContainerFragment

fun MainActivity.formViewModel(): InvoiceFormViewModel = ViewModelProvider(form())[InvoiceFormViewModel::class.java]

/** The current step of the invoice form. */
fun MainActivity.step(): Fragment = form().childFragmentManager.fragments.first().childFragmentManager.fragments.last { it.isVisible }

fun MainActivity.newInvoice(): MainActivity = apply { click(str(R.string.home_new_invoice)) }

fun MainActivity.list(): View = step().requireView().find(R.id.recycler_view_goods_list)

fun MainActivity.cartRow(name: String): View = list().row(name, R.id.card_view_gold_cart_item)

/** Expands a row, fills the gold form and adds it: the amounts follow the percents. */
fun MainActivity.addToCart(name: String, am: String, fee: String, brosPercent: String, vra: String? = null): View {
    cartRow(name).find<View>(R.id.view_gold_cart_item_head).performClick()
    waitFor { cartRow(name).findViewById<View>(R.id.edit_text_gold_am) != null }
    val row = cartRow(name)
    row.find<EditText>(R.id.edit_text_gold_am).setText(am)
    row.find<EditText>(R.id.edit_text_gold_fee).setText(fee)
    row.find<EditText>(R.id.edit_text_bros_percent).setText(brosPercent)
    vra?.let { row.find<EditText>(R.id.edit_text_vra).setText(it) }
    settle()
    row.find<View>(R.id.button_add_to_cart).performClick()
    settle()
    return row
}
