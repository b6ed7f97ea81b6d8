package ir.tordarex.data.model.domain

/** The invoice header (hei): the header form's values by schema key, the buyer and the totals. */
data class TspHeaderItem(
    val fields: Map<String, String> = emptyMap(),
    val buyerName: String? = null,
    val buyerPhone: String? = null,
    val tbill: Double? = null,
    val tdis: Double? = null,
    val tvam: Double? = null,
) {
    val tbillOrZero: Double get() = tbill ?: 0.0
}
