/*
 * Collects buyer header items and shows each one through setBuyerName; a newer item cancels a
 * still-running update.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import ir.tordarex.data.model.domain.TspHeaderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GoldPrimaryInfoFragment.collectBuyerName(buyerName : Flow<TspHeaderItem>) {
    buyerName.collectLatest {
        setBuyerName(it)
    }
}
