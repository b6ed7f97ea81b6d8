/*
 * Builds the three-stage form schema from JSON, which load reads from the app's assets. fromJson
 * turns each named stage into an ordered map of fields keyed by their schema key, and each field
 * carries a title, an input kind, a required flag and a list of choices. A missing key, an unknown
 * inputType or malformed JSON throws, so a bad schema fails at load instead of giving a partial
 * form.
 */
package ir.tordarex.data.forminator.model

import android.content.Context
import ir.tordarex.data.forminator.enum_.InputType
import org.json.JSONObject

data class Forminator(
    val primaryInfo: ForminatorStageModel,
    val cartItem: ForminatorStageModel,
    val buyerInfo: ForminatorStageModel,
) {
    /**
     * Returns this same instance, not a copy.
     */
    val forminator: Forminator get() = this

    companion object {
        /** Each stage is an object of {"fields": [{"key", "title", "inputType", "required", "options": [{"value", "title"}]}]}. */
        fun fromJson(json: String): Forminator {
            val root = JSONObject(json)
            fun stage(name: String): ForminatorStageModel {
                val fields = linkedMapOf<String, ForminatorField>()
                val array = root.getJSONObject(name).getJSONArray("fields")
                for (i in 0 until array.length()) {
                    val f = array.getJSONObject(i)
                    val options = f.optJSONArray("options")
                    // A repeated key replaces the earlier field but keeps that field's first
                    // position in the map.
                    fields[f.getString("key")] = ForminatorField(
                        f.getString("title"),
                        InputType.valueOf(f.getString("inputType")),
                        f.optBoolean("required", false),
                        (0 until (options?.length() ?: 0)).map {
                            // When options is absent the range is empty, so this line never runs
                            // with a null array.
                            val o = options!!.getJSONObject(it)
                            ForminatorOption(o.getString("value"), o.getString("title"))
                        },
                    )
                }
                return ForminatorStageModel(fields)
            }
            return Forminator(stage("primaryInfo"), stage("cartItem"), stage("buyerInfo"))
        }

        fun load(context: Context): Forminator =
            fromJson(context.assets.open("forminator.json").bufferedReader().use { it.readText() })
    }
}
