/*
 * Supplies the current business and device type by looking up fixed keys.
 */
package ir.tordarex.tsp.domain.variant

class VariantUseCase {
    companion object {
        fun getCurrentBusiness() = TspBusiness.get("gold")
        fun getCurrentDevice() = DeviceType.get("pos")
    }
}
