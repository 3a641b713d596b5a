/*
 * Shows a paged list of media images. onViewCreated sets up the adapter, asks for the first page
 * and attaches a scroll listener that asks for more. getImages requests the page at mStartPagingAt
 * from the view model, appends its media to the adapter, stores the total count and moves the
 * offset forward by Constants.PAGING_LENGTH. isLoading and mTotalCount stop a new request while
 * one is running or once the total is reached. Each subscription goes into autoDisposable, which
 * is tied to the view lifecycle.
 */
package com.gt.vestatexpo.ui.media.images

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.MediaResponse
import com.gt.vestatexpo.databinding.FragmentImagesBinding
import com.gt.vestatexpo.ui.adapter.MediaImagesAdapter
import com.gt.vestatexpo.ui.media.MediaViewModel
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.PaginationScrollListener
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

@AndroidEntryPoint
class ImagesFragment : Hilt_ImagesFragment(), MediaImagesAdapter.OnclickListener {
    private val viewModel: MediaViewModel by viewModels()
    /**
     * Holds every page subscription and releases them with the view lifecycle it is bound to in
     * onViewCreated.
     */
    private val autoDisposable = AutoDisposable()
    private lateinit var adapter: MediaImagesAdapter
    /**
     * Offset of the next page to request; onViewCreated sets it before getImages first reads it.
     */
    private var mStartPagingAt: Int by Delegates.notNull()
    /**
     * Zero until the first page succeeds, so the scroll guard asks for nothing before that.
     */
    private var mTotalCount = 0
    /**
     * Set when a request starts and cleared in doFinally, so the scroll listener skips overlapping
     * requests.
     */
    private var isLoading = false
    lateinit var binding: FragmentImagesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImagesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before getImages so even the first subscription is released with this view.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        // Reset for each new view, together with a fresh adapter, so a recreated view starts again
        // from the first page.
        mStartPagingAt = 0
        adapter = MediaImagesAdapter(this)
        binding.imagesRV.adapter = adapter
        getImages()
        binding.imagesRV.addOnScrollListener(object :
            PaginationScrollListener(){
            override fun loadMoreItems() {
                // Example with a total of 45 and a paging length of 20: pages load at 0, 20 and
                // 40, then the offset becomes 60, which is not below 45, so loading stops.
                if (!isLoading && mStartPagingAt< mTotalCount){
                    getImages()
                }
            }
        })
    }

    private fun getImages() {
        when {
            // A detached fragment (no context) still requests the next page
            context?.isOnline() != false -> {
                isLoading = true
                // doFinally clears the flag after both success and error, so a failed page can be
                // asked for again by scrolling.
                viewModel.getImages( mStartPagingAt).doFinally { isLoading = false }.subscribe({response ->
                    view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                    adapter.addData(response.data?.media!!)
                    mTotalCount=response.data?.totalCount!!
                    // The offset only moves forward on success, so after an error the same page is
                    // requested again.
                    mStartPagingAt+=Constants.PAGING_LENGTH
                }, { error ->
                    context?.showToast(getString(R.string.error))
                    view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                }).also(autoDisposable::add)
            }
            else -> {
                // When offline no request is made and the offset stays where it was.
                context?.showToast(getString(R.string.no_internet_connection))
            }
        }
    }

    override fun onItemClicked(mediaModel: MediaResponse.Data.Media) {
    }

}
