/*
 * Keeps the app's local data: the stuff catalogue, parsed once from assets, and the favourites,
 * settings and saved invoices kept in the private "tsp" shared preferences. Favourite lists and
 * scan lookups both read the lazily built catalogue. Scan lookups are pushed to scanResults
 * instead of being returned, so a screen must already be collecting when fetchByMagnetCode runs,
 * or the result is dropped. Saved invoices live in one JSON array string that each save reads and
 * rewrites in full.
 */
package ir.tordarex.data.repository

import android.content.Context
import ir.tordarex.data.model.domain.TspBodyItem
import ir.tordarex.data.model.domain.TspHeaderItem
import ir.tordarex.data.model.entity.FavoriteStuffCategoryEntity
import ir.tordarex.data.model.entity.FavoriteStuffEntity
import ir.tordarex.data.model.entity.FavoriteStuffWithMeta
import ir.tordarex.data.model.entity.StockEntity
import ir.tordarex.data.model.entity.UserConfigEntity
import ir.tordarex.data.model.entity.UserConfigMeta
import ir.tordarex.domain.user.defaults.UserDefaultValues
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONArray
import org.json.JSONObject

/** The device's own data: the shipped stuff catalogue (assets/stuffs.json), favourites, settings and saved invoices. */
class TspRepository(private val context: Context) {

    data class ScanResult(val code: String, val stuff: FavoriteStuffWithMeta?)

    data class SavedInvoice(
        val id: Long, val time: Long, val status: String, val itemCount: Int,
        val tbill: Double, val tdis: Double, val tvam: Double, val setm: String?,
    )

    private val prefs = context.getSharedPreferences("tsp", Context.MODE_PRIVATE)

    /** Lookups of scanned codes; the invoice form collects them. */
    val scanResults = MutableSharedFlow<ScanResult>(extraBufferCapacity = 16)

    /**
     * Built on first access and then kept; a missing asset, id, sstid, sstt or stock throws from
     * that access. A missing categoryId reads as 0 and gives a null category.
     */
    val catalogue: List<FavoriteStuffWithMeta> by lazy {
        val root = JSONObject(context.assets.open("stuffs.json").bufferedReader().use { it.readText() })
        val categories = root.getJSONArray("categories").objects()
            .associate { it.getLong("id") to FavoriteStuffCategoryEntity(it.getLong("id"), it.getString("name")) }
        root.getJSONArray("stuffs").objects().map {
            FavoriteStuffWithMeta(
                FavoriteStuffEntity(
                    id = it.getLong("id"),
                    magnetCode = it.optString("magnetCode"),
                    refStuff = TspBodyItem(sstid = it.getString("sstid"), sstt = it.getString("sstt"), vra = it.optDouble("vra", 0.0)),
                ),
                StockEntity(it.getInt("stock")),
                categories[it.optLong("categoryId")],
            )
        }
    }

    /** Marked favourite ids; before the user marks any, the whole catalogue is favourite. */
    var favoriteIds: Set<Long>
        get() = prefs.getStringSet(FAVORITES, null)?.map { it.toLong() }?.toSet() ?: catalogue.map { it.recyclerListId }.toSet()
        set(value) = prefs.edit().putStringSet(FAVORITES, value.map { it.toString() }.toSet()).apply()

    /**
     * A stored empty set means no favourites, because only an absent key falls back to the whole
     * catalogue; results keep catalogue order.
     */
    fun favoriteStuffs(): List<FavoriteStuffWithMeta> = favoriteIds.let { ids -> catalogue.filter { it.recyclerListId in ids } }

    fun fetchByMagnetCode(code: String) {
        // Only the comparison uses the trimmed code; the result keeps the code as scanned, and the
        // first matching entry wins.
        scanResults.tryEmit(ScanResult(code, catalogue.find { it.favoriteStuffEntity.magnetCode == code.trim() }))
    }

