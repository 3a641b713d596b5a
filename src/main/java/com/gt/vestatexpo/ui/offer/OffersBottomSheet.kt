/*
 * Bottom sheet that collects contact details for an offer. On view creation it pre-fills the
 * fields from the view model's user data. On submit it checks connectivity, then validates the
 * fields in a fixed order, and only then passes the four values to the attached OffersListener.
 * The sheet does not send anything itself; the caller creates it with newInstance and supplies the
 * listener through attachListener.
 */
package com.gt.vestatexpo.ui.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gt.vestatexpo.R
import com.gt.vestatexpo.databinding.OfferBottomSheetBinding
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.validateEmail
import com.gt.vestatexpo.utils.validateMobileNumber
import com.gt.vestatexpo.utils.validateName
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OffersBottomSheet : Hilt_OffersBottomSheet() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OfferBottomSheetBinding
    private val viewModel: OffersViewModel by viewModels()

    companion object {
        val TAG: String = "ActionBottomDialog"

        fun newInstance(): OffersBottomSheet {
            return OffersBottomSheet()
        }
    }

    /**
     * Set only through attachListener. While it is null, a valid submit shows the progress bar and
     * calls nothing.
     */
    private var mListener: OffersListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.offer_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
        binding.submitButton.click {
            // When context is null, the connectivity check is skipped and validation still runs;
            // the !! applies only to isOnline's result once context is known to be non-null.
            if (context != null && !context?.isOnline()!!) {
                context?.showToast(getString(com.gt.vestatexpo.R.string.no_internet_connection))
                return@click
            }
            if (validate()) {
                // This sheet never hides the progress bar again, so it stays visible after the
                // listener call.
                binding.mProgressBar.visible()
                // Arguments are passed in the interface's order: email first, then first name,
                // last name and phone.
                mListener?.sendOffer(
                    binding.emailET.text.toString(),
                    binding.firstNameET.text.toString(),
                    binding.lastNameET.text.toString(),
                    binding.phoneET.text.toString()
                )
            }
        }
        binding.cancelButton.click {
            dismiss()
        }
    }

    /**
     * Each field reads from its own getUserData call rather than from one shared result.
     */
    private fun bindData() {
        binding.emailET.setText(viewModel.getUserData().email)
        binding.firstNameET.setText(viewModel.getUserData().first_name)
        binding.lastNameET.setText(viewModel.getUserData().last_name)
        binding.phoneET.setText(viewModel.getUserData().phone)
    }

    /**
     * Checks run in the order first name, last name, email, phone and stop at the first failure,
     * setting that field's error. Errors are cleared only on fields that passed before it.
     * Example: with valid names and a bad email, both name errors are cleared and the email error
     * is set, while an old phone error stays shown.
     */
    private fun validate(): Boolean {
        if (!binding.firstNameET.validateName()) {
            binding.firstNameET.error = getString(com.gt.vestatexpo.R.string.validateNameStr)
            return false
        }
        binding.firstNameET.error = null
        if (!binding.lastNameET.validateName()) {
            binding.lastNameET.error = getString(com.gt.vestatexpo.R.string.validateNameStr)
            return false
        }
        binding.lastNameET.error = null
        if (!binding.emailET.validateEmail()) {
            binding.emailET.error = getString(com.gt.vestatexpo.R.string.validateEmailStr)
            return false
        }
        binding.emailET.error = null
        if (!binding.phoneET.validateMobileNumber()) {
            binding.phoneET.error = getString(com.gt.vestatexpo.R.string.validateMobileStr)
            return false
        }
        binding.phoneET.error = null
        return true
    }


    fun attachListener(offersListener: OffersListener) {
        this.mListener = offersListener
    }

    interface OffersListener {
        /**
         * The parameters are nullable, but this sheet always passes non-null strings from
         * toString.
         */
        fun sendOffer(email: String?, firstName: String?, lastName: String?, phone: String?)
    }
}
