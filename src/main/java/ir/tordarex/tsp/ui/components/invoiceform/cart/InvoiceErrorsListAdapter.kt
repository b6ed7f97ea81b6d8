/*
 * Shows a fixed list of error messages, one plain TextView per row, each colored by its
 * ErrorType's color resource. The list is given once at construction and the adapter has no way to
 * change it.
 */
package ir.tordarex.tsp.ui.components.invoiceform.cart

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.tordarex.tsp.R

/** A list of error messages. */
class InvoiceErrorsListAdapter(private val items: List<ErrorListItem>) : RecyclerView.Adapter<InvoiceErrorsListAdapter.ViewHolder>() {

    enum class ErrorType(val colorRes: Int) { ERROR(R.color.failure_text) }

    data class ErrorListItem(val message: String, val type: ErrorType) : java.io.Serializable

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply {
        /**
         * Side padding is the m dimension and top and bottom padding half of it, so 16px gives 16
         * left and right and 8 top and bottom.
         */
        val padding = resources.getDimensionPixelSize(R.dimen.m)
        setPadding(padding, padding / 2, padding, padding / 2)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position].message
        holder.textView.setTextColor(ContextCompat.getColor(holder.textView.context, items[position].type.colorRes))
    }

    override fun getItemCount() = items.size
}
