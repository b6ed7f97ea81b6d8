/*
 * Builds a vertical form from a ForminatorStage. Each field that is not excluded, computational or
 * hidden as optional gets an input, either created here inside a TSPCustomTextInputLayout or found
 * by id in a custom view. Each input is bound both ways to its MutableStateFlow in stateFlowMap: a
 * text watcher or item click writes into the flow, and one coroutine per binding collects the flow
 * and pushes values back. Equal values are neither rewritten into the view nor emitted by the
 * flow, so no loop forms. Any setting change tears everything down through rebuild and build,
 * which runs at once on the main thread or is posted there. Collectors stop on detach and restart
 * on attach.
 */
package ir.tordarex.tsp.ui.generic.forminator

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ir.tordarex.data.forminator.enum_.InputType
import ir.tordarex.data.forminator.model.ForminatorField
import ir.tordarex.data.forminator.model.ForminatorOption
import ir.tordarex.formvalidator.FormElement
import ir.tordarex.tsp.R
import ir.tordarex.tsp.ui.generic.TSPCommaSeparatedEditText
import ir.tordarex.tsp.ui.generic.TSPCustomTextInputLayout
import ir.tordarex.tsp.ui.generic.forminator.field.NumericForminatorField
import ir.tordarex.tsp.utils.markRequired
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One input per field of the stage, each kept two-way in step with its flow in [stateFlowMap].
 * Views are (re)built on the main thread; a change made from another thread is built there later.
 */
