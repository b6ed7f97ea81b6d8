package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import ir.tordarex.data.forminator.enum_.InputType
import ir.tordarex.data.model.domain.TspHeaderItem
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.tsp.domain.miscellaneous.GoldUseCase
import ir.tordarex.tsp.ui.generic.forminator.ForminatorStage
import kotlinx.coroutines.flow.MutableStateFlow

class PrimaryInfoViewModel : ViewModel() {

    /** The header form's values by field key: the stage's map, which its generated layout edits. */
    var forminatorStateFlowMap: MutableMap<String, MutableStateFlow<String>> = mutableMapOf()
        private set

    /** The options of each list field. */
    val forminatorListsStateFlowMap = mutableMapOf<String, MutableStateFlow<List<Any?>>>()

    private var boundHei: TspHeaderItem? = null

    fun bindState(stage: ForminatorStage, owner: LifecycleOwner, hei: TspHeaderItem, onBound: () -> Unit) {
        forminatorStateFlowMap = stage.stateFlowMap
        stage.fields.forEach { (key, field) ->
            forminatorStateFlowMap.getOrPut(key) { MutableStateFlow("") }
            if (field.inputType == InputType.LIST) forminatorListsStateFlowMap.getOrPut(key) { MutableStateFlow(field.options) }
        }
        boundHei = null
        updateFromHei(hei)
        onBound()
    }

    /** Copies the header's values that changed since the last header into the fields, so typing is not undone. */
    fun updateFromHei(hei: TspHeaderItem) {
        forminatorStateFlowMap.forEach { (key, flow) ->
            val value = hei.fields[key]
            if (value != null && value != boundHei?.fields?.get(key)) flow.value = value
        }
        boundHei = hei
    }

    /**
     * Spreads `tbill - chosenBill` as discounts over the items in the cart by their share of the bill, so that
     * the recomputed bill equals [chosenBill]. Returns the changed items.
     */
    fun applyTotalDiscount(items: List<FavoriteStuffWithMeta>, tbill: Double?, chosenBill: Double): List<FavoriteStuffWithMeta> {
        val bill = tbill ?: return emptyList()
        if (bill <= 0.0) return emptyList()
        return items.filter { it.isInCart }.map { stuff ->
            val bei = stuff.favoriteStuffEntity.refStuff!!
            val (total, tax) = GoldUseCase.calculateTotalValues(bei)
            val target = (total + tax) * chosenBill / bill
            val fees = (bei.bros ?: 0.0) + (bei.spro ?: 0.0) + (bei.consfee ?: 0.0)
            val gross = total + (bei.dis ?: 0.0)
            val rate = (bei.vra ?: 0.0) / 100
            // While the discount is within the fees it lowers the tax base too; beyond them only the total.
            val dis = ((gross + fees * rate - target) / (1 + rate)).let { if (it <= fees) it else gross - target }
            stuff.copy(favoriteStuffEntity = stuff.favoriteStuffEntity.copy(refStuff = bei.copy(dis = dis)))
        }
    }
}
