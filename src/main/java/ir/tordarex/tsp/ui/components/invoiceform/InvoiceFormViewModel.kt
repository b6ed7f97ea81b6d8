/*
 * Holds the invoice being built: the cart rows, a keyword-filtered copy of them, and the header
 * item with its fields and totals. It also carries one-shot flows for scroll targets, messages,
 * Next presses and navigation. loadCart merges the repository's favourites with rows already in
 * the cart or scanned, and every change to the rows goes through publish so the filtered list
 * follows. Scan results collected in init add the found row and send its position, updateBei edits
 * a row and recomputes the totals, and saveInvoice passes the header and in-cart items to the
 * repository.
 */
package ir.tordarex.tsp.ui.components.invoiceform

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ir.tordarex.data.forminator.model.Forminator
import ir.tordarex.data.model.domain.TspHeaderItem
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.data.model.entity.UserConfigEntity
import ir.tordarex.data.repository.TspRepository
import ir.tordarex.domain.user.defaults.UserDefaultValues
import ir.tordarex.intagrate.enums.InsType
import ir.tordarex.intagrate.enums.IntyType
import ir.tordarex.tsp.R
import ir.tordarex.tsp.TspApplication
import ir.tordarex.tsp.domain.invoice.InvoiceSubmitDestinations
import ir.tordarex.tsp.domain.miscellaneous.GoldUseCase
import ir.tordarex.tsp.ui.components.invoiceform.cart.CartListViewModel
import ir.tordarex.tsp.ui.components.invoiceform.cart.CategorizedAdapter.CategorizedUiItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The invoice being filled in, shared by the form's steps through [InvoiceFormContainerFragment]. */
class InvoiceFormViewModel(application: Application) : AndroidViewModel(application) {

    enum class CartLoadingState { None, Loading }

    private val repository: TspRepository = (application as TspApplication).repository

    val ins: InsType = InsType.MAIN

    val formStateFlow = MutableStateFlow<Forminator?>(Forminator.load(application))

    /** Read from the settings on every use, so the cart follows them when it next opens. */
    val userConfigEntity: UserConfigEntity get() = repository.userConfig

    /**
     * Set by every loadCart; init already calls it, so it is non-null once construction ends.
     */
    var userAllFavoriteStuffs: List<FavoriteStuffWithMeta>? = null
        private set

    private val _cartBeiListStateFlow = MutableStateFlow<List<FavoriteStuffWithMeta>>(emptyList())
    val cartBeiListStateFlow: StateFlow<List<FavoriteStuffWithMeta>> = _cartBeiListStateFlow

    /**
     * Stored trimmed; an empty keyword lets every row through publish.
     */
    private var keyword = ""
    private val _filteredCartBeiList = MutableStateFlow<List<FavoriteStuffWithMeta>>(emptyList())
    val filteredCartBeiList: StateFlow<List<FavoriteStuffWithMeta>> = _filteredCartBeiList

    /** Ids of the stuffs that a scan put in the cart list. */
    private val scannedIds = mutableSetOf<Long>()

    /**
     * A default that comes back null leaves its key out of fields rather than storing a null.
     * indatim is the date when the view model is created, and Locale.US keeps its digits ASCII
     * whatever the device locale.
     */
    val cartHeiStateFlow = MutableStateFlow(
        TspHeaderItem(
            fields = listOfNotNull(
                UserDefaultValues.getBusinessInty(IntyType.INVOICE_TYPE_1.code)?.let { "inty" to it.toString() },
                UserDefaultValues.getBusinessInp(null)?.let { "inp" to it.toString() },
                "indatim" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
            ).toMap()
        )
    )

    val cartLoadingStateFlow = MutableStateFlow(CartLoadingState.None)
    val cartLoadingMessage = MutableStateFlow<String?>(null)

    /**
     * Once the buffer is full, trySend in onCodeScanned fails and that code is dropped.
     */
    private val scannedCodeChannel = Channel<String>(Channel.BUFFERED)
    val scannedCodeChannelReceiver = scannedCodeChannel.receiveAsFlow()

