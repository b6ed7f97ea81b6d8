/*
 * Holds the cart and stock switches and the userBros, userSpro and userConsfee values;
 * TspRepository stores null ones as false or zero.
 */
package ir.tordarex.data.model.entity

data class UserConfigEntity(val configMeta: UserConfigMeta)

data class UserConfigMeta(
    val showFavoriteStuffsInCart: Boolean? = null,
    val showCategorizedStuffsInCart: Boolean? = null,
    val inventoryManagementEnabled: Boolean? = null,
    val userBros: Double? = null,
    val userSpro: Double? = null,
    val userConsfee: Double? = null,
)
