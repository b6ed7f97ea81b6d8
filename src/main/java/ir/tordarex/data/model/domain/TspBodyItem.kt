package ir.tordarex.data.model.domain

/** One invoice item (bei). [quantity] is the weight `am`: removal sets it to 0 and the cart reads it as [amOrZero]. */
data class TspBodyItem(
    val sstid: String? = null,
    val sstt: String? = null,
    val quantity: Double? = null,
    val fee: Double? = null,
    val dis: Double? = null,
    val vra: Double? = null,
    val bros: Double? = null,
    val spro: Double? = null,
    val consfee: Double? = null,
    val errors: List<TspItemError>? = null,
) {
    val amOrZero: Double get() = quantity ?: 0.0
}

data class TspItemError(val errorMessage: String?)
