/*
 * Helpers for a gold cart row's item form in GoldCartCategorizedAdapter. On expand, the form is
 * built once per holder, added to the row and filled from the row's item through the holder's
 * flowMap; for an item in the cart, its seek bars are set by posted calls. Percent fields and seek
 * bars keep each other in step and call the update callback. addToCartForm reads the flowMap back
 * into a copy of the item and hands the row to the adapter.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import ir.tordarex.commons.utils.extensions.primitives.toDoubleOrZero
import ir.tordarex.commons.utils.extensions.primitives.toPlainString
import ir.tordarex.data.model.domain.TspBodyItem
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.ItemGoldCartBinding
import ir.tordarex.tsp.databinding.ViewGoldCartCustomFieldsBinding
import ir.tordarex.tsp.domain.miscellaneous.GoldUseCase
import ir.tordarex.tsp.ui.generic.forminator.ForminatorLayout
import ir.tordarex.tsp.ui.generic.forminator.field.NumericForminatorField
import kotlinx.coroutines.flow.MutableStateFlow

/** The item form of a cart row: its form fields by key, read from and written to the row's item (bei). */
private fun TspBodyItem.formValues(): Map<String, Double?> = mapOf(
    "am" to quantity, "fee" to fee, "dis" to dis, "vra" to vra, "bros" to bros, "spro" to spro, "consfee" to consfee,
)

/**
 * Built from the adapter's shared formStage, with the holder's own flowMap, so each row keeps its
 * own values.
 */
internal suspend fun buildStuffForminatorLayout(
    holder: GoldCartCategorizedAdapter.StuffViewHolder,
    adapter: GoldCartCategorizedAdapter,
): ForminatorLayout = adapter.prepareViewHolderFormLayout(holder.itemView.context, adapter.formStage, holder.flowMap)

internal fun configureFormFields(
    forminatorLayout: ForminatorLayout,
    flowMap: MutableMap<String, MutableStateFlow<String>>,
    adapter: GoldCartCategorizedAdapter,
) = forminatorLayout.bindStateFlowMap(flowMap)

/** Builds the row's form on its first expand, shows it and fills it from the item. */
internal suspend fun expandFormLayout(
    binding: ItemGoldCartBinding,
    holder: GoldCartCategorizedAdapter.StuffViewHolder,
    bei: TspBodyItem,
    adapter: GoldCartCategorizedAdapter,
    stuffWithMeta: FavoriteStuffWithMeta,
    position: Int,
) {
    // Built on the first expand and cached on the holder, so later expands reuse the same layout.
    val form = holder.lazyForm ?: holder.getForminatorLayout().also { holder.lazyForm = it }
    // Added only while the wrapper holds a single child. Once the form is in, the count is two, so
    // a later expand skips this.
    if (binding.viewScrollFormWrap.childCount == 1) {
        binding.progressBarFormGenerating.visibility = View.GONE
        binding.viewScrollFormWrap.addView(form)
    }
    // Keys the form lacks are skipped by the safe call.
    holder.flowMap["sstid"]?.value = bei.sstid.orEmpty()
    holder.flowMap["sstt"]?.value = bei.sstt.orEmpty()
    // Null values become empty text, so a reused holder does not show an earlier item's value.
    bei.formValues().forEach { (key, value) -> holder.flowMap[key]?.value = value?.toPlainString().orEmpty() }
    // An item in the cart shows its own percents, posted after the settings' starting ones.
    if (stuffWithMeta.isInCart) {
        val (bros, spro, consfee) = GoldUseCase.goldPercents(bei)
        // A seek bar the form lacks is skipped.
        mapOf(R.id.seekbar_bros to bros, R.id.seekbar_spro to spro, R.id.seekbar_consfee to consfee).forEach { (id, percent) ->
            form.findViewById<SeekBar>(id)?.let { seekBar -> seekBar.post { seekBar.progress = percent } }
        }
    }
}

