/*
 * Maps device-kind strings to constants. get throws NoSuchElementException for unmatched strings.
 */
package ir.tordarex.tsp.domain.variant

enum class DeviceType(val value: String) {
    POS("pos"),
    MOBILE("mobile");

    companion object {
        fun get(value: String): DeviceType = entries.first { it.value == value }
    }
}
