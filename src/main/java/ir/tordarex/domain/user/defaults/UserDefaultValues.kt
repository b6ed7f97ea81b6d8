/*
 * Every member switches on the fixed literal "gold", so each one always takes its "gold" branch
 * and the other branches are never reached as written. For example, getBusinessInty gets null from
 * that branch and falls back to its argument, while getBusinessInp returns the jewellery pattern
 * code and ignores its argument. The valid-list properties follow the same switch, so the gold
 * default input pattern is also the only entry in domainValidInpList.
 */
package ir.tordarex.domain.user.defaults

import ir.tordarex.intagrate.enums.InpType
import ir.tordarex.intagrate.enums.IntyType

object UserDefaultValues {

    /**
     * Default [IntyType] code for the current flavor, or [inty] when the flavor has none.
     * @return [IntyType].code
     * */
    fun getBusinessInty(inty: Int?): Int? = when("gold"){
        "gold" -> null
        "pos" -> null
        "restaurant" -> IntyType.INVOICE_TYPE_2.code
        else -> null
    } ?: inty

    /**
     * Default [InpType] code for the current flavor, or [inp] when the flavor has none.
     * @return [InpType].code
     * */
    fun getBusinessInp(inp: Int?): Int? = when("gold"){
        "gold" -> InpType.PATTERN_3_JEWELLERY.code
        "pos" -> null
        "restaurant" -> InpType.PATTERN_1_SELL.code
        else -> null
    } ?: inp

    /**
     * Every branch yields true, so this is true whatever literal the switch holds.
     */
    val showCategoryEnabledByDefault: Boolean get() = when("gold"){
        "gold" -> true
        "pos" -> true
        "restaurant" -> true
        else -> true
    }

    /**
     * With "gold" this gives true; only the "restaurant" branch would give false.
     */
    val defaultQuickPaymentEnabled: Boolean get() =  when("gold"){
        "gold" -> true
        "pos" -> true
        "restaurant" -> false
        else -> true
    }

    val favoriteStuffEnabledByDefault: Boolean get() = when("gold"){
        "gold" -> true
        "pos" -> true
        "restaurant" -> true
        else -> true
    }

    val stockManagementEnabledByDefault: Boolean get() = when("gold"){
        "gold" -> true
        "pos" -> true
        "restaurant" -> false
        else -> true
    }

    /**
     * "gold" is in the list, so this always returns false as written, and the default inty and inp
     * codes above cannot be changed.
     */
    fun canChangeIntyAndInp(): Boolean = "gold" !in listOf("gold", "restaurant")

    val domainValidIntyList: List<IntyType> get() = when("gold"){
        "gold" -> listOf(IntyType.INVOICE_TYPE_1, IntyType.INVOICE_TYPE_2)
        "pos" -> listOf(IntyType.INVOICE_TYPE_1, IntyType.INVOICE_TYPE_2)
        "restaurant" -> listOf(IntyType.INVOICE_TYPE_1, IntyType.INVOICE_TYPE_2)
        else -> listOf(IntyType.INVOICE_TYPE_1, IntyType.INVOICE_TYPE_2)
    }

    /**
     * The gold branch gives a one-element list holding PATTERN_3_JEWELLERY, the same code
     * getBusinessInp returns by default.
     */
    val domainValidInpList: List<InpType> get() = when("gold"){
        "gold" -> listOf(InpType.PATTERN_3_JEWELLERY)
        "pos" -> listOf(
            InpType.PATTERN_1_SELL,
            InpType.PATTERN_2_CURRENCY,
            InpType.PATTERN_3_JEWELLERY,
            InpType.PATTERN_4_CONTRACT,
            InpType.PATTERN_5_SERVICE,
            InpType.PATTERN_6_AIRPLANE_TICKET,
            InpType.PATTERN_7_EXPORT,
            InpType.PATTERN_8_SHIPMENT,
            InpType.PATTERN_11_STOCK,
        )
        "restaurant" -> listOf(InpType.PATTERN_1_SELL)
        else -> listOf(
            InpType.PATTERN_1_SELL,
            InpType.PATTERN_2_CURRENCY,
            InpType.PATTERN_3_JEWELLERY,
            InpType.PATTERN_4_CONTRACT,
            InpType.PATTERN_5_SERVICE,
            InpType.PATTERN_6_AIRPLANE_TICKET,
            InpType.PATTERN_7_EXPORT,
            InpType.PATTERN_8_SHIPMENT,
            InpType.PATTERN_11_STOCK,
        )
    }
}
