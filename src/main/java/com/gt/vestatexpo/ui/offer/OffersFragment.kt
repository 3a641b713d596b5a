/*
 * Shows offers in a paged list and opens the details screen when one is tapped. onViewCreated
 * resets the paging offset, attaches a new adapter, loads the first page and installs a scroll
 * listener that asks for further pages. getOffers subscribes to the view model's stream and, on
 * success, appends the items, records the server's total and moves the offset forward. isLoading,
 * mStartPagingAt and mTotalCount are shared between the scroll listener and getOffers to decide
 * whether another request may start.
 */
package com.gt.vestatexpo.ui.offer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.OfferModel
import com.gt.vestatexpo.databinding.FragmentOffersBinding
import com.gt.vestatexpo.ui.adapter.OffersAdapter
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.PaginationScrollListener
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint
class OffersFragment : Hilt_OffersFragment(), OffersAdapter.OnclickListener {

    lateinit var binding: FragmentOffersBinding
    private val viewModel: OffersViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    /**
     * Offset sent with each request; Delegates.notNull throws if it is read before onViewCreated
     * assigns it, so getOffers must not run earlier. After two successful pages it equals 2 ×
     * Constants.PAGING_LENGTH.
     */
    private var mStartPagingAt by Delegates.notNull<Int>()
    private lateinit var adapter: OffersAdapter
    /**
     * Set only when a page loads successfully; zero until then, so no scroll asks for more before
     * the first page has arrived.
     */
    private var mTotalCount = 0
    /**
     * Blocks overlapping requests while scroll callbacks repeat; doFinally clears it after either
     * success or error.
     */
    private var isLoading = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        binding.toolbarLayout.toolbarTitle.text = fromHtml(getString(R.string.offers_str))

        MyApplication().sendTrackerEvent(11, OffersFragment::class.java.simpleName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions are tied to the view's lifecycle rather than the fragment's, since the
        // fragment can outlive its view.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        // Reset because the adapter below is new and empty, so paging restarts from the first
        // page.
        mStartPagingAt = 0
        binding.toolbarLayout.backArrow.click {
            (activity as MainActivity).onBackPressed()
        }
        adapter = OffersAdapter(this)
        binding.offersRV.adapter = adapter
        getOffers()
        binding.offersRV.addOnScrollListener(object : PaginationScrollListener() {
            override fun loadMoreItems() {
                // With mTotalCount 25, an offset of 20 loads again, but an offset of 30 stops
                // paging.
                if (!isLoading && mStartPagingAt < mTotalCount)
                    getOffers()
            }
        })
        (activity as MainActivity).trackScreen(
            "OffersFragment",
            OffersFragment::class.java.simpleName
        )
    }


    private fun getOffers() {
        // Only an explicit false stops the request; a null context is not false, so the request
        // goes ahead.
        if (context?.isOnline() == false) {
            context?.showToast(getString(R.string.no_internet_connection))
            return
        }
        isLoading = true
        viewModel.getOffers(mStartPagingAt)
            .doFinally { isLoading = false }
            .subscribe({ response ->
                binding.mProgressBar?.gone()
                adapter.addData(response.offersData.offerModels)
                mTotalCount = response.offersData.totalCount
                // Advanced only on success, so a failed page is requested again at the same offset
                // on the next scroll.
                mStartPagingAt += Constants.PAGING_LENGTH
            }, { error ->
                Log.i("grand", "error: ${error.message}")
                context?.showToast(getString(R.string.error))
                binding.mProgressBar?.gone()
            }).also(autoDisposable::add)
    }

    override fun onItemClicked(offerModel: OfferModel) {
        // The tapped offer is passed to the details destination under the "extra-intent" key.
        val bundle = bundleOf("extra-intent" to offerModel)
        (activity as MainActivity).navigateToDestination(R.id.offersDetailsFragment, bundle)
    }
}
