package ir.tordarex.tsp.ui.components.invoiceform

sealed class InvoiceSubmitEvents {
    /** The container's Next was pressed on a step. */
    data object NextPressed : InvoiceSubmitEvents()
}
