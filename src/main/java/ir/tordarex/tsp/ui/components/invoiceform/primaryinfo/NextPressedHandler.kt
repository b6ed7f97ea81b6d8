/*
 * Checks the form when next is pressed and reports the result for this fragment's destination to
 * the invoice submit view model.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import ir.tordarex.tsp.ui.components.invoiceform.InvoiceSubmitEvents

internal fun GoldPrimaryInfoFragment.handleNextPressed(nextPressed: InvoiceSubmitEvents.NextPressed) {
    if (forminatorLayout.isFormValid()) {
        // The form values go into the header before the success result is sent.
        invoiceSubmitViewModel.updateHeiFromForminator(primaryInfoViewModel.forminatorStateFlowMap)
        invoiceSubmitViewModel.sendValidationResult(destinationEnum, true)
    } else {
        invoiceSubmitViewModel.sendValidationResult(destinationEnum, false)
    }
}
