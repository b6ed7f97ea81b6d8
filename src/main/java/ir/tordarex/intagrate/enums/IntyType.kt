package ir.tordarex.intagrate.enums

/** Invoice type (inty). */
enum class IntyType(val code: Int) {
    INVOICE_TYPE_1(1),
    INVOICE_TYPE_2(2),
}