/** Puts the entered values in the row's item and hands it on; a weight or rate not above zero is refused. */
internal fun addToCartForm(
    holder: GoldCartCategorizedAdapter.StuffViewHolder,
    bei: TspBodyItem,
    adapter: GoldCartCategorizedAdapter,
    stuffWithMeta: FavoriteStuffWithMeta,
    position: Int,
    binding: ItemGoldCartBinding,
) {
    fun value(key: String) = holder.flowMap[key]?.value.toDoubleOrZero()
    // Quantity (am) and fee must both be above zero; otherwise a toast shows and nothing changes.
    if (value("am") <= 0.0 || value("fee") <= 0.0) {
        Toast.makeText(holder.itemView.context, R.string.please_enter_valid_amounts, Toast.LENGTH_LONG).show()
        return
    }
    // errors is cleared, so a row that is edited and re-added drops its old errors.
    val item = bei.copy(
        quantity = value("am"), fee = value("fee"), dis = value("dis"), vra = value("vra"),
        bros = value("bros"), spro = value("spro"), consfee = value("consfee"), errors = null,
    )
    // The new item replaces refStuff in a copy of the row, and the adapter gets that copy with the
    // row's position.
    adapter.updateItemCallback(stuffWithMeta.copy(favoriteStuffEntity = stuffWithMeta.favoriteStuffEntity.copy(refStuff = item)), position)
}

/** A typed percent moves its seek bar, whose listener recalculates; an unchanged bar recalculates here. */
private fun percentWatcher(seekBar: SeekBar, updateCallback: () -> Unit) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // The value is truncated to an Int, then clamped to 0..100. Example: "12.7" gives 12 and
        // "150" gives 100.
        val percent = s?.toString().toDoubleOrZero().toInt().coerceIn(0, 100)
        // Setting progress goes through the seek bar listener, which finds the text already
        // matching and recalculates. The else branch covers a bar already at that value, so a
        // typed edit recalculates once.
        if (seekBar.progress != percent) seekBar.progress = percent else updateCallback()
    }
}

/**
 * All three percent fields use the same watcher, each paired with its own seek bar.
 */
internal fun brosPercentWatcher(seekBar: SeekBar, updateCallback: () -> Unit) = percentWatcher(seekBar, updateCallback)
internal fun sproPercentWatcher(seekBar: SeekBar, updateCallback: () -> Unit) = percentWatcher(seekBar, updateCallback)
internal fun consfeePercentWatcher(seekBar: SeekBar, updateCallback: () -> Unit) = percentWatcher(seekBar, updateCallback)

internal fun goldValuesTextWatcher(updateCallback: () -> Unit) = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    // Recalculates after every edit of the text.
    override fun afterTextChanged(s: Editable?) = updateCallback()
}

/** A moved seek bar writes its percent into the percent field and recalculates the amounts. */
private fun seekBarListener(percentET: EditText, updateCallback: () -> Unit) = object : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The text is rewritten only when it differs, so the watcher it triggers finds the bar
        // already matching and does not set progress again. This ends the loop.
        if (percentET.text.toString().toDoubleOrZero().toInt() != progress) percentET.setText(progress.toString())
        updateCallback()
    }
    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}

/**
 * Each wrapper ties the shared listener to its own percent field.
 */
internal fun brosSeekBarListener(
    binding: ViewGoldCartCustomFieldsBinding, goldAmET: NumericForminatorField, goldFeeET: NumericForminatorField,
    goldVraET: NumericForminatorField, brosET: NumericForminatorField, consfeeSeekBar: SeekBar, sproSeekBar: SeekBar,
    updateCallback: () -> Unit,
) = seekBarListener(binding.editTextBrosPercent, updateCallback)

internal fun sproSeekBarListener(
    binding: ViewGoldCartCustomFieldsBinding, goldAmET: NumericForminatorField, goldFeeET: NumericForminatorField,
    goldVraET: NumericForminatorField, sproET: NumericForminatorField, consfeeSeekBar: SeekBar, brosSeekBar: SeekBar,
    updateCallback: () -> Unit,
) = seekBarListener(binding.editTextSproPercent, updateCallback)

internal fun consfeeSeekBarListener(
    binding: ViewGoldCartCustomFieldsBinding, goldAmET: NumericForminatorField, goldFeeET: NumericForminatorField,
    goldVraET: NumericForminatorField, brosSeekBar: SeekBar, sproSeekBar: SeekBar, consfeeET: NumericForminatorField,
    sproET: NumericForminatorField, updateCallback: () -> Unit,
) = seekBarListener(binding.editTextConsfeePercent, updateCallback)
