/*
 * Shows a paged, searchable list of news items and opens a detail screen when one is tapped. The
 * first page loads when the view is created, the scroll listener asks for further pages, and a
 * debounced search box restarts paging with a tag filter. Each request goes through getNews, which
 * passes the current offset and tag to the view model, appends or replaces adapter rows, and
 * advances the offset. The fields mStartPagingAt, mTotalCount, isLoading and mTag are the paging
 * state shared by these three paths.
 */
package com.gt.vestatexpo.ui.media.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.NewsModel
import com.gt.vestatexpo.databinding.FragmentNewsBinding
import com.gt.vestatexpo.ui.adapter.BlogsAdapter
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.media.MediaViewModel
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.PaginationScrollListener
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import com.jakewharton.rxbinding4.widget.queryTextChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment(), BlogsAdapter.OnclickListener {
    private val viewModel: MediaViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    lateinit var binding: FragmentNewsBinding
    private lateinit var adapter: BlogsAdapter
    /**
     * Offset of the next page to request; the notNull delegate makes any read before onViewCreated
     * assigns it throw IllegalStateException.
     */
    private var mStartPagingAt by Delegates.notNull<Int>()
    // Written on the main thread, read by the search filter on the debounce thread.
    @Volatile private var mTag: String? = null
    /**
     * Total item count from the last successful response; it stays 0 until one arrives.
     */
    private var mTotalCount = 0
    /**
     * Set before each request and cleared in doFinally, which runs on success, on error and on
     * disposal alike.
     */
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_news,
            container,
            false
        )


        binding.toolbarLayout.toolbarTitle.text = getString(R.string.media_str).fromHtml()

        MyApplication().sendTrackerEvent(11,NewsFragment::class.java.simpleName)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any subscription is added, so each later subscription follows the view
        // lifecycle.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        // Reset on every view creation, because a recreated view also gets a new empty adapter.
        mStartPagingAt = 0

        binding.toolbarLayout.backArrow.click {
            (activity as MainActivity).onBackPressed()
        }


        adapter = BlogsAdapter(this)
        binding.newsRV.adapter = adapter

        getNews()


        binding.newsRV.addOnScrollListener(object : PaginationScrollListener() {
            override fun loadMoreItems() {
                // mTotalCount is only assigned when a page arrives, so scrolling before the first
                // response succeeds asks for nothing, and neither does one while a page loads.
                if (!isLoading && mStartPagingAt < mTotalCount) {
                    getNews()
                }
            }

        })

        val searchViewId = binding.searchViewId

        searchViewId.queryTextChanges()
            .skipInitialValue()
            .debounce(600, TimeUnit.MILLISECONDS)
            .filter { queryText -> queryText.isNotEmpty() || mTag != null }
            .distinctUntilChanged()
            .switchMap { queryText -> Observable.just(queryText) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A new query restarts paging from offset 0, and getNews(true) replaces the list
                // instead of appending to it; a cleared query drops the tag.
                mStartPagingAt = 0
                mTag = it.toString().ifEmpty { null }
                getNews(true)
            }, {
                Log.i("grand", "onViewCreated: " + it.message)
            }).also(autoDisposable::add)

        (activity as MainActivity).trackScreen("NewsFragment", NewsFragment::class.java.simpleName)
    }

    private fun getNews(clearData: Boolean = false) {
        // The offline check is skipped when the fragment is detached, and the request is then
        // still made.
        if (context != null) {
            if (!context!!.isOnline()) {
                context!!.showToast(getString(R.string.no_internet_connection))
                return
            }
        }
        // The subscription is disposed with the view, so no reply arrives after the view is gone.
        isLoading = true
        viewModel.getNews(mStartPagingAt,mTag)
            .doFinally { isLoading = false }
            .subscribe({
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                adapter.addData(it.newsData.news, clearData)
                mTotalCount = it.newsData.totalCount
                // With a page length of 10 and a total of 25, offsets 0, 10 and 20 are fetched,
                // and 30 then fails the scroll listener's check, so paging stops.
                mStartPagingAt += Constants.PAGING_LENGTH
            }, {
                // The offset is not advanced on failure, so the next scroll asks for the same page
                // again.
                if (context != null) context!!.showToast(getString(R.string.error))
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }


    override fun onItemClicked(newsModel: NewsModel) {
        // The tapped model travels to the detail destination in the bundle under the key
        // extra-intent.
        val bundle = bundleOf("extra-intent" to newsModel)
        (activity as MainActivity).navigateToDestination(
            R.id.newsDetailsFragment, bundle
        )
    }


}
