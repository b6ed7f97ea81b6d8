/*
 * Maps business-kind strings to constants. get throws NoSuchElementException when no value matches
 * exactly.
 */
package ir.tordarex.tsp.domain.variant

enum class TspBusiness(val value: String) {
    GOLD("gold"),
    POS("pos"),
    RESTAURANT("restaurant");

    companion object {
        fun get(value: String): TspBusiness = entries.first { it.value == value }
    }
}
