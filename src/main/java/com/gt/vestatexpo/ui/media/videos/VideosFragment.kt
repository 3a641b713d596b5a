/*
 * Shows a paged list of videos: each page is requested from MediaViewModel by offset and appended
 * to MediaVideosAdapter, and tapping an item opens VideoPlayerActivity with that item's file.
 * Three fields carry the paging state between calls: mStartPagingAt is the offset of the next
 * page, mTotalCount is the total from the last response, and isLoading blocks overlapping
 * requests. onViewCreated loads the first page itself, and later pages are requested from the
 * PaginationScrollListener callback.
 */
package com.gt.vestatexpo.ui.media.videos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.MediaResponse
import com.gt.vestatexpo.ui.adapter.MediaVideosAdapter
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.VideoPlayerActivity
import com.gt.vestatexpo.ui.media.MediaViewModel
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.PaginationScrollListener
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint
class VideosFragment : Hilt_VideosFragment(), MediaVideosAdapter.OnclickListener {

    private val viewModel: MediaViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    private lateinit var adapter: MediaVideosAdapter
    /**
     * Holds the offset of the next page to request; as a notNull delegate it throws if read before
     * onViewCreated sets it to 0.
     */
    private var mStartPagingAt by Delegates.notNull<Int>()
    private var mTotalCount = 0
    private var isLoading = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_videos, container, false)
        MyApplication().sendTrackerEvent(
            11,
            VideosFragment::class.java.simpleName
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any request is made, so every subscription added later is tied to this
        // view's lifecycle.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        mStartPagingAt = 0
        adapter = MediaVideosAdapter(this)
        // The adapter must exist before getVideos runs, because the success callback appends to
        // it.
        requireView().findViewById<RecyclerView>(R.id.videosRV).adapter = adapter
        getVideos()
        requireView().findViewById<RecyclerView>(R.id.videosRV)
            .addOnScrollListener(object : PaginationScrollListener() {
                override fun loadMoreItems() {
                    // mTotalCount stays zero until the first successful response, and no page is
                    // asked for while another is loading.
                    if (!isLoading && mStartPagingAt < mTotalCount) {
                        getVideos()
                    }
                }
            })
    }

    private fun getVideos() {
        if (context?.isOnline() == false) {
            context?.showToast(getString(R.string.no_internet_connection))
            return
        }
        (activity as MainActivity).hideKeyboard()
        // Set only after the offline check, so a request that never starts leaves the flag false;
        // doFinally clears it after either success or error.
        isLoading = true
        viewModel.getVideos(mStartPagingAt)
            .doFinally { isLoading = false }
            .subscribe({
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                adapter.addData(it.data?.media!!)
                mTotalCount = it.data?.totalCount!!
                // Advances one page: with a page length of 10 and a total of 25, offsets 0, 10 and
                // 20 are requested, then 30 is not below 25 and no more pages load.
                mStartPagingAt += Constants.PAGING_LENGTH
            }, {
                context?.showToast(getString(R.string.error))
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    /**
     * Passes the item's file to VideoPlayerActivity under the "extra-intent" key; nothing happens
     * when the fragment has no context.
     */
    override fun onItemClicked(mediaModel: MediaResponse.Data.Media) {
        context?.let {
            val intent = Intent(it, VideoPlayerActivity::class.java)
            intent.putExtra("extra-intent", mediaModel.file)
            it.startActivity(intent)
        }
    }

}
