package ir.tordarex.tsp.ui.components.invoiceform.cart

import ir.tordarex.data.model.entity.FavoriteStuffCategoryEntity
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta

interface CategorizedAdapter {
    /** A row of a categorized list: a category header or a stuff under it. */
    sealed class CategorizedUiItem {
        data class CategoryHeader(val category: FavoriteStuffCategoryEntity) : CategorizedUiItem()
        data class StuffItem(val stuff: FavoriteStuffWithMeta) : CategorizedUiItem()
    }
}