    /**
     * Conflated, so a scroll target that has not been read is replaced by the newest one.
     */
    private val cartAbsentFavoriteStuff = Channel<Pair<FavoriteStuffWithMeta, Int>?>(Channel.CONFLATED)
    /** The row to scroll to after a scan: the stuff and its position in the cart list. */
    val cartAbsentFavoriteStuffChannel = cartAbsentFavoriteStuff.receiveAsFlow()

    private val messages = Channel<String>(Channel.BUFFERED)
    val messageChannel = messages.receiveAsFlow()

    /** One channel per step, with no replay, so an old press never moves the form again. */
    private val nextPressedChannels = InvoiceSubmitDestinations.entries.associateWith {
        MutableSharedFlow<Pair<InvoiceSubmitDestinations, InvoiceSubmitEvents.NextPressed>?>(extraBufferCapacity = 1)
    }
    val nextPressedChannelsReceiver: Map<InvoiceSubmitDestinations, MutableSharedFlow<Pair<InvoiceSubmitDestinations, InvoiceSubmitEvents.NextPressed>?>> =
        nextPressedChannels

    private val navigation = Channel<InvoiceSubmitDestinations>(Channel.BUFFERED)
    /** A step that was valid and moves the form on. */
    val navigationChannel = navigation.receiveAsFlow()

    private val itemObjectLists = mutableMapOf<String, List<Any?>>()

    var savedInvoice: TspRepository.SavedInvoice? = null
        private set

    init {
        loadCart()
        viewModelScope.launch {
            repository.scanResults.collect { result ->
                setLoadingWithMessage(null)
                val stuff = result.stuff
                if (stuff == null) {
                    // An unknown code only shows a message; the rows stay as they were.
                    messages.send(application.getString(R.string.stuff_not_found, result.code))
                    return@collect
                }
                // Remembered so the next loadCart keeps this row, even when it is neither a shown
                // favourite nor in the cart.
                scannedIds.add(stuff.recyclerListId)
                if (_cartBeiListStateFlow.value.none { it.recyclerListId == stuff.recyclerListId }) {
                    _cartBeiListStateFlow.value = _cartBeiListStateFlow.value + stuff
                }
                // The keyword is cleared so the scanned row is in the filtered list that its
                // position is taken from.
                keyword = ""
                publish()
                val row = _cartBeiListStateFlow.value.first { it.recyclerListId == stuff.recyclerListId }
                // The position counts category header rows, because it is looked up in
                // categorize's output. For example, with categories shown, the first stuff of the
                // first category is at 1. indexOfFirst gives -1 if the row is not there.
                cartAbsentFavoriteStuff.send(row to CartListViewModel.categorize(filteredCartBeiList.value, userConfigEntity)
                    .indexOfFirst { it is CategorizedUiItem.StuffItem && it.stuff.recyclerListId == stuff.recyclerListId })
            }
        }
    }

    /** Rebuilds the cart list from the favourites and settings, keeping what is in the cart and what was scanned. */
    fun loadCart() {
        // Example: favourites are [A, B], B is in the cart as B', and C was scanned earlier. Then
        // shown is [A, B], kept is [B', C] and the new list is [A, B', C]. With favourites hidden,
        // the list is just [B', C].
        val favorites = repository.favoriteStuffs()
        userAllFavoriteStuffs = favorites
        val current = _cartBeiListStateFlow.value
        val kept = current.filter { it.isInCart || it.recyclerListId in scannedIds }
        val shown = if (userConfigEntity.configMeta.showFavoriteStuffsInCart == true) favorites else emptyList()
        _cartBeiListStateFlow.value = shown.map { fav -> kept.find { it.recyclerListId == fav.recyclerListId } ?: fav } +
            kept.filter { k -> shown.none { it.recyclerListId == k.recyclerListId } }
        publish()
    }

    fun filterBeiListByKeyword(keyword: String) {
        this.keyword = keyword.trim()
        publish()
    }

