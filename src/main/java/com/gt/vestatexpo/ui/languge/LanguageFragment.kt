/*
 * Both layout buttons call setLanguage with a language constant. setLanguage saves the choice
 * through the injected UserRepo, sets the locale with Lingver, then dismisses. Dismissing reaches
 * onDismiss, which calls the host's LanguageListener.
 */
package com.gt.vestatexpo.ui.languge

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.repo.UserRepo
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.click
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Offers English and Arabic; the choice is stored and applied, and the host hears of the dismissal.
 */
@AndroidEntryPoint
class LanguageFragment : Hilt_LanguageFragment() {

    /**
     * Set by the base class during onAttach, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var userRepo: UserRepo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_language, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.englishBtn).click { setLanguage(Constants.EN_LANG) }
        view.findViewById<View>(R.id.arabicBtn).click { setLanguage(Constants.AR_LANG) }
    }

    private fun setLanguage(lang: String) {
        userRepo.setLanguage(lang)
        // requireContext throws if the dialog is no longer attached.
        Lingver.getInstance().setLocale(requireContext(), lang)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also runs when the dialog is closed without a choice. A host that is not a
        // LanguageListener hears nothing.
        super.onDismiss(dialog)
        (activity as? LanguageListener)?.onDismissDialog()
    }

    interface LanguageListener {
        fun onDismissDialog()
    }
}
