/*
 * Shows discounted-bill candidates as cards with single-selection highlighting; each card displays
 * the candidate bill and the discount it implies against the total bill tbill. Selection lives
 * only in selectedPosition. A card click, setSelected or unselect changes it and then calls
 * notifyItemChanged on the old and new positions, so onBindViewHolder re-runs bind and recolors
 * just those cards. Card clicks and setSelected also report the chosen Item through
 * itemSelectedCallback and scroll it toward the top, which needs the adapter to be attached to a
 * RecyclerView first.
 */
package ir.tordarex.tsp.ui.components.invoiceform.primaryinfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.ItemFinalDiscountRecyclerBinding
import ir.tordarex.tsp.utils.formatRials
import ir.tordarex.tsp.utils.smoothScrollToPositionTopOf

class AdapterDiscountCandidates(
    private val tbill: Double,
    private val itemSelectedCallback: (item: Item) -> Unit
) :
    ListAdapter<AdapterDiscountCandidates.Item, AdapterDiscountCandidates.ViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Set only in onAttachedToRecyclerView; scrolling before attachment would throw because this
     * lateinit is still uninitialized.
     */
    private lateinit var mRecyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * The currently selected item's position, if no item is selected then it's `-1`.
     */
    private var selectedPosition = -1

    inner class ViewHolder(private val binding: ItemFinalDiscountRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A card is highlighted only while its position equals selectedPosition, so rebinding is
         * what clears an old highlight.
         */
        fun bind(item: Item, position: Int) {
            // Highlight the card when it is the selected one
            val selected = position == selectedPosition
            val backgroundColor =
                if (selected) ContextCompat.getColor(
                    binding.root.context,
                    R.color.tsp_primary_lightest
                )
                else ContextCompat.getColor(binding.root.context, R.color.white)
            val strokeColor =
                if (selected) ContextCompat.getColor(
                    binding.root.context,
                    R.color.tsp_primary_light
                )
                else ContextCompat.getColor(binding.root.context, R.color.tsp_primary_lightest)
            binding.root.setCardBackgroundColor(backgroundColor)
            binding.root.strokeColor = strokeColor
            binding.textViewRecommendedBillAfterDiscount.text =
                item.discountCandidate.formatRials(binding.root.context)
            // The shown discount is the total minus the candidate; for example, tbill 1,200,000
            // and candidate 1,000,000 give 200,000.
            binding.textViewRecommendedDiscount.text =
                (tbill - item.discountCandidate).formatRials(binding.root.context)

            binding.root.setOnClickListener {
                // bindingAdapterPosition is read at click time rather than the bound position, so
                // it stays current if the list shifts. Clicking the already selected card skips
                // the redraw and scroll but still fires the callback below. For example, with card
                // 2 selected, clicking card 0 redraws cards 2 and 0 and sets selectedPosition to
                // 0.
                if (selectedPosition != bindingAdapterPosition) {
                    val previouslySelectedPosition = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    // updates old selected item
                    if (previouslySelectedPosition != -1) {
                        notifyItemChanged(previouslySelectedPosition)
                    }
                    // updates the new selected item
                    notifyItemChanged(selectedPosition)
                    mRecyclerView.smoothScrollToPositionTopOf(selectedPosition)
                }
                itemSelectedCallback(item)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemFinalDiscountRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * Clears the highlight without calling itemSelectedCallback; does nothing when no card is
     * selected.
     */
    fun unselect() {
        if (selectedPosition != -1) {
            val previouslySelectedPosition = selectedPosition
            selectedPosition = -1
            notifyItemChanged(previouslySelectedPosition)
        }
    }

    /**
     * The current position and out-of-range positions are ignored, so on an empty list this does
     * nothing. Unlike a click, it fires the callback before scrolling.
     */
    fun setSelected(position: Int) {
        if (position != selectedPosition &&
            position >= 0 &&
            position < itemCount
        ) {
            val previouslySelectedPosition = selectedPosition
            selectedPosition = position
            // update the previously selected view only if it was valid and not -1
            if (previouslySelectedPosition != -1) {
                notifyItemChanged(previouslySelectedPosition)
            }
            // updates the new selected item
            notifyItemChanged(selectedPosition)
            itemSelectedCallback(getItem(position))
            mRecyclerView.smoothScrollToPositionTopOf(selectedPosition)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * discountCandidate is the bill amount after discount, not the discount itself.
     */
    data class Item(
        val discountCandidate: Double,
    )

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<Item>() {
            // Items are matched by amount alone, so two equal candidates count as the same item
            // when diffing.
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem.discountCandidate == newItem.discountCandidate

            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem
        }
    }

}
