/*
 * Shows a fixed list of saved invoices in a RecyclerView, one ItemDraftedInvoiceBinding card per
 * invoice. The list is taken once in the constructor, and each bind fills the card's date, item
 * count, total and status tag from the invoice at that position.
 */
package ir.tordarex.tsp.ui.components.drafts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.tordarex.data.repository.TspRepository.SavedInvoice
import ir.tordarex.tsp.R
import ir.tordarex.tsp.databinding.ItemDraftedInvoiceBinding
import ir.tordarex.tsp.utils.formatRials
import ir.tordarex.tsp.utils.showStatusTag
import java.text.DateFormat
import java.util.Date

class DraftedInvoicesAdapter(private val invoices: List<SavedInvoice>) :
    RecyclerView.Adapter<DraftedInvoicesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemDraftedInvoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDraftedInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = invoices.size

    /**
     * The date is formatted from invoice.time as epoch milliseconds, in the device locale, with a
     * medium date and a short time. The count and total are inserted into string resources.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val invoice = invoices[position]
        val context = root.context
        textViewInvoiceDate.text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(invoice.time))
        textViewItemCount.text = context.getString(R.string.drafts_item_count, invoice.itemCount)
        textViewTotalBill.text = context.getString(R.string.drafts_total_bill, invoice.tbill.formatRials(context))
        textViewStatusTag.showStatusTag(invoice.status)
    }
}
