/*
 * Shows gold stuffs in a RecyclerView, grouped under category headers, and each stuff row expands
 * into an editable form. The adapter keeps two lists, the rows and the cart items. submitRows
 * merges them so that a stuff already in the cart shows its cart values, and either setter
 * resubmits the merged list. Binding a stuff row fills its summary and wires expand and
 * add-to-cart actions, which launch coroutines in the owner's lifecycle scope.
 * prepareViewHolderFormLayout builds a form whose percentage fields, seekbars and amount fields
 * are linked, so changing any of them recomputes the fee amounts and the total bill.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.tordarex.commons.utils.extensions.primitives.toPlainString
import ir.tordarex.commons.utils.extensions.primitives.toDoubleOrZero
import ir.tordarex.data.model.entity.FavoriteStuffCategoryEntity
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.ItemGoldCartBinding
import ir.tordarex.tsp.databinding.ItemGoldCategorizedHeaderBinding
import ir.tordarex.tsp.databinding.ViewGoldCartCustomFieldsBinding
import ir.tordarex.tsp.domain.miscellaneous.GoldUseCase
import ir.tordarex.tsp.ui.components.invoiceform.cart.CategorizedAdapter.CategorizedUiItem
import ir.tordarex.tsp.ui.generic.forminator.ForminatorLayout
import ir.tordarex.tsp.ui.generic.forminator.ForminatorStage
import ir.tordarex.tsp.utils.clampInput
import ir.tordarex.tsp.utils.formatRials
import ir.tordarex.tsp.utils.selectAllIfZero
import ir.tordarex.tsp.utils.selectAllOnFirstFocus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * userBros, userSpro and userConsfee are the starting percentages put on the three seekbars of
 * each form, truncated to whole numbers. When disableOutOfStock is true, rows with a known stock
 * of zero or less are dimmed and lose their action buttons.
 */
