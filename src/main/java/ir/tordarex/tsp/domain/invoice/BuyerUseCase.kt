package ir.tordarex.tsp.domain.invoice

import ir.tordarex.data.forminator.model.Forminator

object BuyerUseCase {
    /** A buyer is required when the schema marks any buyer field required. */
    fun checkIfBuyerRequired(forminator: Forminator): Boolean = forminator.buyerInfo.fields.values.any { it.required }
}
