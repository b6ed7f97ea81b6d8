/*
 * Hands a keyed item list to the invoice submit view model.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

internal suspend fun GoldPrimaryInfoFragment.updateItemList(key: String, objectList: List<Any?>) {
    invoiceSubmitViewModel.updateItemObjectList(key, objectList)
}
