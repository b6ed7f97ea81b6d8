package ir.tordarex.tsp.ui.generic.forminator

import android.content.Context
import androidx.fragment.app.FragmentManager
import ir.tordarex.data.forminator.model.ForminatorField
import ir.tordarex.data.forminator.model.ForminatorStageModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/** A stage's fields and the value of each field (one flow per key). */
class ForminatorStage(val fields: Map<String, ForminatorField>) {
    val stateFlowMap: MutableMap<String, MutableStateFlow<String>> =
        fields.keys.associateWithTo(LinkedHashMap()) { MutableStateFlow("") }
}

/** Weakly held model instances (compared by identity) and their stages. */
private val nativeStages = mutableListOf<Pair<WeakReference<ForminatorStageModel>, ForminatorStage>>()

/** The same model object always gives the same stage, so its users share stateFlowMap. */
fun ForminatorStageModel.toNativeStage(): ForminatorStage = synchronized(nativeStages) {
    nativeStages.removeAll { it.first.get() == null }
    nativeStages.firstOrNull { it.first.get() === this }?.second
        ?: ForminatorStage(fields).also { nativeStages += WeakReference(this) to it }
}

fun ForminatorStage.generateLayout(
    context: Context,
    fragmentManager: FragmentManager,
    withValidation: Boolean,
    excludedKeys: List<String>,
): ForminatorLayout = ForminatorLayout(context, this, fragmentManager, null).apply {
    this.withValidation = withValidation
    setExcludedFields(excludedKeys)
}
