/*
 * Shows a bottom sheet with two text fields for a lower and an upper bound. Submitting with both
 * fields filled passes the raw text to the attached AreaClickListener, then closes the sheet.
 * Submitting with either field empty only closes it. The listener must be attached through
 * attachListener before submit, or nothing is delivered.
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

class AreaBottomSheet: BottomSheetDialogFragment() {

    companion object {
        val TAG = "ActionBottomDialog"
        fun newInstance() =
            AreaBottomSheet()
    }

    /**
     * Stays null until attachListener is called. While it is null, a filled submit still dismisses
     * the sheet but delivers nothing.
     */
    private var mListener: AreaClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(R.layout.area_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.submitButton).apply {
            click(this) {
                // Both bounds are required; otherwise just close the sheet
                if (requireView().findViewById<EditText>(R.id.minPriceTV).text.isEmpty() or requireView().findViewById<EditText>(R.id.maxPriceTV).text.isEmpty()) {
                    // Only truly empty text counts: min "100" with max "" closes here with no
                    // callback, but a single space counts as filled.
                    dismiss()
                } else {
                    // Both values go out as unparsed strings, and min is not compared with max, so
                    // "900" and "100" are delivered in that order.
                    mListener?.let { listener ->
                        listener.onAreaChange(
                            requireView().findViewById<EditText>(R.id.minPriceTV).text.toString(),
                            requireView().findViewById<EditText>(R.id.maxPriceTV).text.toString())
                    }
                    dismiss()
                }
            }
        }
    }

    /**
     * Each call replaces the previously attached listener.
     */
    fun attachListener(areaClickListener: AreaClickListener) {
        mListener = areaClickListener
    }

    interface AreaClickListener {
        fun onAreaChange(min: String, max: String)
    }
}
