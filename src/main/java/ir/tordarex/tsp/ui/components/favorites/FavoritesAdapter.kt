/*
 * Shows each catalogue stuff as a row with a checkbox, and keeps the checked ids in a set of its
 * own that starts from the given favourite ids. Every check or uncheck updates that set and hands
 * a copy to the callback, so the caller always receives the whole current selection, and later
 * changes to the adapter's set do not reach it.
 */
package ir.tordarex.tsp.ui.components.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.ItemFavoriteStuffBinding

class FavoritesAdapter(
    private val stuffs: List<FavoriteStuffWithMeta>,
    favoriteIds: Set<Long>,
    private val onFavoritesChanged: (Set<Long>) -> Unit,
) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    /**
     * A mutable copy, so toggling rows never changes the set the caller passed in.
     */
    private val checkedIds = favoriteIds.toMutableSet()

    class ViewHolder(val binding: ItemFavoriteStuffBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemFavoriteStuffBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = stuffs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val stuff = stuffs[position]
        val context = root.context
        textViewStuffName.text = stuff.favoriteStuffEntity.refStuff?.sstt ?: stuff.favoriteStuffEntity.favSstt
        textViewStuffDetails.text = context.getString(
            R.string.favorites_details,
            stuff.categoryEntity?.name ?: context.getString(R.string.uncategorized),
            stuff.stockEntity?.stockCount ?: 0,
        )
        // The listener is cleared before isChecked is set; otherwise a recycled holder's old
        // listener would fire for the new row and add or remove the wrong id.
        checkBoxFavorite.setOnCheckedChangeListener(null)
        checkBoxFavorite.isChecked = stuff.recyclerListId in checkedIds
        checkBoxFavorite.setOnCheckedChangeListener { _, checked ->
            if (checked) checkedIds += stuff.recyclerListId else checkedIds -= stuff.recyclerListId
            onFavoritesChanged(checkedIds.toSet())
        }
        root.setOnClickListener { checkBoxFavorite.toggle() }
    }
}