@SuppressLint("ViewConstructor")
class ForminatorLayout(
    context: Context,
    private val stage: ForminatorStage,
    @Suppress("UNUSED_PARAMETER") fragmentManager: FragmentManager,
    layoutParams: ViewGroup.LayoutParams?,
) : LinearLayout(context) {

    /**
     * Ties one field's input to its flow. show maps a flow value into the view and is called by
     * both the collectors and check. watcher is kept so build can remove it; it is null for
     * dropdowns, which use an item click listener.
     */
    private class Binding(
        val key: String,
        val editText: EditText,
        val flow: MutableStateFlow<String>,
        val watcher: TextWatcher?,
        val show: (String) -> Unit,
    )

    /**
     * Starts as the stage's own map, so layouts of one stage share values; bindStateFlowMap can
     * swap in another map.
     */
    var stateFlowMap: MutableMap<String, MutableStateFlow<String>> = stage.stateFlowMap
        private set

    /**
     * Setting the same value does nothing, and any change rebuilds every input. When false, no
     * required checks are made, though elements from addValidatorElement still run.
     */
    internal var withValidation = true
        set(value) {
            if (field != value) { field = value; rebuild() }
        }

    private var hideOptionals = false
    private var excludedKeys: List<String> = emptyList()
    private var customView: View? = null
    private var customIds: Map<String, Int> = emptyMap()
    /**
     * Options from updateListInput, which take the place of the field's own options for that key.
     */
    private val listOptions = mutableMapOf<String, List<ForminatorOption>>()
    /**
     * Unlike fieldElements, build never clears these, so they outlast rebuilds.
     */
    private val addedElements = mutableListOf<FormElement>()
    private val fieldElements = mutableListOf<FormElement>()
    private val bindings = mutableListOf<Binding>()
    private var scope: CoroutineScope? = null
    /**
     * Set when rebuild is called off the main thread and cleared by build; volatile because it is
     * written on one thread and read on the main one.
     */
    @Volatile private var buildPending = false

    init {
        orientation = VERTICAL
        layoutParams?.let { this.layoutParams = it }
        bindStateFlowMap(stage.stateFlowMap)
    }

    fun bindStateFlowMap(map: MutableMap<String, MutableStateFlow<String>>) {
        // Each field key gets a flow before binding, because bind uses getValue and would throw on
        // a missing key. Flows already in the map are kept with their values.
        stage.fields.keys.forEach { map.getOrPut(it) { MutableStateFlow("") } }
        stateFlowMap = map
        rebuild()
    }

    fun setHideOptionals(hide: Boolean) {
        if (hide != hideOptionals) { hideOptionals = hide; rebuild() }
    }

    fun setExcludedFields(keys: List<String>) {
        // Lists are compared by content, so the same keys in another order still count as a change
        // and rebuild.
        if (keys != excludedKeys) { excludedKeys = keys; rebuild() }
    }

    /** [view] is shown in the layout, and each key is bound to the EditText with its id inside it. */
    fun setCustomLayout(view: View, keyToViewId: Map<String, Int>) {
        // Always rebuilds, even for the same view, so the ids are looked up again.
        customView = view
        customIds = keyToViewId
        rebuild()
    }

    fun addValidatorElement(element: FormElement) {
        addedElements += element
    }

    /** Checks every field and shows the errors. */
    fun validate(): Boolean = check(true)

    /** Checks every field without showing anything. */
    fun isFormValid(): Boolean = check(false)

    /**
     * A waiting build runs first, then each flow value is pushed into its view, so validators read
     * current values even before a collector has run. For example, a flow set to "2" from code is
     * seen at once. Using map before all makes every element validate and show its error instead
     * of stopping at the first failure.
     */
    private fun check(showError: Boolean): Boolean {
        ensureBuilt()
        bindings.forEach { it.show(it.flow.value) }
        return (fieldElements + addedElements).map { it.validate(showError) }.all { it }
    }

    /** Replaces a LIST field's options; items are ForminatorOptions or shown by toString(). */
    fun updateListInput(key: String, list: List<Any?>) {
        // Nulls are dropped, and any other item becomes an option whose title and value are both
        // its toString, so 5 gives "5" and "5". The options are stored even when no input is
        // bound, so a later build uses them.
        listOptions[key] = list.filterNotNull().map { it as? ForminatorOption ?: ForminatorOption(it.toString(), it.toString()) }
        ensureBuilt()
        bindings.firstOrNull { it.key == key }?.let { binding ->
            (binding.editText as? MaterialAutoCompleteTextView)?.setSimpleItems(optionsOf(key).map { it.title }.toTypedArray())
            // Shows the current value again, since its title may only now be known.
            binding.show(binding.flow.value)
        }
    }

    /**
     * Options from updateListInput come first, then the field's own, then an empty list.
     */
    private fun optionsOf(key: String) = listOptions[key] ?: stage.fields[key]?.options.orEmpty()

    private fun rebuild() {
        // On the main thread the build runs at once. Off it, only one post is queued however often
        // this is called, and the posted run skips if ensureBuilt already built.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            build()
        } else if (!buildPending) {
            buildPending = true
            Handler(Looper.getMainLooper()).post { if (buildPending) build() }
        }
    }

    private fun ensureBuilt() {
        if (buildPending) build()
    }

    private fun build() {
        buildPending = false
        scope?.cancel()
        scope = null
        // Listeners come off the old inputs. Custom-view EditTexts are reused by the next build
        // and would otherwise keep writing to stale flows.
        bindings.forEach { binding ->
            binding.watcher?.let { binding.editText.removeTextChangedListener(it) }
            (binding.editText as? MaterialAutoCompleteTextView)?.onItemClickListener = null
        }
        bindings.clear()
        fieldElements.clear()
        removeAllViews()
        val requiredMessage = context.getString(R.string.field_required)
        for ((key, field) in stage.fields) {
            if (key in excludedKeys || field.inputType == InputType.COMPUTATIONAL) continue
            val custom = customIds[key]?.let { customView?.findViewById<EditText>(it) }
            // An input found in the custom view is bound even for an optional field while
            // hideOptionals is on; only created inputs are skipped.
            val editText = custom ?: if (hideOptionals && !field.required) continue else createInput(field)
            bind(key, field, editText)
            // DISABLED fields are never required, since the user cannot fill them.
            if (withValidation && field.required && field.inputType != InputType.DISABLED) {
                fieldElements += FormElement(editText, key).makeRequired(requiredMessage)
            }
        }
        // The custom view is moved from any old parent and added after the generated inputs.
        customView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view)
        }
        startCollectors()
    }

    private fun createInput(field: ForminatorField): EditText {
        val inputLayout = TSPCustomTextInputLayout(context).apply { hint = field.title }
        val input: EditText = when (field.inputType) {
            InputType.NUMERIC -> NumericForminatorField(inputLayout.context)
            // The filled box's own dropdown style, so that the value sits under the label.
            InputType.LIST -> MaterialAutoCompleteTextView(
                ContextThemeWrapper(inputLayout.context, R.style.ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox)
            ).apply {
                // TYPE_NULL keeps the keyboard away, so a value can only be picked from the
                // dropdown.
                inputType = android.text.InputType.TYPE_NULL
            }
            else -> TextInputEditText(inputLayout.context)
        }
        inputLayout.addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (input is MaterialAutoCompleteTextView) inputLayout.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
        // The wrapper is disabled here, and bind disables the input itself too.
        if (field.inputType == InputType.DISABLED) inputLayout.isEnabled = false
        if (field.required) inputLayout.markRequired()
        addView(inputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        return input
    }

    private fun bind(key: String, field: ForminatorField, editText: EditText) {
        val flow = stateFlowMap.getValue(key)
        if (field.inputType == InputType.DISABLED) editText.isEnabled = false
        bindings += if (field.inputType == InputType.LIST && editText is MaterialAutoCompleteTextView) {
            // The flow holds the option's value; the input shows its title.
            editText.setSimpleItems(optionsOf(key).map { it.title }.toTypedArray())
            // A picked title is mapped back to its option's value; if no option has that title,
            // the flow is left as it is.
            editText.setOnItemClickListener { parent, _, position, _ ->
                val title = parent.getItemAtPosition(position)?.toString()
                optionsOf(key).firstOrNull { it.title == title }?.let { flow.value = it.value }
            }
            Binding(key, editText, flow, null) { value ->
                val title = optionsOf(key).firstOrNull { it.value == value }?.title ?: value
                if (editText.text.toString() != title) editText.setText(title, false)
            }
        } else {
            // A number's flow holds it without the thousands commas.
            val read = { (editText as? TSPCommaSeparatedEditText)?.textWithoutCommas ?: editText.text.toString() }
            // For example, "1,000,000" on screen reads as "1000000", which already matches its
            // flow, so nothing is written.
            val watcher = editText.doAfterTextChanged { read().let { if (flow.value != it) flow.value = it } }
            // Text is set only when it reads differently, so a value typed by the user does not
            // reset the cursor.
            Binding(key, editText, flow, watcher) { value -> if (read() != value) editText.setText(value) }
        }
    }

    private fun startCollectors() {
        scope?.cancel()
        // SupervisorJob keeps one failing collector from cancelling the others, and Main.immediate
        // runs show at once when already on the main thread. A StateFlow emits its current value
        // first, so every view is filled as soon as collection starts.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { newScope ->
            bindings.forEach { binding -> newScope.launch { binding.flow.collect { binding.show(it) } } }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts collectors cancelled by a detach; a pending build starts them itself.
        if (scope == null && !buildPending) startCollectors()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The flows keep their values while detached, and onAttachedToWindow shows them again.
        scope?.cancel()
        scope = null
    }
}