class GoldCartCategorizedAdapter(
    internal val formStage: ForminatorStage,
    internal val updateItemCallback: (FavoriteStuffWithMeta, Int) -> Unit,
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner,
    val userBros: Double,
    val userSpro: Double,
    val userConsfee: Double,
    private val expandItemCallback: ((
        item: FavoriteStuffWithMeta,
        optionalFormFieldsValues: Map<String, MutableStateFlow<String>>,
        position: Int
    ) -> Unit)? = null,
    private val disableOutOfStock: Boolean = false,
) : ListAdapter<CategorizedUiItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Negative so it can never equal a stuff row's view type, which is its position and so
         * zero or more.
         */
        private const val VIEW_TYPE_HEADER = -1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategorizedUiItem>() {
            // Headers match by category id and stuffs by favorite stuff id. A header and a stuff
            // never match, so a row that changes kind is removed and inserted rather than rebound.
            override fun areItemsTheSame(
                oldItem: CategorizedUiItem,
                newItem: CategorizedUiItem
            ): Boolean {
                return when {
                    oldItem is CategorizedUiItem.CategoryHeader && newItem is CategorizedUiItem.CategoryHeader ->
                        oldItem.category.id == newItem.category.id

                    oldItem is CategorizedUiItem.StuffItem && newItem is CategorizedUiItem.StuffItem ->
                        oldItem.stuff.favoriteStuffEntity.id == newItem.stuff.favoriteStuffEntity.id

                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: CategorizedUiItem,
                newItem: CategorizedUiItem
            ): Boolean {
                // Relies on the row types' equals, so any changed field makes DiffUtil rebind that
                // row.
                return oldItem == newItem
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ItemGoldCategorizedHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: FavoriteStuffCategoryEntity) {
            // An empty category name shows the uncategorized label instead.
            binding.textViewCategoryTitle.text =
                category.name.ifEmpty { binding.root.context.getString(R.string.uncategorized) }
        }
    }

    /**
     * flowMap holds one text flow per form field key and is a fresh empty map for each holder made
     * in onCreateViewHolder. lazyForm starts null.
     */
    inner class StuffViewHolder(
        private val binding: ItemGoldCartBinding,
        internal val flowMap: MutableMap<String, MutableStateFlow<String>>
    ) : RecyclerView.ViewHolder(binding.root) {

        internal var lazyForm: ForminatorLayout? = null
        private val context: Context get() = binding.root.context

        /**
         * Builds the form on Dispatchers.Default and resumes the caller on its own dispatcher with
         * the result.
         */
        internal suspend fun getForminatorLayout(): ForminatorLayout = withContext(Dispatchers.Default) {
            buildStuffForminatorLayout(this@StuffViewHolder, this@GoldCartCategorizedAdapter)
        }

        fun bind(stuffWithMeta: FavoriteStuffWithMeta, position: Int) {
            val invoiceAdapter = this@GoldCartCategorizedAdapter
            // Cart values are derived once per bind. The expand and add-to-cart closures below
            // capture this bei and this position.
            val bei = stuffWithMeta.toBei()

            val expandItem = fun() {
                binding.expandableLayoutCartItem.visibility = View.VISIBLE
                // A single child in the scroll wrapper means the form has not been added yet, so
                // the form is built only on the first expand. Later calls just toggle.
                if (binding.viewScrollFormWrap.childCount == 1) {
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        expandFormLayout(
                            binding,
                            this@StuffViewHolder,
                            bei,
                            invoiceAdapter,
                            stuffWithMeta,
                            position
                        )
                    }
                }
                binding.expandableLayoutCartItem.toggle()
                // Read after toggle, so the arrow turns to 180 degrees when the row is now
                // expanded and back to 0 when it is collapsed, over 300 ms.
                val targetRotation = if (binding.expandableLayoutCartItem.isExpanded) 180f else 0f
                binding.buttonExpandItem.animate()
                    .rotation(targetRotation)
                    .setDuration(300)
                    .start()
            }

            // A non-empty favorite name wins. Otherwise the referenced stuff's name is used, or
            // null text when there is no referenced stuff.
            binding.textViewStuffName.text =
                if (stuffWithMeta.favoriteStuffEntity.favSstt.isNullOrEmpty()) {
                    stuffWithMeta.favoriteStuffEntity.refStuff?.sstt
                } else {
                    stuffWithMeta.favoriteStuffEntity.favSstt
                }

            binding.buttonExpandItem.setOnClickListener { expandItem() }
            binding.viewGoldCartItemHead.setOnClickListener { expandItem() }
            // All three controls run the same toggle, so the back button collapses an expanded
            // row.
            binding.buttonBackToMainPage.setOnClickListener { expandItem() }
            binding.buttonAddToCart.setOnClickListener {
                // Launched on Main in the owner's lifecycle scope, so the work is cancelled when
                // that owner is destroyed.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    addToCartForm(
                        this@StuffViewHolder,
                        bei,
                        invoiceAdapter,
                        stuffWithMeta,
                        position,
                        binding
                    )
                }
            }

            binding.textViewInfoWeight.text = "${bei.amOrZero}"
            // The shown price is the sum of the pair's two parts. For example, 1,000,000 and
            // 90,000 are shown as 1,090,000 formatted in rials.
            val priceInfo = GoldUseCase.calculateTotalValues(bei)
            binding.textViewInfoItemPrice.text =
                (priceInfo.first + priceInfo.second).formatRials(context)

            // Both branches set every affected view, because the same holder is rebound when an
            // item enters or leaves the cart.
            if (stuffWithMeta.isInCart) {
                binding.layoutCartItemAddedInfo.visibility = View.VISIBLE
                binding.viewGoldCartItemHead.setBackgroundColor(ContextCompat.getColor(context, R.color.tsp_primary_ultra_light))
                binding.buttonAddToCart.setText(R.string.apply_stuff_edit)
            } else {
                binding.layoutCartItemAddedInfo.visibility = View.GONE
                binding.viewGoldCartItemHead.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.buttonAddToCart.setText(R.string.add_stuff_to_cart)
            }

            // The error block is visible only for a non-empty list. In the click handler an empty
            // list gives a toast, while a null list takes the dialog branch and passes it an empty
            // list.
            stuffWithMeta.favoriteStuffEntity.refStuff?.let { refStuff ->
                binding.layoutErrorListWrap.visibility =
                    if (refStuff.errors.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.buttonErrorList.setOnClickListener {
                    if (refStuff.errors?.isEmpty() == true) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.there_is_no_errors_for_this_item),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        CartItemErrorsDialogFragment(
                            refStuff.errors?.map {
                                InvoiceErrorsListAdapter.ErrorListItem(
                                    it.errorMessage ?: context.getString(R.string.error_msg),
                                    InvoiceErrorsListAdapter.ErrorType.ERROR
                                )
                            } ?: emptyList()

                        ).show(
                            invoiceAdapter.fragmentManager,
                            "BEI_LIST_ERRORS_DIALOG"
                        )
                    }
                }
            }

            // Only an item with a known stock count of zero or less is disabled; an item with no
            // stock entity stays usable. A row rebound in stock is enabled again.
            if (disableOutOfStock && stuffWithMeta.stockEntity != null &&
                (stuffWithMeta.stockEntity?.stockCount ?: 0) <= 0
            ) {
                binding.cardViewGoldCartItem.alpha = 0.5f
                binding.textViewOutOfStock.visibility = View.VISIBLE
                binding.layoutActionButtons.visibility = View.GONE
            } else {
                binding.cardViewGoldCartItem.alpha = 1f
                binding.textViewOutOfStock.visibility = View.GONE
                binding.layoutActionButtons.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stable ids use the category id for headers and the recycler list id for stuffs. That is the
     * same id submitRows uses to pair cart items with rows.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is CategorizedUiItem.CategoryHeader -> item.category.id
            is CategorizedUiItem.StuffItem -> item.stuff.recyclerListId
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each stuff row gets its own view type, equal to its position, so RecyclerView never
        // hands one row's holder, with its form and flowMap, to another position. All headers
        // share the one negative type.
        return when (val item = getItem(position)) {
            is CategorizedUiItem.CategoryHeader -> VIEW_TYPE_HEADER
            is CategorizedUiItem.StuffItem -> position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(
                ItemGoldCategorizedHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            StuffViewHolder(
                ItemGoldCartBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mutableMapOf()
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType gives headers and stuffs disjoint types, which
        // onCreateViewHolder maps to these two holder classes.
        when (val item = getItem(position)) {
            is CategorizedUiItem.CategoryHeader -> (holder as HeaderViewHolder).bind(item.category)
            is CategorizedUiItem.StuffItem -> (holder as StuffViewHolder).bind(item.stuff, position)
        }
    }

    /**
     * Must be called from a coroutine. It inflates the gold custom fields, builds the form for the
     * given stage, links its fields and returns it, switching to Main for field configuration.
     */
    suspend fun prepareViewHolderFormLayout(
        context: Context,
        stage: ForminatorStage,
        flowMap: MutableMap<String, MutableStateFlow<String>>,
    ): ForminatorLayout {
        val customView =
            ViewGoldCartCustomFieldsBinding.inflate(LayoutInflater.from(context))
        val margin = context.resources.getDimensionPixelSize(R.dimen.m)
        val forminatorLayout = ForminatorLayout(
            context,
            stage,
            fragmentManager,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(margin, margin, margin, margin) },
        ).also {
            // Optional fields start hidden and sstid is excluded. The seven listed keys render
            // into the custom view's edit texts rather than generated fields.
            it.setHideOptionals(true)
            it.setExcludedFields(listOf("sstid"))
            it.setCustomLayout(
                customView.root,
                mapOf(
                    Pair("fee", customView.editTextGoldFee.id),
                    Pair("dis", customView.editTextGoldDis.id),
                    Pair("am", customView.editTextGoldAm.id),
                    Pair("vra", customView.editTextVra.id),
                    Pair("bros", customView.editTextBros.id),
                    Pair("consfee", customView.editTextConsfee.id),
                    Pair("spro", customView.editTextSpro.id)
                )
            )
        }

        // Configuration touches views, so it runs on Main whichever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            configureFormFields(forminatorLayout, flowMap, this@GoldCartCategorizedAdapter)
        }


        val goldVraET = customView.editTextVra
        val goldDisET = customView.editTextGoldDis
        val goldFeeET = customView.editTextGoldFee
        val goldAmET = customView.editTextGoldAm
        val brosET = customView.editTextBros
        val sproET = customView.editTextSpro
        val consfeeET = customView.editTextConsfee

        val brosSeekBar = customView.seekbarBros
        val sproSeekBar = customView.seekbarSpro
        val consfeeSeekBar = customView.seekbarConsfee

        // Recomputes from the amount, fee and vra texts, with commas stripped and unparsable text
        // read as zero, plus the three seekbar progress values as percentages. It writes the three
        // fee amounts back and shows total after discount plus tax in rials. For example, bros
        // seekbar progress 7 is passed as brosPercent 7.0.
        val calculateAndUpdateFields: () -> Unit = {
            val goldValues = GoldUseCase.calculateGoldValues(
                goldAmET.textWithoutCommas.toDoubleOrZero(),
                goldFeeET.textWithoutCommas.toDoubleOrZero(),
                goldVraET.textWithoutCommas.toDoubleOrZero(),
                consFeePercent = consfeeSeekBar.progress.toDouble(),
                sproPercent = sproSeekBar.progress.toDouble(),
                brosPercent = brosSeekBar.progress.toDouble()
            )

            consfeeET.setText(goldValues.consFee.toPlainString())
            brosET.setText(goldValues.bros.toPlainString())
            sproET.setText(goldValues.spro.toPlainString())

            customView.textViewTotalBill.text =
                (goldValues.totalAfterDiscount + goldValues.tax).formatRials(context)

        }

        // The percent fields are clamped to 0 to 100 before their watchers act on the seekbars.
        customView.editTextBrosPercent.clampInput(0.0, 100.0)
        customView.editTextSproPercent.clampInput(0.0, 100.0)
        customView.editTextConsfeePercent.clampInput(0.0, 100.0)

        customView.editTextBrosPercent.selectAllIfZero()
        customView.editTextSproPercent.selectAllIfZero()
        customView.editTextConsfeePercent.selectAllIfZero()

        // Each percent watcher receives its own seekbar and the shared recompute callback.
        customView.editTextBrosPercent.addTextChangedListener(brosPercentWatcher(brosSeekBar) { calculateAndUpdateFields() })
        customView.editTextSproPercent.addTextChangedListener(sproPercentWatcher(sproSeekBar) { calculateAndUpdateFields() })
        customView.editTextConsfeePercent.addTextChangedListener(
            consfeePercentWatcher(consfeeSeekBar) {
                calculateAndUpdateFields()
            }
        )

        // One watcher instance serves both amount and fee, so editing either one recomputes the
        // totals.
        val amAndFeeWatcher = goldValuesTextWatcher { calculateAndUpdateFields() }
        goldAmET.addTextChangedListener(amAndFeeWatcher)
        goldFeeET.addTextChangedListener(amAndFeeWatcher)

        goldDisET.selectAllOnFirstFocus()
        goldDisET.selectAllIfZero()

        goldFeeET.selectAllOnFirstFocus()
        goldFeeET.selectAllIfZero()

        goldAmET.selectAllOnFirstFocus()
        goldAmET.selectAllIfZero()

        brosET.selectAllOnFirstFocus()
        brosET.selectAllIfZero()

        sproET.selectAllOnFirstFocus()
        sproET.selectAllIfZero()

        consfeeET.selectAllOnFirstFocus()
        consfeeET.selectAllIfZero()

        // Each listener gets its own amount field, the other two seekbars and the three gold
        // inputs, so it can recalculate with all current percentages. The consfee listener also
        // gets the spro field.
        brosSeekBar.setOnSeekBarChangeListener(
            brosSeekBarListener(
                binding = customView,
                goldAmET = goldAmET,
                goldFeeET = goldFeeET,
                goldVraET = goldVraET,
                brosET = brosET,
                consfeeSeekBar = consfeeSeekBar,
                sproSeekBar = sproSeekBar,
                updateCallback = { calculateAndUpdateFields() }
            )
        )

        sproSeekBar.setOnSeekBarChangeListener(
            sproSeekBarListener(
                binding = customView,
                goldAmET = goldAmET,
                goldFeeET = goldFeeET,
                goldVraET = goldVraET,
                sproET = sproET,
                consfeeSeekBar = consfeeSeekBar,
                brosSeekBar = brosSeekBar,
                updateCallback = { calculateAndUpdateFields() }
            )
        )


        consfeeSeekBar.setOnSeekBarChangeListener(
            consfeeSeekBarListener(
                binding = customView,
                goldAmET = goldAmET,
                goldFeeET = goldFeeET,
                goldVraET = goldVraET,
                brosSeekBar = brosSeekBar,
                sproSeekBar = sproSeekBar,
                consfeeET = consfeeET,
                sproET = sproET,
                updateCallback = { calculateAndUpdateFields() }
            )
        )

        // View.post queues the starting percentages until the seekbar is attached, which is after
        // its listener is set, so a change from the default progress reaches the listener. A value
        // such as 12.8 becomes 12.
        brosSeekBar.post {
            brosSeekBar.progress = userBros.toInt()
        }

        sproSeekBar.post {
            sproSeekBar.progress = userSpro.toInt()
        }

        consfeeSeekBar.post {
            consfeeSeekBar.progress = userConsfee.toInt()
        }

        return forminatorLayout
    }

    /**
     * Maps each header's adapter position to its category and is rebuilt from currentList on every
     * read. For example, rows [header A, stuff, stuff, header B] give {0: A, 3: B}.
     */
    val categoriesAvailable: Map<Int, FavoriteStuffCategoryEntity> get() {
        return currentList
            .withIndex()
            .filter { it.value is CategorizedUiItem.CategoryHeader }
            .associate { it.index to (it.value as CategorizedUiItem.CategoryHeader).category }
    }

    /**
     * The two lists are kept apart so that each setter can resubmit the merge with the other
     * list's latest value.
     */
    private var itemList: List<CategorizedUiItem> = emptyList()
    private var beiList: List<FavoriteStuffWithMeta> = emptyList()

    /** The rows: category headers and stuffs. */
    fun setItemList(items: List<CategorizedUiItem>?) {
        itemList = items.orEmpty()
        submitRows()
    }

    /** The cart's current items, which replace the rows of the same stuff. */
    fun setBeiList(items: List<FavoriteStuffWithMeta>) {
        beiList = items
        submitRows()
    }

    /**
     * Headers pass through unchanged. A stuff row is swapped for the first cart item with the same
     * recycler list id and is otherwise kept. For example, rows [H, S1, S2] with cart [S2'] submit
     * [H, S1, S2'], and DiffUtil rebinds only S2 if S2' differs in content.
     */
    private fun submitRows() = submitList(itemList.map { row ->
        (row as? CategorizedUiItem.StuffItem)?.let { item ->
            beiList.find { it.recyclerListId == item.stuff.recyclerListId }?.let { CategorizedUiItem.StuffItem(it) }
        } ?: row
    })

    init {
        // Set at construction, before any observer registers, because RecyclerView rejects
        // changing stable ids once observers are attached.
        setHasStableIds(true)
    }
}
