/*
 * Checks the app's pure business rules without Robolectric: gold item values, per-item totals and
 * tax, round-bill discount candidates, spreading a total discount over cart items, invoice status
 * tags and the gold business defaults. Each test passes fixed numbers or codes and compares the
 * result with a hand-computed one, so a changed formula or table shows up as a numeric mismatch.
 */
package ir.tordarex.tsp

import ir.tordarex.data.model.domain.TspBodyItem
import ir.tordarex.data.model.entity.FavoriteStuffEntity
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.domain.user.defaults.UserDefaultValues
import ir.tordarex.intagrate.enums.InpType
import ir.tordarex.tsp.constants.AnalyticsConstants
import ir.tordarex.tsp.domain.invoice.InvoiceStatusManager
import ir.tordarex.tsp.domain.invoice.InvoiceStatusManager.StatusTag
import ir.tordarex.tsp.domain.miscellaneous.GoldUseCase
import ir.tordarex.tsp.domain.variant.DeviceType
import ir.tordarex.tsp.domain.variant.TspBusiness
import ir.tordarex.tsp.domain.variant.VariantUseCase
import ir.tordarex.tsp.ui.components.invoiceform.primaryinfo.PrimaryInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest {

    /**
     * An item's gross amount is its total after discount plus its tax, the pair returned by
     * calculateTotalValues.
     */
    private fun gross(bei: TspBodyItem) = GoldUseCase.calculateTotalValues(bei).let { it.first + it.second }

    @Test
    fun goldValuesOnWorkedNumbers() {
        // Worked: base is 10 × 1,000,000; bros is 7 % and consFee 3 % of the base; spro is 5 % of
        // 10,700,000; tax is 10 % of 700,000 + 300,000 + 535,000 = 1,535,000; the total is the
        // base plus these fees, without the tax.
        val v = GoldUseCase.calculateGoldValues(10.0, 1_000_000.0, 10.0, consFeePercent = 3.0, sproPercent = 5.0, brosPercent = 7.0)
        assertEquals(10_000_000.0, v.base, 0.001)
        assertEquals(700_000.0, v.bros, 0.001)
        assertEquals(300_000.0, v.consFee, 0.001)
        assertEquals(535_000.0, v.spro, 0.001) // on base + bros
        assertEquals(153_500.0, v.tax, 0.001) // VAT on the fees only
        assertEquals(11_535_000.0, v.totalAfterDiscount, 0.001)
    }

    @Test
    fun itemTotalsTakeTheDiscountOffTotalAndTaxBase() {
        val bei = TspBodyItem(quantity = 10.0, fee = 1_000_000.0, bros = 700_000.0, spro = 535_000.0, consfee = 300_000.0, vra = 10.0)
        assertEquals(11_535_000.0 to 153_500.0, GoldUseCase.calculateTotalValues(bei))
        // A discount of 100,000 comes off the total and off the 1,535,000 of fees, giving 10 % of
        // 1,435,000 = 143,500.
        assertEquals(11_435_000.0 to 143_500.0, GoldUseCase.calculateTotalValues(bei.copy(dis = 100_000.0)))
        // a discount beyond the fees leaves no tax base, never a negative one
        assertEquals(9_535_000.0 to 0.0, GoldUseCase.calculateTotalValues(bei.copy(dis = 2_000_000.0)))
    }

    @Test
    fun discountBillCandidates() {
        // For 12,345,678 the candidates are the bill rounded down to ten thousands, hundred
        // thousands, millions and ten millions, largest first, kept only while the discount stays
        // within the given percent.
        assertEquals(listOf(12_340_000.0, 12_300_000.0, 12_000_000.0, 10_000_000.0), GoldUseCase.discountBillCandidates(12_345_678.0, 30.0))
        // 10,000,000 would be a 19 % discount
        assertEquals(listOf(12_340_000.0, 12_300_000.0, 12_000_000.0), GoldUseCase.discountBillCandidates(12_345_678.0, 10.0))
        // a round bill is not a candidate of itself
        assertEquals(listOf(10_000_000.0), GoldUseCase.discountBillCandidates(12_000_000.0, 30.0))
        // No bill gives no candidates.
        assertTrue(GoldUseCase.discountBillCandidates(null, 30.0).isEmpty())
    }

    @Test
    fun totalDiscountSpreadOverItemsWithDifferentVatRates() {
        fun stuff(id: Long, bei: TspBodyItem) = FavoriteStuffWithMeta(FavoriteStuffEntity(id, refStuff = bei))
        val a = TspBodyItem(quantity = 10.0, fee = 1_000_000.0, bros = 700_000.0, spro = 535_000.0, consfee = 300_000.0, vra = 10.0)
        val b = TspBodyItem(quantity = 2.0, fee = 1_500_000.0, bros = 300_000.0, vra = 9.0)
        // Quantity 0 marks an item that is not in the cart, so only the two others are returned.
        val notInCart = TspBodyItem(quantity = 0.0, fee = 1_000_000.0)
        val items = listOf(stuff(1, a), stuff(2, b), stuff(3, notInCart))
        val tbill = gross(a) + gross(b)
        val vm = PrimaryInfoViewModel()
        for (chosen in listOf(14_000_000.0, tbill * 0.6)) { // within the fees, and beyond them
            val changed = vm.applyTotalDiscount(items, tbill, chosen)
            assertEquals(2, changed.size)
            // The changed items' gross amounts must add up to the chosen bill, tax included, to
            // within 0.01.
            assertEquals(chosen, changed.sumOf { gross(it.favoriteStuffEntity.refStuff!!) }, 0.01)
            // each item keeps its share of the bill
            assertEquals(gross(a) / tbill, gross(changed[0].favoriteStuffEntity.refStuff!!) / chosen, 1e-9)
        }
    }

    @Test
    fun statusTags() {
        assertEquals(StatusTag.SUCCESS, StatusTag.get("InquiryIntaSuccess"))
        assertEquals(StatusTag.PROCESSING, StatusTag.get("InsertedInDb"))
        assertEquals(StatusTag.VALIDATION_FAILURE, StatusTag.get("InvoiceIncorrectFields"))
        assertEquals(StatusTag.FAILURE, StatusTag.get("InquiryIntaFailed"))
        // listed under PROCESSING and FAILURE: the first wins
        assertEquals(StatusTag.PROCESSING, StatusTag.get("InquiryIntaNotFound"))
        assertEquals(StatusTag.UNDEFINED, StatusTag.get("NoFurtherActionIsRequired"))
        assertEquals(StatusTag.UNDEFINED, StatusTag.get("Unknown"))
        // The status table holds 20 codes; adding or removing one breaks this count.
        assertEquals(20, InvoiceStatusManager.invoiceStatuses.size)
        assertEquals(R.string.InquiryIntaPending, InvoiceStatusManager.invoiceStatusStringRes("InquiryIntaInProgress"))
        assertEquals(R.string.IntaError, InvoiceStatusManager.invoiceStatusStringRes("SentToIntaError"))
        // Unknown codes map to the undefined string, just as they map to UNDEFINED.
        assertEquals(R.string.undefined, InvoiceStatusManager.invoiceStatusStringRes("Unknown"))
    }

    @Test
    fun goldBusinessDefaultsAndVariant() {
        // getBusinessInty returns its argument, null included, while getBusinessInp(1) gives the
        // code of the jewellery pattern, the only valid pattern.
        assertEquals(2, UserDefaultValues.getBusinessInty(2))
        assertEquals(null, UserDefaultValues.getBusinessInty(null))
        assertEquals(InpType.PATTERN_3_JEWELLERY.code, UserDefaultValues.getBusinessInp(1))
        assertEquals(listOf(InpType.PATTERN_3_JEWELLERY), UserDefaultValues.domainValidInpList)
        assertFalse(UserDefaultValues.canChangeIntyAndInp())
        assertTrue(UserDefaultValues.stockManagementEnabledByDefault && UserDefaultValues.favoriteStuffEnabledByDefault)
        assertTrue(UserDefaultValues.showCategoryEnabledByDefault && UserDefaultValues.defaultQuickPaymentEnabled)
        // The build under test must be the gold business on a POS device.
        assertEquals(TspBusiness.GOLD, VariantUseCase.getCurrentBusiness())
        assertEquals(DeviceType.POS, VariantUseCase.getCurrentDevice())
        assertTrue(AnalyticsConstants.isPos)
    }
}
