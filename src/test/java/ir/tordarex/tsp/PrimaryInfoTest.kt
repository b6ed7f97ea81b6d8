/*
 * Tests the primary info step of the invoice form, which uses classic views. Each test starts
 * signed in at home, opens a new invoice, adds 10 g of one gold item to the cart and presses Next.
 * Helpers find inputs by the prefix of a TextInputLayout hint or by id, read the latest
 * Robolectric dialog, and call settle after each click so background work and fragment changes
 * finish. The tests cover header and buyer validation, the buyer dialog, the summary totals and
 * the final discount dialog, checking both the screen and the InvoiceFormViewModel's
 * cartHeiStateFlow.
 */
package ir.tordarex.tsp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import ir.tordarex.tsp.ui.components.invoiceform.payment.PaymentFragment
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.GoldPrimaryInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrimaryInfoTest {

    /**
     * Worked: 10 × 1,234,567 = 12,345,670; 7 % of that is 864,196.90; 10 % VAT on 864,196.90 is
     * 86,419.69; the sum is 13,296,286.59.
     */
    private val bill = 13_296_286.59 // 10 g x 1,234,567 + 7 % making charge + 10 % VAT on the charge

    /**
     * Matches on the start of the hint and returns the first match in view order; it throws if
     * there is none.
     */
    private fun View.field(title: String) = views().first { it is TextInputLayout && it.hint.toString().startsWith(title) } as TextInputLayout

    private fun View.hints() = views().mapNotNull { (it as? TextInputLayout)?.hint?.toString() }

    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun MainActivity.primary(): View = step().requireView()

    /**
     * Next belongs to the form container, not to the step, so it is looked up in form()'s view.
     */
    private fun MainActivity.next() {
        form().requireView().find<View>(R.id.button_next).performClick()
        settle()
    }

    /** A new invoice with 10 g of "Gold ring 18K" in the cart, on the primary info step. */
    private fun primaryInfo(): MainActivity {
        val a = startHome().newInvoice()
        val row = a.addToCart("Gold ring 18K", "10", "1234567", "7")
        // the cart row's form leaves out the optional "sstt" and the excluded "sstid"
        assertFalse(row.hints().any { it.startsWith("Stuff") })
        a.next()
        assertTrue(a.step() is GoldPrimaryInfoFragment)
        return a
    }

    private fun MainActivity.addBuyer(name: String) {
        primary().find<View>(R.id.edit_text_buyer).performClick()
        settle()
        val type = dialog().field("Buyer type").editText as MaterialAutoCompleteTextView
        type.showDropDown()
        settle()
        // Picks the first buyer type in the drop-down, and performCompletion commits it to the
        // field; the dialog test sees this stored as tob = 1.
        type.listSelection = 0
        settle()
        type.performCompletion()
        dialog().find<EditText>(R.id.edit_text_buyer_name).setText(name)
        dialog().find<View>(R.id.button_confirm).performClick()
        settle()
    }

    @Test
    fun nextValidatesTheHeaderFormAndTheBuyer() {
        val a = primaryInfo()
        val hints = a.primary().hints()
        assertTrue(listOf("Invoice type", "Invoice pattern", "Invoice date").all { t -> hints.any { it.startsWith(t) } })
        assertFalse(hints.any { it.startsWith("Settlement method") })
        val date = a.primary().field("Invoice date")
        // An empty date with no buyer yet must keep the form on this step and set both errors at
        // once.
        date.editText!!.setText("")
        a.next()
        assertTrue(a.step() is GoldPrimaryInfoFragment)
        assertEquals(str(R.string.field_required), date.error)
        assertEquals(str(R.string.insert_buyer_info), a.primary().find<TextInputLayout>(R.id.text_input_layout_buyer).error)
        date.editText!!.setText("2024-05-01")
        a.addBuyer("Ali Rezaei")
        assertNull(a.primary().find<TextInputLayout>(R.id.text_input_layout_buyer).error)
        a.next()
        assertTrue(a.step() is PaymentFragment)
        // The typed date is stored under the indatim key of the header state.
        assertEquals("2024-05-01", a.formViewModel().cartHeiStateFlow.value.fields["indatim"])
    }

    @Test
    fun buyerDialogRefusesNoNameAndFillsTheBuyerField() {
        val a = primaryInfo()
        a.primary().find<View>(R.id.edit_text_buyer).performClick()
        settle()
        val hints = dialog().hints()
        assertTrue(listOf("Buyer type", "National ID", "Economic code", "Postal code", str(R.string.buyer_name), str(R.string.buyer_phone))
            .all { t -> hints.any { it.startsWith(t) } })
        dialog().find<View>(R.id.button_confirm).performClick()
        settle()
        assertEquals(str(R.string.buyer_enter_name), dialog().find<TextInputLayout>(R.id.text_input_layout_buyer_name).error)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialog().find<View>(R.id.button_close_dialog).performClick()
        settle()
        a.addBuyer("Ali Rezaei")
        assertEquals("Ali Rezaei", a.primary().find<EditText>(R.id.edit_text_buyer).text.toString())
        assertEquals("Ali Rezaei", a.formViewModel().cartHeiStateFlow.value.buyerName)
        assertEquals("1", a.formViewModel().cartHeiStateFlow.value.fields["tob"])
    }

    @Test
    fun summaryShowsTheTotals() {
        val a = primaryInfo()
        a.primary().find<View>(R.id.button_show_invoice_summary).performClick()
        settle()
        val d = dialog()
        assertEquals("1", d.find<TextView>(R.id.text_view_item_count).text.toString())
        assertEquals("13,296,286.59 Rials", d.find<TextView>(R.id.text_view_total_bill).text.toString())
        assertEquals("0 Rials", d.find<TextView>(R.id.text_view_total_discount).text.toString())
        // The tax is the VAT on the making charge only: 10 % of 864,196.90.
        assertEquals("86,419.69 Rials", d.find<TextView>(R.id.text_view_tax).text.toString())
    }

    @Test
    fun finalDiscountClampsRefusesAndApplies() {
        val a = primaryInfo()
        assertTrue(a.primary().find<View>(R.id.button_apply_final_discount).isEnabled)
        a.primary().find<View>(R.id.button_apply_final_discount).performClick()
        settle()
        val d = dialog()
        val cards = d.find<View>(R.id.recycler_discount_candidates).texts()
        assertTrue(listOf("10,000,000 Rials", "13,000,000 Rials", "13,200,000 Rials").all { it in cards })
        assertFalse("13,290,000 Rials" in cards)
        val amount = d.find<EditText>(R.id.edit_text_amount)
        val discount = d.find<TextView>(R.id.text_view_discount_amount)
        // The dialog opens on the lowest candidate, so the discount shown is 13,296,286.59 −
        // 10,000,000.
        assertEquals("10,000,000", amount.text.toString())
        assertEquals("3,296,286.59 Rials", discount.text.toString())
        amount.setText("20000000")
        // An amount above the bill is clamped back to the bill itself.
        assertEquals(bill, amount.text.toString().replace(",", "").toDouble(), 0.001)
        amount.setText("6000000")
        assertEquals("7,296,286.59 Rials", discount.text.toString())
        d.find<View>(R.id.button_apply_final_discount).performClick()
        settle()
        // 6,000,000 would take 7,296,286.59 off, more than the dialog accepts, so it shows an
        // error and stays open.
        assertEquals(str(R.string.discount_is_too_much), d.find<TextInputLayout>(R.id.edit_text_layout_desired_amount).error)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The card's text view has no click listener, so the click goes to its nearest ancestor
        // that has one.
        d.withText("13,000,000 Rials").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        settle()
        assertEquals("13,000,000", amount.text.toString())
        // Lets the refusal snackbar time out, so the success snackbar checked below can show.
        passSnackbars()
        d.find<View>(R.id.button_apply_final_discount).performClick()
        settle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Applying sets the bill total tbill to the chosen 13,000,000, and the step's total label
        // follows it.
        assertEquals(13_000_000.0, a.formViewModel().cartHeiStateFlow.value.tbillOrZero, 0.01)
        assertTrue(a.window.decorView.texts().contains(str(R.string.final_discount_applied)))
        assertEquals("13,000,000 Rials", a.primary().find<TextView>(R.id.text_view_tbill).text.toString())
    }
}
