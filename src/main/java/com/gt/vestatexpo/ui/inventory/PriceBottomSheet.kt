/*
 * Shows a bottom sheet that collects a minimum and a maximum value from two text fields. On
 * submit, if both are non-empty, it hands their text to the PriceClickListener set through
 * attachListener and then dismisses. Otherwise it dismisses at once. A caller that never attaches
 * a listener gets a sheet that closes without reporting anything.
 */
package com.gt.vestatexpo.ui.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gt.vestatexpo.R
import com.gt.vestatexpo.utils.click

class PriceBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val TAG = "ActionBottomDialog"
        fun newInstance() =
            PriceBottomSheet()
    }

    /**
     * Remains null unless attachListener runs first. A null listener means the values are dropped
     * on submit.
     */
    private var mListener: PriceClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the dialog fragment places it.
        return inflater.inflate(R.layout.price_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.submitButton).apply {
            click(this) {
                // Both bounds are required; otherwise just close the sheet
                if (requireView().findViewById<EditText>(R.id.minPriceTV).text.isEmpty() or requireView().findViewById<EditText>(R.id.maxPriceTV).text.isEmpty()) {
                    // Reached when either field has length zero; for example, "" and "5000" closes
                    // without a callback, while whitespace-only text passes the check.
                    dismiss()
                } else {
                    // The strings are passed unchanged, with no number parsing or ordering check
                    // between min and max.
                    mListener?.let { listener ->
                        listener.onPriceChange(
                            requireView().findViewById<EditText>(R.id.minPriceTV).text.toString(),
                            requireView().findViewById<EditText>(R.id.maxPriceTV).text.toString())
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * Overwrites any listener attached earlier.
     */
    fun attachListener(priceClickListener: PriceClickListener) {
        mListener = priceClickListener
    }

    interface PriceClickListener {
        fun onPriceChange(min: String, max: String)
    }
}
