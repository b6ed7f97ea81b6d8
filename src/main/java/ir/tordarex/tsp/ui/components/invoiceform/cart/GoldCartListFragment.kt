/*
 * Shows the gold cart as a categorized goods list, built from the invoice form's cart-item stage,
 * and keeps it in step with the shared InvoiceFormViewModel that belongs to the grandparent
 * fragment. Cart lists, scanned codes, search text and next-pressed events come from that view
 * model. Edits made in the list, and removals made from the cart dialog, go back to it through
 * updateBei. A second CartListViewModel supplies the categorized stuff and the categories for the
 * chip row. The list adapter must be set before any collector that casts it is started. Navigation
 * is done by casting the grandparent to InvoiceFormContainerFragment.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ir.tordarex.data.forminator.enum_.InputType
import ir.tordarex.data.forminator.model.Forminator
import ir.tordarex.data.model.entity.FavoriteStuffCategoryEntity
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.data.utlis.onlinechecker.OnlineChecker
import ir.tordarex.intagrate.enums.InsType
import ir.tordarex.tsp.R
import ir.tordarex.tsp.constants.AnalyticsConstants
import ir.tordarex.tsp.databinding.FragmentGoldCartListBinding
import ir.tordarex.tsp.di.ui.CartListFragmentInterface
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitDestinations
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitUseCase
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormContainerFragment
import ir.tordarex.tsp.ui.components.invoiceform.InvoiceFormViewModel
import ir.tordarex.tsp.ui.generic.forminator.toNativeStage
import ir.tordarex.tsp.utils.BarcodeInputWatcher
import ir.tordarex.tsp.utils.collectAtStarted
import ir.tordarex.tsp.utils.doOnceAtStarted
import ir.tordarex.tsp.utils.requireGrandParentFragment
import ir.tordarex.tsp.utils.scrollToPositionTopOf
import ir.tordarex.tsp.utils.smoothScrollToPositionTopOf
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class GoldCartListFragment :
    Hilt_GoldCartListFragment<FragmentGoldCartListBinding>(FragmentGoldCartListBinding::inflate), CartListFragmentInterface {

    private var barcodeWatcher: BarcodeInputWatcher? = null

    companion object {
        const val SEARCH_STUFF_DIALOG_TAG = "SEARCH_STUFF_DIALOG_TAG"
    }

    @Inject
    lateinit var cartListViewModelFactory: CartListViewModel.Factory


    @Inject
    lateinit var onlineChecker: OnlineChecker

    /**
     * Key into nextPressedChannelsReceiver, and the value an event's first element must equal
     * before listenForNextPressed moves on.
     */
    val destinationEnum: InvoiceSubmitDestinations = InvoiceSubmitDestinations.CART_LIST


    /**
     * Scoped to the grandparent fragment, so this fragment, its siblings and the child dialogs
     * share one instance of the form state.
     */
    override val invoiceSubmitViewModel: InvoiceFormViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    /**
     * Created lazily on first use. The factory then reads the filtered cart flow and the user
     * config from invoiceSubmitViewModel, so that view model must already be reachable.
     */
    private val goldCartListViewModel: CartListViewModel by viewModels {
        CartListViewModel.factoryProvider(
            cartListViewModelFactory,
            invoiceSubmitViewModel.filteredCartBeiList,
            invoiceSubmitViewModel.userConfigEntity
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built from the form before the dataflows start, because those collectors
        // cast the list's adapter to GoldCartCategorizedAdapter. Done once per view, so a return to
        // started adds no second adapter, collectors or scroll listener.
        invoiceSubmitViewModel.formStateFlow.filterNotNull()
            .doOnceAtStarted(viewLifecycleOwner) {

                it.forminator.let { form ->
                    setRecyclerViewAdapter(binding.recyclerViewGoodsList, form)
                    setupRecyclerViewDataflows()
                    setupCategoriesRecyclerView()
                }

            }


        // A null list counts as empty, so the empty-cart layout shows until a non-empty list
        // arrives.
        invoiceSubmitViewModel.cartBeiListStateFlow
            .collectAtStarted(viewLifecycleOwner) { cartBeiList ->
                setupCartEmptyUi(cartBeiList.isNullOrEmpty())
            }

        // Opened on childFragmentManager, so the dialog's parent fragment is this one.
        binding.viewCartIconWrap.setOnClickListener {
            GoldCartManagementDialog().show(childFragmentManager, GoldCartManagementDialog.TAG)
        }


        // Each scanned code first sets a loading message, then asks the cart view model to look up
        // the item by magnet code.
        invoiceSubmitViewModel.scannedCodeChannelReceiver
            .collectAtStarted(viewLifecycleOwner) {
                invoiceSubmitViewModel.setLoadingWithMessage(message = getString(R.string.in_progress))
                goldCartListViewModel.fetchByMagnetCode(it)
            }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling. Filtering already
            // happens on every text change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Runs on every keystroke. The filtered result reaches the list through
                // filteredCartBeiList, which is passed to the cart view model's factory.
                invoiceSubmitViewModel.filterBeiListByKeyword(newText.toString())
                return true
            }
        })

        listenForNextPressed()


        // Tied to the view lifecycle, so the callback is removed with the view. While enabled it
        // replaces default back handling with the container's navigateUp.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireParentFragment().requireParentFragment().let {
                        it as InvoiceFormContainerFragment
                        it.navigateUp()
                    }
                }
            })

    }

    /** The cart dialog's remove, which asks first; the dialog reads it and [gotoNextCallback] from here, also when recreated. */
    internal val removeItemCallback: (FavoriteStuffWithMeta, Int) -> Unit = { stuff, _ ->
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.TSP_Dialog_CustomAlertDialogTheme
        ).setMessage(R.string.do_you_want_to_remove_from_cart)
            .setPositiveButton(R.string.yes) { _, _ ->
                removeFromCart(stuff)
            }.setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Requires the grandparent to be an InvoiceFormContainerFragment. Any other grandparent makes
     * the cast throw.
     */
    internal val gotoNextCallback: () -> Unit = {
        with(requireGrandParentFragment()) {
            this as InvoiceFormContainerFragment
            goNext()
        }
    }

    /**
     * Removal is an update with quantity 0.0, and every other field is copied unchanged. If
     * refStuff is null it stays null, so the quantity is not touched.
     */
    private fun removeFromCart(stuff: FavoriteStuffWithMeta) {
        invoiceSubmitViewModel.updateBei(
            stuff.copy(
                favoriteStuffEntity = stuff.favoriteStuffEntity.copy(
                    refStuff = stuff.favoriteStuffEntity.refStuff?.copy(quantity = 0.0)
                )
            )
        )
    }

    /**
     * The edited item goes to updateBei exactly as the adapter returned it.
     */
    private fun addToCart(stuff: FavoriteStuffWithMeta) {
        invoiceSubmitViewModel.updateBei(
            stuff
        )
    }

    override fun onResume() {
        super.onResume()
        barcodeWatcher?.requestFocus()
    }

    /**
     * Must run after setRecyclerViewAdapter, because these collectors cast the list's adapter to
     * GoldCartCategorizedAdapter.
     */
    fun setupRecyclerViewDataflows() {
        // The pair's second element is used as the list position to bring to the top.
        invoiceSubmitViewModel.cartAbsentFavoriteStuffChannel.filterNotNull()
            .collectAtStarted(viewLifecycleOwner) {
                binding.recyclerViewGoodsList.scrollToPositionTopOf(it.second)
            }
        // The first categorized emission hides the loading skeleton and fills the list.
        goldCartListViewModel.categorizedFavoriteStuff
            .collectAtStarted(viewLifecycleOwner) {
                binding.skeletonLayout.visibility = GONE
                (binding.recyclerViewGoodsList.adapter as GoldCartCategorizedAdapter)
                    .setItemList(it)
            }
        goldCartListViewModel.categorizedFavoriteStuff
            .collectAtStarted(viewLifecycleOwner) {
                (binding.recyclerViewGoodsList.adapter as GoldCartCategorizedAdapter)
                    .setItemList(it)
            }

        // combine emits only after all three flows have emitted once, then again on any change.
        // Null categorized stuff is dropped before the mapping.
        combine(
            invoiceSubmitViewModel.cartLoadingStateFlow,
            invoiceSubmitViewModel.cartBeiListStateFlow,
            goldCartListViewModel.categorizedFavoriteStuff
        ) { cartLoadingState, cartBeiList, categorizedStuff ->
            Triple(cartLoadingState, cartBeiList, categorizedStuff)
        }.filter { it.third != null }.map {
            // Empty categorized stuff shows the skeleton. The check below hides it again only when
            // nothing is loading and nothing would be shown.
            if (it.third?.isEmpty() == true) {
                binding.skeletonLayout.visibility = VISIBLE
            }

            val showFavoriteStuffInCart =
                invoiceSubmitViewModel.userConfigEntity.configMeta
                    .showFavoriteStuffsInCart == true

            val isCartEmpty = it.second.isNullOrEmpty()
            val isCartLoadingNone = it.first == InvoiceFormViewModel.CartLoadingState.None

            // For example: favorites hidden, cart empty, loading None, so the skeleton is hidden.
            // With a non-empty cart the skeleton keeps whatever visibility it already had.
            if (!showFavoriteStuffInCart && isCartEmpty && isCartLoadingNone) {
                binding.skeletonLayout.visibility = GONE
            } else {
                binding.skeletonLayout.let {
                    if (it.visibility != VISIBLE) {
                        binding.skeletonLayout.visibility = GONE
                    }
                }
            }


            (if (it.third?.isEmpty() == true && !showFavoriteStuffInCart) {
                // Used when categorized stuff is empty and favorites are hidden from the cart. For
                // example, with cart [a] and no categorized stuff, the adapter gets an empty list
                // instead of [a]. In every other case the cart list, which may be null, is passed
                // through.
                emptyList()
            } else it.second) to it.third
        }.collectAtStarted(viewLifecycleOwner) { (cartBeiList, _) ->
            (binding.recyclerViewGoodsList.adapter as? GoldCartCategorizedAdapter)
                ?.setBeiList(cartBeiList)
        }
    }


    /**
     * Only when showCategorizedStuffsInCart is true. Otherwise no chip adapter or scroll listener
     * is set up.
     */
    fun setupCategoriesRecyclerView() {
        if (invoiceSubmitViewModel.userConfigEntity.configMeta.showCategorizedStuffsInCart == true) {
            // A chip click looks up the adapter position whose category has the same id and
            // scrolls it to the top. If no entry matches, nothing happens.
            val categoryAdapter = CategoryAdapter(
                onCategoryClick = { category ->
                    (binding.recyclerViewGoodsList.adapter as? GoldCartCategorizedAdapter)
                        ?.categoriesAvailable
                        ?.entries?.find { it.value.id == category.id }?.key?.let {
                            // On platform strings containing "android-posgold" the list jumps to
                            // the position. Everywhere else it smooth-scrolls.
                            if (AnalyticsConstants.PLATFORM.contains("android-posgold")) {
                                binding.recyclerViewGoodsList.scrollToPositionTopOf(it)
                            } else {
                                binding.recyclerViewGoodsList.smoothScrollToPositionTopOf(it)
                            }
                        }
                }, chipsToEndGroup = binding.recyclerHorizontalCategoryChips
            )
            // Keeps the selected chip in step with the first visible row. For example, with
            // categoriesAvailable keys {0: A, 5: B, 12: C} and first visible position 7, the
            // entries are sorted by key and the last key ≤ 7 is 5, so B is selected.
            binding.recyclerViewGoodsList.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                var lastSelectedCategory: FavoriteStuffCategoryEntity? = null
                var previousVisible = -1
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Relies on the vertical LinearLayoutManager set in setRecyclerViewAdapter.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                        val firstVisibleView =
                            layoutManager.findViewByPosition(firstVisibleItemPosition)
                        if (firstVisibleView != null && firstVisibleView.bottom >= 0) {
                            // The lookup runs only when the first visible position changes, not on
                            // every scroll pixel.
                            if (previousVisible != firstVisibleItemPosition) {
                                previousVisible = firstVisibleItemPosition
                                val category = (binding.recyclerViewGoodsList.adapter as? GoldCartCategorizedAdapter)
                                    ?.categoriesAvailable
                                    ?.entries
                                    ?.sortedBy { it.key }
                                    ?.findLast { pair -> pair.key <= firstVisibleItemPosition }
                                    ?.value


                                // The chip adapter is told only when the category actually
                                // changes.
                                if (category != null && category != lastSelectedCategory) {
                                    categoryAdapter.setSelectedCategory(category)
                                    lastSelectedCategory = category
                                }

                            }
                        }
                    }
                }
            })
            binding.recyclerHorizontalCategoryChips.adapter = categoryAdapter
            val horizontalLayoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            binding.recyclerHorizontalCategoryChips.layoutManager = horizontalLayoutManager
            // Each emission replaces the chip list, sorted by title.
            goldCartListViewModel.categoriesStateFlow.filterNotNull() // Only process non-null values
                .collectAtStarted(viewLifecycleOwner) { favoriteStuffCategories ->
                    categoryAdapter.submitList(favoriteStuffCategories.sortedBy { it.title })
                }

        }
    }

    /**
     * Sets the visibility, and also the message and button action, which are set on every call,
     * whether or not the cart is empty.
     */
    fun setupCartEmptyUi(cartEmpty: Boolean) {

        val showFavoriteStuffInCart = invoiceSubmitViewModel.userConfigEntity.configMeta
            .showFavoriteStuffsInCart == true

        // A null favorites list counts as empty.
        val allFavoriteStuffIsEmpty = invoiceSubmitViewModel.userAllFavoriteStuffs?.isEmpty() ?: true

        binding.layoutEmptyCart.visibility = if (cartEmpty) {
            VISIBLE
        } else {
            GONE
        }

        // For example, with favorites hidden in the cart while the user has favorites, the message
        // points to settings. With favorites shown, or no favorites at all, it points to the
        // favorites screen.
        if (!showFavoriteStuffInCart && !allFavoriteStuffIsEmpty) {
            binding.textViewEmptyList.text =
                getString(R.string.empty_cart_favorite_stuff_disabled)
            binding.buttonGotoCartFillingAction.text =
                getString(R.string.goto_settings)
            binding.buttonGotoCartFillingAction.setOnClickListener {
                with(requireGrandParentFragment()) {
                    this as InvoiceFormContainerFragment
                    navigateToSettingsFragment()
                }
            }
        } else {
            binding.textViewEmptyList.text =
                getString(R.string.empty_cart_list_message)
            binding.buttonGotoCartFillingAction.text =
                getString(R.string.goto_favorite_stuffs)
            binding.buttonGotoCartFillingAction.setOnClickListener {
                with(requireGrandParentFragment()) {
                    this as InvoiceFormContainerFragment
                    navigateToFavoritesFragment()
                }
            }
        }
    }

    fun setRecyclerViewAdapter(recyclerView: RecyclerView, forminator: Forminator) {

        // Out-of-stock items are disabled only when inventory management is on and the instance
        // type is not RETURN.
        val disableOutOfStock = invoiceSubmitViewModel.userConfigEntity.configMeta
            .inventoryManagementEnabled == true && InsType.RETURN != invoiceSubmitViewModel.ins

        recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )

        val excludedFields = InvoiceSubmitUseCase.getExcludedFields(invoiceSubmitViewModel.ins)

        val cartItem = forminator.cartItem

        // Excluded fields are kept but set to DISABLED. Because this runs before the COMPUTATIONAL
        // filter below, an excluded computational field survives as disabled instead of being
        // dropped.
        val updatedCartItem = cartItem.copy(fields = cartItem.fields
        .map { (k, v) ->
                k to (if (excludedFields.contains(k)) v.copy(
                    inputType = InputType.DISABLED
                ) else v)
            }.toMap())
            .let { forminatorStage ->
                forminatorStage.copy(fields = forminatorStage.fields.filter {
                    it.value.inputType != InputType.COMPUTATIONAL
                })
            }

        val configMeta = invoiceSubmitViewModel.userConfigEntity.configMeta
        val nativeStage = updatedCartItem.toNativeStage()

        // Missing bros, spro and consfee values default to 0.0. Item edits come back through
        // beiUpdateCallback.
        val adapter = GoldCartCategorizedAdapter(
            nativeStage,
            ::beiUpdateCallback,
            fragmentManager = childFragmentManager,
            lifecycleOwner = viewLifecycleOwner,
            userBros = configMeta.userBros ?: 0.0,
            userSpro = configMeta.userSpro ?: 0.0,
            userConsfee = configMeta.userConsfee ?: 0.0,
            disableOutOfStock = disableOutOfStock
        )
        recyclerView.adapter = adapter
    }


    /**
     * The adapter passes null when the entered amounts are invalid, and only a toast is shown. A
     * valid item is scrolled to the top at its position, confirmed with a snackbar and sent to
     * updateBei.
     */
    fun beiUpdateCallback(
        item: FavoriteStuffWithMeta?, position: Int
    ) {
        if (item == null) {
            Toast.makeText(
                context, R.string.please_enter_valid_amounts, Toast.LENGTH_LONG
            ).show()

        } else {

            binding.recyclerViewGoodsList.scrollToPositionTopOf(
                position
            )
            Snackbar.make(
                binding.root, getString(R.string.added_to_cart), Snackbar.LENGTH_SHORT
            ).show()
            addToCart(item)
        }
    }

    /**
     * If the view model has no channel for CART_LIST, nothing is collected. Events that are null,
     * or that carry another destination, are ignored.
     */
    private fun listenForNextPressed() {
        invoiceSubmitViewModel.nextPressedChannelsReceiver[destinationEnum]?.let { flow ->
            flow.collectAtStarted(viewLifecycleOwner) {
                if (it?.first == destinationEnum) {
                    requireGrandParentFragment().let {
                        it as InvoiceFormContainerFragment
                        it.goNext()
                    }
                }
            }
        }
    }
}
