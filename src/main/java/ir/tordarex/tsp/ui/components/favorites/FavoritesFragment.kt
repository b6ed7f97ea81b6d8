/*
 * Lists the repository's catalogue with the favourite ids checked, and writes every changed
 * selection straight back to the repository's favoriteIds, so the invoice form's cart sees it on
 * its next loadCart.
 */
package ir.tordarex.tsp.ui.components.favorites

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ir.tordarex.tsp.TspApplication
import ir.tordarex.tsp.databinding.FragmentFavoritesBinding
import ir.tordarex.tsp.ui.base.TspFragment

/** The shipped catalogue; checking a stuff marks it as favourite for the cart list at once. */
class FavoritesFragment : TspFragment<FragmentFavoritesBinding>(FragmentFavoritesBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the application to be a TspApplication and throws otherwise.
        val repository = (requireActivity().application as TspApplication).repository
        binding.recyclerFavorites.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerFavorites.adapter = FavoritesAdapter(repository.catalogue, repository.favoriteIds) { repository.favoriteIds = it }
    }
}