    private fun publish() {
        // A row matches when any of its non-null name, sstid or magnetCode texts contains the
        // keyword, ignoring case.
        _filteredCartBeiList.value = _cartBeiListStateFlow.value.filter {
            keyword.isEmpty() || listOfNotNull(
                it.favoriteStuffEntity.favSstt, it.favoriteStuffEntity.refStuff?.sstt,
                it.favoriteStuffEntity.refStuff?.sstid, it.favoriteStuffEntity.magnetCode,
            ).any { text -> text.contains(keyword, ignoreCase = true) }
        }
    }

    /** Replaces the row (or adds it) and recomputes the header's totals. */
    fun updateBei(stuff: FavoriteStuffWithMeta) {
        val list = _cartBeiListStateFlow.value
        // Rows are matched by recyclerListId; a row not in the list is appended at the end.
        _cartBeiListStateFlow.value = if (list.any { it.recyclerListId == stuff.recyclerListId }) {
            list.map { if (it.recyclerListId == stuff.recyclerListId) stuff else it }
        } else list + stuff
        publish()
        // Totals use only in-cart items, and calculateTotalValues gives each item a pair. tbill
        // sums both parts, tvam only the second, and tdis the items' dis with null as 0. Example:
        // pairs (100, 9) and (50, 4.5) with dis 5 and null give tbill 163.5, tvam 13.5 and tdis
        // 5.0.
        val totals = cartItems().map { GoldUseCase.calculateTotalValues(it) to (it.dis ?: 0.0) }
        cartHeiStateFlow.value = cartHeiStateFlow.value.copy(
            tbill = totals.sumOf { it.first.first + it.first.second },
            tdis = totals.sumOf { it.second },
            tvam = totals.sumOf { it.first.second },
        )
    }

    /**
     * True when any row is in the cart, whatever its amounts.
     */
    fun hasBeiListNonZeroAmount(): Boolean =
        _cartBeiListStateFlow.value.any { it.isInCart }

    /** The items in the cart. */
    private fun cartItems() = _cartBeiListStateFlow.value.filter { it.isInCart }.mapNotNull { it.favoriteStuffEntity.refStuff }

    fun setLoadingWithMessage(message: String?) {
        cartLoadingMessage.value = message
        cartLoadingStateFlow.value = if (message == null) CartLoadingState.None else CartLoadingState.Loading
    }

    fun onCodeScanned(code: String) {
        scannedCodeChannel.trySend(code)
    }

    fun sendNextPressed(destination: InvoiceSubmitDestinations) {
        // getValue cannot miss, as the map has an entry for every destination.
        nextPressedChannels.getValue(destination).tryEmit(destination to InvoiceSubmitEvents.NextPressed)
    }

    fun navigateNext(destination: InvoiceSubmitDestinations) {
        navigation.trySend(destination)
    }

    fun sendValidationResult(destination: InvoiceSubmitDestinations, valid: Boolean) {
        // An invalid result sends nothing, so the form stays on its step.
        if (valid) navigateNext(destination)
    }

    fun updateHeiFromForminator(stateFlowMap: Map<String, MutableStateFlow<String>>) {
        // Takes each state flow's current text. A key in the map overwrites the same field, and
        // other fields are kept.
        cartHeiStateFlow.value = cartHeiStateFlow.value.let { hei -> hei.copy(fields = hei.fields + stateFlowMap.mapValues { it.value.value }) }
    }

    fun updateBuyerInfo(buyerName: String?, buyerPhone: String?) {
        cartHeiStateFlow.value = cartHeiStateFlow.value.copy(buyerName = buyerName, buyerPhone = buyerPhone)
    }

    fun updateItemObjectList(key: String, objectList: List<Any?>) {
        itemObjectLists[key] = objectList
    }

    /** Saves the invoice's items in the cart with status "InsertedInDb". */
    fun saveInvoice(): TspRepository.SavedInvoice =
        repository.saveInvoice(
            cartHeiStateFlow.value,
            cartItems(),
            "InsertedInDb",
        ).also { savedInvoice = it }
}
