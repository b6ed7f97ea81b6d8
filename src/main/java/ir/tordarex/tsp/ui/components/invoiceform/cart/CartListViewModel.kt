/*
 * Turns the shared cart row flow into two eagerly kept states: the rows as category headers and
 * stuffs, and the distinct categories present. The Factory and factoryProvider pair hold the
 * repository, so the view model can be created through a ViewModelProvider with the row flow and
 * the settings.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ir.tordarex.data.model.entity.FavoriteStuffCategoryEntity
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.data.model.entity.UserConfigEntity
import ir.tordarex.data.repository.TspRepository
import ir.tordarex.tsp.ui.components.invoiceform.cart.CategorizedAdapter.CategorizedUiItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The cart list's rows grouped by category, and the scanned-code lookup. */
class CartListViewModel(
    private val repository: TspRepository,
    cartBeiList: StateFlow<List<FavoriteStuffWithMeta>>,
    userConfigEntity: UserConfigEntity,
) : ViewModel() {

    /**
     * Eagerly started, so it follows the rows from creation; it is null until the first mapping
     * runs. The settings stay fixed for this instance.
     */
    val categorizedFavoriteStuff: StateFlow<List<CategorizedUiItem>?> = cartBeiList
        .map { categorize(it, userConfigEntity) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Distinct by equality, in order of first appearance; rows without a category add none.
     */
    val categoriesStateFlow: StateFlow<List<FavoriteStuffCategoryEntity>?> = cartBeiList
        .map { list -> list.mapNotNull { it.categoryEntity }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Looks the code up in the catalogue; the invoice form puts a found stuff in the cart list and ends the loading. */
    fun fetchByMagnetCode(code: String) = repository.fetchByMagnetCode(code)

    class Factory(private val repository: TspRepository) {
        fun create(cartBeiList: StateFlow<List<FavoriteStuffWithMeta>>, userConfigEntity: UserConfigEntity) =
            CartListViewModel(repository, cartBeiList, userConfigEntity)
    }

    /**
     * Example of categorize with categories shown: rows A(X), B(none), C(X) give [header X, A, C,
     * header(0, ""), B]. groupBy keeps first-appearance order, and the stable sort moves only the
     * null group to the end.
     */
    companion object {
        /**
         * The initializer runs only when the provider has no instance yet, so later calls get the
         * first instance, with its first list and settings.
         */
        fun factoryProvider(
            factory: Factory,
            cartBeiList: StateFlow<List<FavoriteStuffWithMeta>>,
            userConfigEntity: UserConfigEntity,
        ): ViewModelProvider.Factory = viewModelFactory { initializer { factory.create(cartBeiList, userConfigEntity) } }

        /** A header row, then its stuffs, per category (uncategorized last); a flat list when categories are hidden. */
        fun categorize(list: List<FavoriteStuffWithMeta>, userConfigEntity: UserConfigEntity): List<CategorizedUiItem> =
            if (userConfigEntity.configMeta.showCategorizedStuffsInCart != true) list.map { CategorizedUiItem.StuffItem(it) }
            else list.groupBy { it.categoryEntity }.entries.sortedBy { it.key == null }.flatMap { (category, stuffs) ->
                listOf(CategorizedUiItem.CategoryHeader(category ?: FavoriteStuffCategoryEntity(0, ""))) +
                    stuffs.map { CategorizedUiItem.StuffItem(it) }
            }
    }
}
