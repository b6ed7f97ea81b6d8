/*
 * Robolectric tests of the screens around one invoice. They follow the cart through primary info
 * and payment to the receipt and drafts, and go back from primary info. They also try the
 * empty-cart shortcuts to settings and favourites, and check an invalid item whose errors show on
 * its cart row. next presses the form's next button and back goes through the back dispatcher,
 * each followed by settle.
 */
package ir.tordarex.tsp

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import ir.tordarex.tsp.ui.components.favorites.FavoritesFragment
import ir.tordarex.tsp.ui.components.home.GoldHomeFragment
import ir.tordarex.tsp.ui.components.invoiceform.cart.GoldCartListFragment
import ir.tordarex.tsp.ui.components.invoiceform.payment.PaymentFragment
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.GoldPrimaryInfoFragment
import ir.tordarex.tsp.ui.components.invoiceform.receipt.InvoiceReceiptFragment
import ir.tordarex.tsp.ui.components.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FlowTest {

    private fun MainActivity.next() {
        form().requireView().find<View>(R.id.button_next).performClick()
        settle()
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * The current step's empty-list text, which depends on why the cart is empty.
     */
    private fun MainActivity.emptyMessage() = step().requireView().find<TextView>(R.id.text_view_empty_list).text.toString()

    @Test
    fun oneInvoiceFromHomeToReceiptThenInTheDrafts() {
        val a = startHome().newInvoice()
        a.addToCart("Gold ring 18K", "10", "1000000", "7")
        a.next()
        // The buyer field opens a form, and the first item of its first dropdown is picked through
        // the latest popup's list.
        a.step().requireView().find<View>(R.id.edit_text_buyer).performClick()
        settle()
        val tob = a.root().views().filterIsInstance<MaterialAutoCompleteTextView>().first()
        tob.showDropDown()
        settle()
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        a.root().find<EditText>(R.id.edit_text_buyer_name).setText("Ali Rezaei")
        // Confirming the buyer form lets next move on to payment.
        a.root().find<View>(R.id.button_confirm).performClick()
        settle()
        a.next()
        assertTrue(a.step() is PaymentFragment)
        a.next()
        // Next with no settlement method shows an error and saves nothing.
        assertTrue(a.step().requireView().find<View>(R.id.text_view_settlement_method_error).isShown)
        assertTrue(repository.savedInvoices().isEmpty())
        a.click("Cash")
        a.next()
        assertTrue(a.step() is InvoiceReceiptFragment)
        // The same 10,770,000 total as in CartTest, for 10 at 1000000 with 7 percent.
        val bill = str(R.string.rials_value, "10,770,000")
        val receipt = a.step().requireView()
        assertEquals(str(R.string.processing), receipt.find<TextView>(R.id.text_view_status_tag).text.toString())
        assertTrue(receipt.texts().containsAll(listOf(str(R.string.receipt_total_bill, bill),
            str(R.string.receipt_status, str(R.string.InsertedInDb)), str(R.string.receipt_settlement_method, "Cash"))))
        // The receipt tag reads processing, while the saved status is InsertedInDb.
        assertEquals(listOf("InsertedInDb"), repository.savedInvoices().map { it.status })
        a.click(str(R.string.receipt_back_to_home))
        assertTrue(a.top() is GoldHomeFragment)
        // The drafts list this invoice with one item and the same total.
        a.click(str(R.string.home_drafted_invoices))
        assertTrue(a.top().requireView().texts().containsAll(listOf(str(R.string.processing),
            str(R.string.drafts_item_count, 1), str(R.string.drafts_total_bill, bill))))
    }

    @Test
    fun backFromPrimaryInfoReturnsToTheCartWithItsItems() {
        val a = startHome().newInvoice()
        a.addToCart("Gold chain", "2", "1000000", "0")
        a.next()
        assertTrue(a.step() is GoldPrimaryInfoFragment)
        a.back()
        assertTrue(a.step() is GoldCartListFragment)
        assertTrue(a.cartRow("Gold chain").find<View>(R.id.layout_cart_item_added_info).isShown)
        // 2 x 1,000,000 with 0 percent gives 2,000,000, and the total survives going back.
        assertEquals(2_000_000.0, a.formViewModel().cartHeiStateFlow.value.tbillOrZero, 0.01)
        a.back()
        // A second back leaves the invoice for home.
        assertTrue(a.top() is GoldHomeFragment)
    }

    @Test
    fun emptyCartButtonsReachTheirScreensAndTheChangeShowsInTheCart() {
        // With favourites hidden, the empty message points to settings, and saving the switch on
        // fills the list.
        repository.userConfig = repository.userConfig.let { it.copy(configMeta = it.configMeta.copy(showFavoriteStuffsInCart = false)) }
        var a = startHome().newInvoice()
        assertEquals(str(R.string.empty_cart_favorite_stuff_disabled), a.emptyMessage())
        a.click(str(R.string.goto_settings))
        assertTrue(a.top() is SettingsFragment)
        a.top().requireView().find<CompoundButton>(R.id.switch_show_favorite_stuffs).isChecked = true
        a.click(str(R.string.settings_save))
        assertTrue(a.list().texts().containsAll(listOf("Gold ring 18K", "Gold chain")))
        assertFalse(a.step().requireView().find<View>(R.id.layout_empty_cart).isShown)

        // With no favourites, the message points to the favourites screen, and picking Gold chain
        // there adds only that item.
        repository.favoriteIds = emptySet()
        a = startHome().newInvoice()
        assertEquals(str(R.string.empty_cart_list_message), a.emptyMessage())
        a.click(str(R.string.goto_favorite_stuffs))
        assertTrue(a.top() is FavoritesFragment)
        (a.root().withText("Gold chain").parent.parent as View).performClick()
        a.back()
        assertTrue(a.list().texts().contains("Gold chain"))
        assertFalse(a.list().texts().contains("Gold ring 18K"))
    }

    @Test
    fun anInvalidItemIsRefusedAndItsErrorsShowOnItsCartRow() {
        val a = startHome().newInvoice()
        // A vra of 150 makes the item invalid.
        a.addToCart("Gold chain", "5", "1000000", "10", vra = "150")
        a.next()
        a.step().requireView().find<View>(R.id.button_apply_final_discount).performClick()
        settle()
        passSnackbars()
        a.root().find<View>(R.id.button_apply_final_discount).performClick()
        settle()
        // Applying the final discount is refused with the out-of-range toast, and no success
        // message shows.
        assertEquals(str(R.string.error_vra_out_of_range), ShadowToast.getTextOfLatestToast())
        assertFalse(a.window.decorView.texts().contains(str(R.string.final_discount_applied)))
        a.back()
        val row = a.cartRow("Gold chain")
        // Back in the cart, the row shows its error list, and opening it shows the same error.
        assertTrue(row.find<View>(R.id.layout_error_list_wrap).isShown)
        row.find<View>(R.id.button_error_list).performClick()
        settle()
        assertTrue(a.root().texts().contains(str(R.string.error_vra_out_of_range)))
    }
}
