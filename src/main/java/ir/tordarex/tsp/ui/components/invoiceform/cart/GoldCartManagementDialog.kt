/*
 * Shows the cart in a dialog: a list of cart items that can be removed, an empty-cart message and
 * a button that moves on to the next step. The view model's cart state flow drives the screen. On
 * each emission the list is filtered to items marked as in the cart, and the visibility of the
 * empty message and next button is recomputed. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.DialogGoldCartManagementBinding
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shown on the cart list's child fragment manager. Its model and callbacks are read from that cart
 * list, so a dialog that the fragment manager recreates (rotation, process death) has them too.
 */
class GoldCartManagementDialog : DialogFragment() {

    /**
     * Each access re-reads the parent. This throws if the dialog has no parent fragment or the
     * parent is another type.
     */
    private val cartList get() = requireParentFragment() as GoldCartListFragment
    private val viewModel: InvoiceFormViewModel get() = cartList.invoiceSubmitViewModel
    private val removeItemCallback: (FavoriteStuffWithMeta, Int) -> Unit get() = cartList.removeItemCallback
    private val gotoNextCallback: () -> Unit get() = cartList.gotoNextCallback

    private var _binding: DialogGoldCartManagementBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.TSP_Dialog_Large)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGoldCartManagementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutTopbar.buttonCloseDialog.setOnClickListener { dismiss() }
        binding.layoutTopbar.textViewTitle.text = getString(R.string.your_cart)

        val adapter = GoldCartManagementDialogAdapter(removeItemCallback)

        // Sets the empty message at once, so it is correct before the flow's first emission
        // arrives.
        val cartHasItem = viewModel.hasBeiListNonZeroAmount()
        binding.textViewYourCartEmpty.visibility =
            if (cartHasItem) View.GONE else View.VISIBLE

        binding.recyclerCartItems.adapter = adapter
        binding.recyclerCartItems.layoutManager = LinearLayoutManager(requireContext())

        // The callback runs before dismiss, while the dialog is still attached to its parent.
        binding.buttonGotoNextFromCart.setOnClickListener {
            gotoNextCallback.invoke()
            dismiss()
        }

        val cartBeiListStateFlow = viewModel.cartBeiListStateFlow

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. It is bound to the view
            // lifecycle, so it ends before the binding is cleared.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A newer list cancels any unfinished handling of the older one.
                cartBeiListStateFlow.collectLatest { list ->
                    binding.textViewYourCartEmpty.visibility =
                        if (!viewModel.hasBeiListNonZeroAmount()) View.VISIBLE else View.GONE

                    binding.buttonGotoNextFromCart.visibility =
                        if (viewModel.hasBeiListNonZeroAmount()) View.VISIBLE else View.GONE

                    // For example, a flow list of five entries with two marked isInCart shows two
                    // rows.
                    adapter.submitList(list.filter { it.isInCart })
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "GOLD_CART_MANAGE_DIALOG"
    }

}
