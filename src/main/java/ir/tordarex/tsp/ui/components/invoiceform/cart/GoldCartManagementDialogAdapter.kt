/*
 * Shows the cart dialog's items through a ListAdapter, which diffs each new list with
 * DIFF_CALLBACK and rebinds only changed rows. A remove tap reports the item and its position to
 * the caller; the adapter never edits the list itself.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.tsp.databinding.ItemGoldCartDialogBinding

/** The cart dialog's items, each with its remove button. */
class GoldCartManagementDialogAdapter(
    private val removeItemCallback: (FavoriteStuffWithMeta, Int) -> Unit,
) : ListAdapter<FavoriteStuffWithMeta, GoldCartManagementDialogAdapter.ViewHolder>(DIFF_CALLBACK) {

    inner class ViewHolder(val binding: ItemGoldCartDialogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemGoldCartDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * The entity's own favSstt wins. When that is null or empty, the referenced stuff's sstt
         * is shown, and the text is null if refStuff is null too.
         */
        holder.binding.textViewStuffName.text =
            item.favoriteStuffEntity.favSstt.takeUnless { it.isNullOrEmpty() } ?: item.favoriteStuffEntity.refStuff?.sstt
        /**
         * The position is read at tap time, not bind time, so it stays right after rows above have
         * moved. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
         */
        holder.binding.buttonRemoveFromCart.setOnClickListener { removeItemCallback(item, holder.bindingAdapterPosition) }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavoriteStuffWithMeta>() {
            override fun areItemsTheSame(oldItem: FavoriteStuffWithMeta, newItem: FavoriteStuffWithMeta) =
                oldItem.recyclerListId == newItem.recyclerListId

            override fun areContentsTheSame(oldItem: FavoriteStuffWithMeta, newItem: FavoriteStuffWithMeta) = oldItem == newItem
        }
    }
}
