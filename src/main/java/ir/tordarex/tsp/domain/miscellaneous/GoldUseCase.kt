package ir.tordarex.tsp.domain.miscellaneous

import ir.tordarex.data.model.domain.TspBodyItem
import kotlin.math.floor

/** Gold item amounts, all in rials. */
object GoldUseCase {

    data class GoldValues(
        val base: Double,
        val bros: Double,
        val spro: Double,
        val consFee: Double,
        val tax: Double,
        val totalAfterDiscount: Double,
    )

    fun calculateGoldValues(
        am: Double,
        fee: Double,
        vra: Double,
        consFeePercent: Double,
        sproPercent: Double,
        brosPercent: Double,
    ): GoldValues {
        val base = am * fee
        val bros = base * brosPercent / 100
        val consFee = base * consFeePercent / 100
        val spro = (base + bros) * sproPercent / 100
        val tax = (bros + spro + consFee) * vra / 100
        return GoldValues(base, bros, spro, consFee, tax, base + bros + spro + consFee)
    }

    /** (total after discount, tax) from the item's stored amounts; the discount comes off both. */
    fun calculateTotalValues(bei: TspBodyItem): Pair<Double, Double> {
        val fees = (bei.bros ?: 0.0) + (bei.spro ?: 0.0) + (bei.consfee ?: 0.0)
        val dis = bei.dis ?: 0.0
        val total = bei.amOrZero * (bei.fee ?: 0.0) + fees - dis
        val tax = (fees - dis).coerceAtLeast(0.0) * (bei.vra ?: 0.0) / 100
        return total to tax
    }

    /** The item's own (bros, spro, consFee) percents, whole as the seek bars hold them: spro's of base + bros, the others' of base. */
    fun goldPercents(bei: TspBodyItem): Triple<Int, Int, Int> {
        val base = bei.amOrZero * (bei.fee ?: 0.0)
        fun percent(amount: Double?, of: Double) = Math.round((amount ?: 0.0) * 100 / of).toInt()
        return Triple(percent(bei.bros, base), percent(bei.spro, base + (bei.bros ?: 0.0)), percent(bei.consfee, base))
    }

    /** The bill rounded down to whole 10,000s, 100,000s, ... below it, whose discount is at most [allowedMax] % of it. */
    fun discountBillCandidates(tbill: Double?, allowedMax: Double): List<Double> {
        val bill = tbill ?: 0.0
        val candidates = mutableListOf<Double>()
        var unit = 10_000.0
        while (unit < bill) {
            val candidate = floor(bill / unit) * unit
            if (candidate < bill && bill - candidate <= bill * allowedMax / 100) candidates.add(candidate)
            unit *= 10
        }
        return candidates.distinct()
    }
}