    /**
     * Unset switches fall back to UserDefaultValues and unset numbers to 0; numbers pass through
     * Float, so 0.1 reads back as 0.10000000149011612.
     */
    var userConfig: UserConfigEntity
        get() = UserConfigEntity(
            UserConfigMeta(
                showFavoriteStuffsInCart = prefs.getBoolean(SHOW_FAVORITES, UserDefaultValues.favoriteStuffEnabledByDefault),
                showCategorizedStuffsInCart = prefs.getBoolean(SHOW_CATEGORIES, UserDefaultValues.showCategoryEnabledByDefault),
                inventoryManagementEnabled = prefs.getBoolean(INVENTORY, UserDefaultValues.stockManagementEnabledByDefault),
                userBros = prefs.getFloat(BROS, 0f).toDouble(),
                userSpro = prefs.getFloat(SPRO, 0f).toDouble(),
                userConsfee = prefs.getFloat(CONSFEE, 0f).toDouble(),
            )
        )
        set(value) = with(value.configMeta) {
            // Every key is written, with nulls stored as false or 0, so later reads stop using
            // UserDefaultValues.
            prefs.edit()
                .putBoolean(SHOW_FAVORITES, showFavoriteStuffsInCart == true)
                .putBoolean(SHOW_CATEGORIES, showCategorizedStuffsInCart == true)
                .putBoolean(INVENTORY, inventoryManagementEnabled == true)
                .putFloat(BROS, (userBros ?: 0.0).toFloat())
                .putFloat(SPRO, (userSpro ?: 0.0).toFloat())
                .putFloat(CONSFEE, (userConsfee ?: 0.0).toFloat())
                .apply()
        }

    /** Saves the invoice (header, items, settlement) with [status]; newest first in [savedInvoices]. */
    fun saveInvoice(hei: TspHeaderItem, items: List<TspBodyItem>, status: String): SavedInvoice {
        // id and time are both clock readings taken at saving; null totals become 0, and setm
        // comes from the header fields.
        val invoice = SavedInvoice(
            System.currentTimeMillis(), System.currentTimeMillis(), status, items.size,
            hei.tbillOrZero, hei.tdis ?: 0.0, hei.tvam ?: 0.0, hei.fields["setm"],
        )
        // Buyer entries replace form keys of the same name; put drops null values, and a NaN or
        // infinite total throws JSONException, so nothing is saved.
        val json = JSONObject().put("id", invoice.id).put("time", invoice.time).put("status", status)
            .put("tbill", invoice.tbill).put("tdis", invoice.tdis).put("tvam", invoice.tvam).put("setm", invoice.setm)
            .put("header", JSONObject(hei.fields + listOfNotNull(hei.buyerName?.let { "buyerName" to it }, hei.buyerPhone?.let { "buyerPhone" to it })))
            .put("items", JSONArray(items.map {
                JSONObject().put("sstid", it.sstid).put("sstt", it.sstt).put("am", it.quantity).put("fee", it.fee).put("dis", it.dis)
                    .put("vra", it.vra).put("bros", it.bros).put("spro", it.spro).put("consfee", it.consfee)
            }))
        // Appends to the stored array and writes the whole array back.
        prefs.edit().putString(INVOICES, invoicesJson().put(json).toString()).apply()
        return invoice
    }

    /**
     * Sorted newest first whatever the stored order; an absent setm reads as empty and becomes
     * null.
     */
    fun savedInvoices(): List<SavedInvoice> = invoicesJson().objects().map {
        SavedInvoice(
            it.getLong("id"), it.getLong("time"), it.getString("status"), it.getJSONArray("items").length(),
            it.getDouble("tbill"), it.getDouble("tdis"), it.getDouble("tvam"), it.optString("setm").ifEmpty { null },
        )
    }.sortedByDescending { it.time }

    /**
     * When nothing is stored yet, it starts from an empty array.
     */
    private fun invoicesJson() = JSONArray(prefs.getString(INVOICES, "[]"))

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private companion object {
        const val FAVORITES = "favorite_stuff_ids"
        const val SHOW_FAVORITES = "show_favorite_stuffs_in_cart"
        const val SHOW_CATEGORIES = "show_categorized_stuffs_in_cart"
        const val INVENTORY = "inventory_management_enabled"
        const val BROS = "user_bros"
        const val SPRO = "user_spro"
        const val CONSFEE = "user_consfee"
        const val INVOICES = "invoices"
    }
}
