package ir.tordarex.intagrate.enums

/** Invoice subject (ins): a new invoice, or one that corrects, cancels or returns an earlier one. */
enum class InsType(val code: Int) {
    MAIN(1),
    CORRECTION(2),
    CANCELLATION(3),
    RETURN(4),
}
