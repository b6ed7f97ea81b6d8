/*
 * Robolectric tests of the invoice cart screen, driven through the real activity. They cover
 * adding gold items, the cart dialog and its confirmed removal, and editing an added item. They
 * also cover state kept across stop and recreation, refusing zero amounts, search and scanned
 * codes. The rest check out-of-stock rows, category chips and how the form engine treats DISABLED
 * and COMPUTATIONAL fields. Helpers such as startHome, newInvoice, cartRow, find, texts and settle
 * come from the test setup, and settle follows each action before anything is asserted.
 */
package ir.tordarex.tsp

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import ir.tordarex.data.forminator.enum_.InputType
import ir.tordarex.data.model.domain.TspItemError
import ir.tordarex.data.model.entity.StockEntity
import ir.tordarex.data.forminator.model.ForminatorField
import ir.tordarex.data.forminator.model.ForminatorStageModel
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel.CartLoadingState
import ir.tordarex.tsp.ui.generic.TSPCommaSeparatedEditText
import ir.tordarex.tsp.ui.generic.forminator.generateLayout
import ir.tordarex.tsp.ui.generic.forminator.toNativeStage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartTest {

    /**
     * Types a code the way a scanner does: each digit, then Enter, as a down and an up event. Only
     * digits map correctly, through KEYCODE_0 plus the digit.
     */
    private fun MainActivity.scan(code: String) {
        // Focus goes to the form's view before any key is sent.
        form().requireView().requestFocus()
        "$code\n".forEach { c ->
            val keyCode = if (c == '\n') KeyEvent.KEYCODE_ENTER else KeyEvent.KEYCODE_0 + (c - '0')
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        }
        settle()
    }

    @Test
    fun goldFormAddsToTheCartAndTheCartDialogRemovesWithConfirm() {
        val a = startHome().newInvoice()
        assertTrue(a.list().texts().containsAll(listOf("Rings", "Gold ring 18K", "Necklaces", "Gold chain")))
        // Adds weight 10 at rate 1000000 with 7 percent; the row is then checked field by field.
        val row = a.addToCart("Gold ring 18K", "10", "1000000", "7")
        val fee = row.find<TSPCommaSeparatedEditText>(R.id.edit_text_gold_fee)
        // The rate shows with commas, while textWithoutCommas gives the plain digits.
        assertEquals("1,000,000", fee.text.toString())
        assertEquals("1000000", fee.textWithoutCommas)
        assertEquals(7, row.find<SeekBar>(R.id.seekbar_bros).progress)
        // 700,000 is 7 percent of 10 x 1,000,000.
        assertEquals("700,000", row.find<EditText>(R.id.edit_text_bros).text.toString())
        assertTrue(a.window.decorView.texts().contains(str(R.string.added_to_cart)))
        // 10 g x 1,000,000 + 7 % making charge + 10 % VAT on the charge
        assertEquals(10_770_000.0, a.formViewModel().cartHeiStateFlow.value.tbillOrZero, 0.01)
        val added = a.cartRow("Gold ring 18K")
        // An added item shows its added info, and its button becomes the edit action.
        assertTrue(added.find<View>(R.id.layout_cart_item_added_info).isShown)
        assertEquals(str(R.string.apply_stuff_edit), added.find<TextView>(R.id.button_add_to_cart).text.toString())

        a.step().requireView().find<View>(R.id.view_cart_icon_wrap).performClick()
        settle()
        val cartDialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The cart dialog lists only added items, so Gold chain is absent.
        assertTrue(cartDialog.texts().contains("Gold ring 18K"))
        assertFalse(cartDialog.texts().contains("Gold chain"))
        // Removal asks for confirmation. After yes, the total is 0, no item has a non-zero amount
        // and the dialog shows its empty message.
        cartDialog.find<View>(R.id.button_remove_from_cart).performClick()
        settle()
        a.click(str(R.string.yes))
        assertEquals(0.0, a.formViewModel().cartHeiStateFlow.value.tbillOrZero, 0.0)
        assertFalse(a.formViewModel().hasBeiListNonZeroAmount())
        assertTrue(cartDialog.texts().contains(str(R.string.your_cart_empty)))
        assertFalse(cartDialog.texts().contains("Gold ring 18K"))
    }

    @Test
    fun anItemInTheCartReopensWithItsOwnPercentsAndIsEdited() {
        // Only id 1005 is a favourite; the test then works on the Gold bangle row.
        repository.favoriteIds = setOf(1005L)
        // the settings' starting percent is set first, and the item's own must win over it
        repository.userConfig = repository.userConfig.let { it.copy(configMeta = it.configMeta.copy(userBros = 7.0)) }
        val a = startHome().newInvoice()
        // Opens the row and looks it up again after waiting, since the row shown may be a newly
        // bound view.
        fun expanded(): View {
            a.cartRow("Gold bangle").find<View>(R.id.view_gold_cart_item_head).performClick()
            waitFor { a.cartRow("Gold bangle").findViewById<View>(R.id.edit_text_gold_am)?.isShown == true }
            settle()
            return a.cartRow("Gold bangle")
        }
        var row = expanded()
        // Weight 3.5, rate 2400000 and the three percents 12, 5 and 3.
        mapOf(R.id.edit_text_gold_am to "3.5", R.id.edit_text_gold_fee to "2400000", R.id.edit_text_bros_percent to "12",
            R.id.edit_text_spro_percent to "5", R.id.edit_text_consfee_percent to "3").forEach { (id, text) -> row.find<EditText>(id).setText(text) }
        row.find<View>(R.id.button_add_to_cart).performClick()
        settle()
        assertEquals("10,303,440 Rials", a.cartRow("Gold bangle").find<TextView>(R.id.textView_info_item_price).text.toString())
        row = expanded()
        // On reopening, the sliders and fields show the item's own 12, 5 and 3, not the 7 from the
        // settings.
        assertEquals(listOf(12, 5, 3), listOf(R.id.seekbar_bros, R.id.seekbar_spro, R.id.seekbar_consfee).map { row.find<SeekBar>(it).progress })
        assertEquals(listOf("12", "5", "3"), listOf(R.id.edit_text_bros_percent, R.id.edit_text_spro_percent, R.id.edit_text_consfee_percent)
            .map { row.find<EditText>(it).text.toString() })
        assertEquals("10,303,440 Rials", row.find<TextView>(R.id.text_view_total_bill).text.toString())
        row.find<EditText>(R.id.edit_text_gold_am).setText("4")
        row.find<View>(R.id.button_add_to_cart).performClick()
        settle()
        // With weight 4 the price scales with weight: 10,303,440 / 3.5 x 4 = 11,775,360.
        assertEquals("11,775,360 Rials", a.cartRow("Gold bangle").find<TextView>(R.id.textView_info_item_price).text.toString())
    }

    @Test
    fun aFormBeingFilledOutlastsTheBackgroundAndTheDialogsOutlastRecreation() {
        val a = startHome().newInvoice()
        a.cartRow("Gold chain").find<View>(R.id.view_gold_cart_item_head).performClick()
        waitFor { a.cartRow("Gold chain").findViewById<View>(R.id.edit_text_gold_am) != null }
        a.cartRow("Gold chain").find<EditText>(R.id.edit_text_gold_am).setText("4")
        // Stopping and restarting the activity keeps the weight "4" typed in the open row.
        controller.pause().stop()
        settle()
        controller.start().resume()
        settle()
        assertEquals("4", a.cartRow("Gold chain").find<EditText>(R.id.edit_text_gold_am).text.toString())

        a.addToCart("Gold ring 18K", "10", "1000000", "7")
        a.step().requireView().find<View>(R.id.view_cart_icon_wrap).performClick()
        settle()
        // After recreate, the new activity b shows the open cart dialog again, and its remove
        // button still works.
        controller.recreate()
        settle()
        val b = controller.get()
        b.root().find<View>(R.id.button_remove_from_cart).performClick()
        settle()
        b.click(str(R.string.yes))
        assertFalse(b.formViewModel().hasBeiListNonZeroAmount())

        // Item 1002 gets an error, and the error list opened from the Wedding band row survives a
        // second recreation.
        val band = b.formViewModel().cartBeiListStateFlow.value.first { it.recyclerListId == 1002L }
        b.formViewModel().updateBei(band.copy(favoriteStuffEntity = band.favoriteStuffEntity.copy(
            refStuff = band.favoriteStuffEntity.refStuff!!.copy(errors = listOf(TspItemError("Weight is missing"))))))
        settle()
        b.cartRow("Wedding band").find<View>(R.id.button_error_list).performClick()
        settle()
        controller.recreate()
        settle()
        assertTrue(controller.get().root().texts().contains("Weight is missing"))
    }

    @Test
    fun weightOrRateNotAboveZeroIsRefused() {
        val a = startHome().newInvoice()
        // A weight of "0" is refused with a toast, and no item gets an amount.
        a.addToCart("Gold chain", "0", "1000000", "0")
        assertEquals(str(R.string.please_enter_valid_amounts), ShadowToast.getTextOfLatestToast())
        assertFalse(a.formViewModel().hasBeiListNonZeroAmount())
    }

    @Test
    fun searchNarrowsTheList() {
        val a = startHome().newInvoice()
        // The query is set without submitting, and the list still narrows.
        a.step().requireView().find<SearchView>(R.id.search_view).setQuery("chain", false)
        settle()
        assertTrue(a.list().texts().contains("Gold chain"))
        assertFalse(a.list().texts().contains("Gold ring 18K"))
    }

    @Test
    fun scannedCodesAreLookedUp() {
        repository.favoriteIds = setOf(1001L)
        val a = startHome().newInvoice()
        assertFalse(a.list().texts().contains("Gold bangle"))
        // 100005 is not a favourite, yet scanning it puts Gold bangle in the list. 999 is unknown
        // and gives a not-found toast. The loading state ends as None both times.
        a.scan("100005")
        assertTrue(a.list().texts().contains("Gold bangle"))
        assertEquals(CartLoadingState.None, a.formViewModel().cartLoadingStateFlow.value)
        a.scan("999")
        assertEquals(str(R.string.stuff_not_found, "999"), ShadowToast.getTextOfLatestToast())
        assertEquals(CartLoadingState.None, a.formViewModel().cartLoadingStateFlow.value)
    }

    @Test
    fun outOfStockRowsAreDisabledOnlyWithInventoryManagement() {
        var a = startHome().newInvoice()
        // With inventory management on, Wedding band shows out of stock and hides its action
        // buttons; Gold ring 18K does not.
        assertTrue(a.cartRow("Wedding band").find<View>(R.id.text_view_out_of_stock).isShown)
        assertFalse(a.cartRow("Wedding band").find<View>(R.id.layout_action_buttons).visibility == View.VISIBLE)
        assertFalse(a.cartRow("Gold ring 18K").find<View>(R.id.text_view_out_of_stock).isShown)
        // restocked, then restocked again, which rebinds the row's first holder: usable again
        listOf(3, 4).forEach { stock ->
            a.formViewModel().updateBei(a.formViewModel().cartBeiListStateFlow.value.first { it.recyclerListId == 1002L }.copy(stockEntity = StockEntity(stock)))
            settle()
        }
        assertFalse(a.cartRow("Wedding band").find<View>(R.id.text_view_out_of_stock).isShown)
        assertEquals(View.VISIBLE, a.cartRow("Wedding band").find<View>(R.id.layout_action_buttons).visibility)
        // The changed setting takes effect on a new invoice screen, which then shows no
        // out-of-stock mark.
        repository.userConfig = repository.userConfig.let { it.copy(configMeta = it.configMeta.copy(inventoryManagementEnabled = false)) }
        a = startHome().newInvoice()
        assertFalse(a.cartRow("Wedding band").find<View>(R.id.text_view_out_of_stock).isShown)
    }

    @Test
    fun categoryChipsFollowTheSettings() {
        var a = startHome().newInvoice()
        val chips = a.step().requireView().find<View>(R.id.recycler_horizontal_category_chips)
        // The chips come in this order, and picking Necklaces checks it and unchecks Rings.
        assertEquals(listOf("Bracelets", "Necklaces", "Rings"), chips.texts())
        chips.withText("Necklaces").performClick()
        settle()
        assertTrue((chips.withText("Necklaces") as Chip).isChecked)
        assertFalse((chips.withText("Rings") as Chip).isChecked)
        // With categories off there are no chips and no headers, but items still show.
        repository.userConfig = repository.userConfig.let { it.copy(configMeta = it.configMeta.copy(showCategorizedStuffsInCart = false)) }
        a = startHome().newInvoice()
        assertTrue(a.step().requireView().find<View>(R.id.recycler_horizontal_category_chips).texts().isEmpty())
        assertFalse(a.list().texts().contains("Rings")) // no headers either
        assertTrue(a.list().texts().contains("Gold ring 18K"))
    }

    @Test
    fun formEngineLocksDisabledFieldsAndLeavesOutComputationalOnes() {
        val a = startHome()
        // A required DISABLED field, a required NUMERIC field and a COMPUTATIONAL one, kept in
        // this order.
        val stage = ForminatorStageModel(linkedMapOf(
            "sstid" to ForminatorField("Stuff code", InputType.DISABLED, required = true),
            "am" to ForminatorField("Weight", InputType.NUMERIC, required = true),
            "prdis" to ForminatorField("Amount before discount", InputType.COMPUTATIONAL),
        )).toNativeStage()
        val layout = stage.generateLayout(a, a.supportFragmentManager, withValidation = true, excludedKeys = emptyList())
        // Matched by hint prefix, since a required field's hint ends in " *".
        fun input(title: String) = layout.views().filterIsInstance<TextInputLayout>().firstOrNull { it.hint.toString().startsWith(title) }?.editText
        assertFalse(input("Stuff code")!!.isEnabled)
        assertTrue(input("Weight")!!.isEnabled)
        // The COMPUTATIONAL field gets no input.
        assertEquals(null, input("Amount before discount"))
        assertFalse(layout.validate()) // the weight is required
        // Setting the flow from code is enough, as validate pushes flow values into the inputs
        // first.
        stage.stateFlowMap.getValue("am").value = "2"
        assertTrue(layout.validate()) // a disabled field is not the user's to fill
    }
}
