/*
 * Pairs a catalogue stuff with its stock and category and gives the cart what it needs: a list id,
 * an in-cart test and an invoice item to edit.
 */
package ir.tordarex.data.model.entity

import ir.tordarex.data.model.domain.TspBodyItem

data class FavoriteStuffCategoryEntity(val id: Long, val name: String) {
    val title: String get() = name
}

data class StockEntity(val stockCount: Int)

data class FavoriteStuffEntity(
    val id: Long,
    val favSstt: String? = null,
    val magnetCode: String? = null,
    val refStuff: TspBodyItem? = null,
)

data class FavoriteStuffWithMeta(
    val favoriteStuffEntity: FavoriteStuffEntity,
    val stockEntity: StockEntity? = null,
    val categoryEntity: FavoriteStuffCategoryEntity? = null,
) {
    val recyclerListId: Long get() = favoriteStuffEntity.id

    /** In the cart: its amount is above zero. */
    val isInCart: Boolean get() = (favoriteStuffEntity.refStuff?.amOrZero ?: 0.0) > 0.0

    /**
     * Without a stored item, it starts a new one that carries only favSstt as its sstt; with no
     * amount set, that item reads as not in the cart.
     */
    fun toBei(): TspBodyItem = favoriteStuffEntity.refStuff ?: TspBodyItem(sstt = favoriteStuffEntity.favSstt)
}
