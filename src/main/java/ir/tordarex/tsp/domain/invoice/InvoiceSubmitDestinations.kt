package ir.tordarex.tsp.domain.invoice

/** The invoice form's steps, in order. */
enum class InvoiceSubmitDestinations {
    CART_LIST,
    PRIMARY_INFO,
    PAYMENT,
    RECEIPT,
}
