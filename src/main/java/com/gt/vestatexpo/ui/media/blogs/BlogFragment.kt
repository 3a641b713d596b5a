/*
 * Loads news pages from MediaViewModel into BlogsAdapter. It fetches the next page when the list
 * scrolls to its end and reloads from the start when the search text changes. Both paths go
 * through getNews, which advances mStartPagingAt and sets mTotalCount and isLoading; the scroll
 * listener checks these before fetching. A tap opens the details screen through MainActivity.
 */
package com.gt.vestatexpo.ui.media.blogs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.NewsModel
import com.gt.vestatexpo.databinding.FragmentBlogsBinding
import com.gt.vestatexpo.ui.adapter.BlogsAdapter
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.media.MediaViewModel
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.PaginationScrollListener
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import com.jakewharton.rxbinding4.widget.queryTextChanges
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * The news list of the media tabs, paged and searched by tag like NewsFragment.
 */
@AndroidEntryPoint
class BlogFragment : Hilt_BlogFragment(), BlogsAdapter.OnclickListener {
    private val viewModel: MediaViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    lateinit var binding: FragmentBlogsBinding
    private lateinit var adapter: BlogsAdapter
    /**
     * Delegates.notNull: reading this before onViewCreated sets it throws IllegalStateException.
     */
    private var mStartPagingAt by Delegates.notNull<Int>()
    // Written on the main thread, read by the search filter on the debounce thread.
    @Volatile private var mTag: String? = null
    private var mTotalCount = 0
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        // Reset with each new view, since the adapter created below starts empty.
        mStartPagingAt = 0
        adapter = BlogsAdapter(this)
        binding.newsRV.adapter = adapter
        getNews()
        binding.newsRV.addOnScrollListener(object : PaginationScrollListener() {
            override fun loadMoreItems() {
                // Skips while a request is in flight or once the offset reaches the total. For
                // example, with a page length of 10 and 25 items, requests start at 0, 10 and 20;
                // at 30 the check fails.
                if (!isLoading && mStartPagingAt < mTotalCount) getNews()
            }
        })

        // skipInitialValue drops the text emitted on subscribe. An empty query passes the filter
        // only while a tag is set, so clearing a search reloads the full list. debounce waits for
        // 600 ms of quiet off the main thread, hence the observeOn.
        binding.searchViewId.queryTextChanges()
            .skipInitialValue()
            .debounce(600, TimeUnit.MILLISECONDS)
            .filter { queryText -> queryText.isNotEmpty() || mTag != null }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A new tag restarts paging and replaces the list.
                mStartPagingAt = 0
                mTag = it.toString().ifEmpty { null }
                getNews(true)
            }, {
                Log.i("grand", "onViewCreated: " + it.message)
            }).also(autoDisposable::add)
    }

    private fun getNews(clearData: Boolean = false) {
        // With no context the comparison is null == false, so the request still goes ahead.
        if (context?.isOnline() == false) {
            context?.showToast(getString(R.string.no_internet_connection))
            return
        }
        isLoading = true
        viewModel.getNews(mStartPagingAt, mTag)
            .doFinally { isLoading = false }
            .subscribe({
                binding.mProgressBar.gone()
                adapter.addData(it.newsData.news, clearData)
                mTotalCount = it.newsData.totalCount
                // The offset moves by a full page no matter how many items came back. On error it
                // stays put, so the next scroll asks for the same page.
                mStartPagingAt += Constants.PAGING_LENGTH
            }, {
                context?.showToast(getString(R.string.error))
                binding.mProgressBar.gone()
            }).also(autoDisposable::add)
    }

    /**
     * The activity cast throws ClassCastException if the host is not MainActivity.
     */
    override fun onItemClicked(newsModel: NewsModel) {
        val bundle = bundleOf("extra-intent" to newsModel)
        (activity as MainActivity).navigateToDestination(R.id.newsDetailsFragment, bundle)
    }
}
