/*
 * Fills the buyer text field from a header item, and clears it when
 * InvoiceSubmitUseCase.shouldSetBuyerName returns false.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import ir.tordarex.data.model.domain.TspHeaderItem
import ir.tordarex.tsp.R
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitUseCase

internal fun GoldPrimaryInfoFragment.setBuyerName(hei: TspHeaderItem) {
    binding.editTextBuyer.setText(
        when (InvoiceSubmitUseCase.shouldSetBuyerName(hei)) {
            false -> {
                ""
            }
            true -> {
                // A null buyerName falls back to a generic string resource.
                hei.buyerName ?: getString(R.string.buyer_info_added)
            }
        })
}
