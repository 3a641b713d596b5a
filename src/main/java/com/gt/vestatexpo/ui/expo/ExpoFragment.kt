/*
 * Shows the exhibition's list of companies and opens a chosen company's page. When the view is
 * created, it loads companies through ExpoViewModel into a RecyclerView whose ExpoAdapter reports
 * clicks back to this fragment. A click looks up that company's URL and launches WebViewActivity
 * with it. Both Rx subscriptions go into an AutoDisposable bound to the view lifecycle, so binding
 * must happen before loading. Global Constants flags are written when a page opens and when the
 * view is destroyed.
 */
package com.gt.vestatexpo.ui.expo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.ui.adapter.ExpoAdapter
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.WebViewActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.MyApplication
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExpoFragment : Hilt_ExpoFragment(), ExpoAdapter.OnCountryClicked {
    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes for as long as the fragment does.
     */
    private val viewModel: ExpoViewModel by viewModels()
    private val autoDisposable = AutoDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_expo, container, false)
        view.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.offers_exhibition_str)
        // Reports the screen title as both tracker arguments every time the view is inflated.
        MyApplication().sendTrackerEvent(
            getString(R.string.offers_exhibition_str),
            getString(R.string.offers_exhibition_str)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before getCompanies runs, so the load subscription joins a holder that is already
        // tied to the view lifecycle rather than the fragment's.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        getCompanies()

        requireView().findViewById<View>(R.id.back_arrow).click {
            (activity as MainActivity).onBackPressed()
        }

        (activity as MainActivity).trackScreen(
            "CompaniesFragment",
            ExpoFragment::class.java.simpleName
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets a shared global flag each time this view is torn down, including when the user
        // navigates back.
        Constants.isFromCompanies = true
    }

    private fun getCompanies() {
        // On success, hides the spinner and fills the list, passing this fragment as the adapter's
        // click callback. On failure, shows an error toast and also hides the spinner.
        viewModel.getCompanies().subscribe(
            {
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                requireView().findViewById<RecyclerView>(R.id.newsRV).adapter =
                    ExpoAdapter(it.data, this)
            }, {
                context?.showToast(getString(R.string.error))
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }
        ).also(autoDisposable::add)
    }

    /**
     * The adapter hands back a tag, which is used as the company name for the URL lookup.
     */
    override fun onClick(tag: String) {
        openCompanyPage(tag)
    }

    private fun openCompanyPage(tag: String) {
        MyApplication().sendTrackerEvent(11, "Expo With Tag Vested : $tag")
        viewModel.getCompanyUrl(tag).subscribe(
            {
                // Cleared on every successful lookup, before the page is launched.
                Constants.IS_BOOTH_ZOOM = false

                // context is null once the fragment is detached, and then the result is dropped
                // and nothing opens.
                context?.run {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("extra-intent", it.data.connexUrl)
                    // SINGLE_TOP reuses a WebViewActivity that is already at the top of the stack
                    // instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }, {
                context?.run {
                    showToast(getString(R.string.error))
                }
            }
        ).also(autoDisposable::add)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the repo's stored language on every resume, so returning from another screen
        // keeps the chosen locale.
        Lingver.getInstance().setLocale(requireContext(), viewModel.getCurrentLang()!!)
    }
}
