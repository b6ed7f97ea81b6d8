/*
 * Holds the parsed schema: a stage maps keys to fields, and a field lists its choices as value and
 * title pairs.
 */
package ir.tordarex.data.forminator.model

import ir.tordarex.data.forminator.enum_.InputType

data class ForminatorOption(val value: String, val title: String)

data class ForminatorField(
    val title: String,
    val inputType: InputType,
    val required: Boolean = false,
    val options: List<ForminatorOption> = emptyList(),
)

/** Fields keep the schema's order. */
data class ForminatorStageModel(val fields: Map<String, ForminatorField>)
