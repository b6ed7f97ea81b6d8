/*
 * Passes each emitted list with its key to updateItemList; a newer list cancels a still-running
 * update.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GoldPrimaryInfoFragment.collectItemList(key: String, itemFlow: Flow<List<Any?>>) {
    itemFlow.collectLatest {
        updateItemList(key, it)
    }
}
