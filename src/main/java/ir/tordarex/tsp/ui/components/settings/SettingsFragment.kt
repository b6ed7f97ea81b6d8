/*
 * Edits the stored user config: three switches and three percentage fields. The screen is filled
 * once from the repository's current config. Save builds a fresh UserConfigEntity from all six
 * inputs, replaces the whole config with it, then pops the back stack.
 */
package ir.tordarex.tsp.ui.components.settings

import android.os.Bundle
import android.view.View
import ir.tordarex.commons.utils.extensions.primitives.toDoubleOrZero
import ir.tordarex.commons.utils.extensions.primitives.toPlainString
import ir.tordarex.data.model.entity.UserConfigEntity
import ir.tordarex.data.model.entity.UserConfigMeta
import ir.tordarex.tsp.TspApplication
import ir.tordarex.tsp.databinding.FragmentSettingsBinding
import ir.tordarex.tsp.ui.base.TspFragment
import ir.tordarex.tsp.utils.clampInput

/** The user config that the cart reads; Save stores it and goes back. */
class SettingsFragment : TspFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = (requireActivity().application as TspApplication).repository
        val percentFields = listOf(binding.editTextBros, binding.editTextSpro, binding.editTextConsfee)
        with(repository.userConfig.configMeta) {
            // A null flag shows as off.
            binding.switchShowFavoriteStuffs.isChecked = showFavoriteStuffsInCart == true
            binding.switchShowCategories.isChecked = showCategorizedStuffsInCart == true
            binding.switchInventoryManagement.isChecked = inventoryManagementEnabled == true
            // Fields and stored values pair up by position, so both lists must keep the same
            // order. A missing value shows as 0.
            percentFields.zip(listOf(userBros, userSpro, userConsfee)).forEach { (field, value) ->
                field.setText((value ?: 0.0).toFloat().toString().toDoubleOrZero().toPlainString())  // stored as Float: 0.1, not 0.10000000149
                field.clampInput(0.0, 100.0)
            }
        }
        binding.buttonSave.setOnClickListener {
            // Each value is clamped again when saved, so a typed 150 is stored as 100.
            val (bros, spro, consfee) = percentFields.map { it.text.toString().toDoubleOrZero().coerceIn(0.0, 100.0) }
            repository.userConfig = UserConfigEntity(
                UserConfigMeta(
                    showFavoriteStuffsInCart = binding.switchShowFavoriteStuffs.isChecked,
                    showCategorizedStuffsInCart = binding.switchShowCategories.isChecked,
                    inventoryManagementEnabled = binding.switchInventoryManagement.isChecked,
                    userBros = bros,
                    userSpro = spro,
                    userConsfee = consfee,
                )
            )
            requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
