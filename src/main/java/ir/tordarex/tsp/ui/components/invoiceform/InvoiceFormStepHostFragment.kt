package ir.tordarex.tsp.ui.components.invoiceform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ir.tordarex.tsp.R

/** Holds the form's steps in its child fragment manager, so that they are grandchildren of [InvoiceFormContainerFragment]. */
class InvoiceFormStepHostFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_invoice_form_step_host, container, false)
}
