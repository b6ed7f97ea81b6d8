/*
 * Shows categories as checkable chips and tracks one selected id. A click selects the chip and
 * then calls onCategoryClick. setSelectedCategory, which can also be called from outside, rebinds
 * the old and new chips and scrolls the chip row to the new one.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import ir.tordarex.data.model.entity.FavoriteStuffCategoryEntity

/** The category chips above the cart list; the selected one is checked and scrolled into view. */
class CategoryAdapter(
    private val onCategoryClick: (FavoriteStuffCategoryEntity) -> Unit,
    private val chipsToEndGroup: RecyclerView,
) : ListAdapter<FavoriteStuffCategoryEntity, CategoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    private var selectedId: Long? = null

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        holder.chip.text = category.title
        // Set on every bind, so a recycled chip never keeps another category's check.
        holder.chip.isChecked = category.id == selectedId
        holder.chip.setOnClickListener {
            setSelectedCategory(category)
            onCategoryClick(category)
        }
    }

    fun setSelectedCategory(category: FavoriteStuffCategoryEntity) {
        // An index is -1 when its id is not in the current list; that chip is then not rebound,
        // and for the new one, not scrolled to.
        val old = currentList.indexOfFirst { it.id == selectedId }
        selectedId = category.id
        val new = currentList.indexOfFirst { it.id == category.id }
        if (old >= 0) notifyItemChanged(old)
        if (new >= 0) {
            notifyItemChanged(new)
            chipsToEndGroup.smoothScrollToPosition(new)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavoriteStuffCategoryEntity>() {
            // Same id means the same chip; any changed field redraws it.
            override fun areItemsTheSame(oldItem: FavoriteStuffCategoryEntity, newItem: FavoriteStuffCategoryEntity) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: FavoriteStuffCategoryEntity, newItem: FavoriteStuffCategoryEntity) = oldItem == newItem
        }
    }
}
