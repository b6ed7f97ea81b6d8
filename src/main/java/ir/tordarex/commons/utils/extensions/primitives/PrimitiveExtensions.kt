package ir.tordarex.commons.utils.extensions.primitives

import java.math.BigDecimal

/** Thousands commas are ignored; blank or invalid text gives 0.0. */
fun String?.toDoubleOrZero(): Double =
    this?.replace(",", "")?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() } ?: 0.0

/** 12.0 -> "12", 12.5 -> "12.5", never in exponent form. */
fun Double.toPlainString(): String =
    if (isFinite()) BigDecimal.valueOf(this).stripTrailingZeros().toPlainString() else toString()
