/*
 * Routes each next-pressed event to handleNextPressed; that handler does not suspend, so each call
 * runs to its end under collectLatest.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import ir.tordarex.tsp.ui.components.invoiceform.InvoiceSubmitEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun GoldPrimaryInfoFragment.collectNextPressed(nextPressed: Flow<InvoiceSubmitEvents.NextPressed>) {
    nextPressed.collectLatest {
        handleNextPressed(it)
    }

}
