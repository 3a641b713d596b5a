/*
 * Lists companies in a RecyclerView, loaded once from ExpoViewModel when the view is created,
 * leaving out those tagged "Auditorium". Whether the load succeeds or fails, the progress bar is
 * hidden, and a failure also shows an error toast. Tapping a company navigates through
 * MainActivity to companyStockFragment, with the company in the bundle under "extra-intent". The
 * subscription is registered with an AutoDisposable bound to the view lifecycle before the load
 * starts. The fragment must be hosted by MainActivity, since it casts its activity for tracking
 * and navigation.
 */
package com.gt.vestatexpo.ui.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.CompanyModel
import com.gt.vestatexpo.ui.adapter.StockAdapter
import com.gt.vestatexpo.ui.expo.ExpoFragment
import com.gt.vestatexpo.ui.expo.ExpoViewModel
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StockFragment: Hilt_StockFragment(), StockAdapter.OnCountryClicked {

    /**
     * viewModels() scopes this ExpoViewModel to this fragment rather than sharing it with the
     * activity.
     */
    private val viewModel: ExpoViewModel by viewModels()
    private val autoDisposable = AutoDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // The toolbar title is set at inflation time, so it is in place before any data arrives.
       return inflater.inflate(R.layout.fragment_stock, container, false).apply {
            findViewById<TextView>(R.id.toolbarTitle).apply {
                text = getString(R.string.dev_store_str)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens before getCompanies so that the subscription added there falls under
        // this view's lifecycle.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        getCompanies()
        view.findViewById<View>(R.id.back_arrow).apply {
            click(this) {
                // Back navigation is delegated to the activity's normal back handling.
                requireActivity().onBackPressed()
            }
        }
        (activity as MainActivity).trackScreen("StockFragment", ExpoFragment::class.java.simpleName)
    }

    private fun getCompanies() {
        // The subscription is disposed with the view, so no response arrives after it is gone.
        viewModel.getCompanies().subscribe({
            view?.findViewById<ProgressBar>(R.id.mProgressBar)?.apply {
                gone(this)
            }
            // Auditorium entries are not listed as stores
            val filterCompanies = it.data.filter { company ->
                company.tag != "Auditorium"
            }
            view?.findViewById<RecyclerView>(R.id.newsRV)?.apply {
                // A new adapter is built from the filtered list, with this fragment receiving item
                // taps through onClick.
                adapter = StockAdapter(filterCompanies, this@StockFragment)
            }
        }, {
            // The toast is skipped when the fragment has no context.
            context?.let { context -> showToast(context, getString(R.string.error)) }
            view?.findViewById<ProgressBar>(R.id.mProgressBar)?.apply {
                gone(this)
            }
        }).also(autoDisposable::add)
    }

    override fun onClick(companyModel: CompanyModel?) {
        // A null companyModel is still put into the bundle under the same key.
        val bundle = bundleOf("extra-intent" to companyModel)
        (activity as MainActivity).navigateToDestination(R.id.companyStockFragment, bundle)
    }
}
