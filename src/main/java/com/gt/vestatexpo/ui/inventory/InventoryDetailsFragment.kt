/*
 * Shows the full details of one inventory item passed in the fragment arguments. onCreateView
 * reads the Inventory and sends two tracker events; onViewCreated binds the disposal helper,
 * starts the details request and wires the section headers. When the response arrives, bindDetails
 * fills three snapping image carousels, HTML text fields, a dialable phone number and an optional
 * video. mVideoUrl is shared state: bindDetails sets it, and the video and play handlers read it.
 * syncVisibility fades a section in or out and turns its arrow.
 */
package com.gt.vestatexpo.ui.inventory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.Details
import com.gt.vestatexpo.data.model.Inventory
import com.gt.vestatexpo.ui.adapter.StockImagesAdapter
import com.gt.vestatexpo.ui.expo.ExpoViewModel
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.VideoPlayerActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.load
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InventoryDetailsFragment : Hilt_InventoryDetailsFragment() {
    private val viewModel: ExpoViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    /**
     * Read from the arguments; if absent, the title shows null and the details request is made
     * with a null id.
     */
    private var model: Inventory? = null
    /**
     * Set only when the response has at least one video, and it stays null otherwise, so the video
     * tap shows a toast instead of expanding.
     */
    private var mVideoUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_inventory_details, container, false)
        // The "extra-intent" key must match the key the caller used when building the arguments.
        model = arguments?.getParcelable("extra-intent")
        rootView.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.details_str)


        // Both events are sent each time the view is created, so returning from the back stack
        // sends them again.
        MyApplication().sendTrackerEvent(
            11,
            InventoryDetailsFragment::class.java.simpleName
        )

        MyApplication().sendTrackerEvent(
            11,
            "Inventory With Title Viewed : ${model?.title}"
        )

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before getInventoryDetails so that the subscription it adds is tied to this
        // view's lifecycle.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        getInventoryDetails()
        // Each carousel snaps one image at a time. These snap helpers attach to the RecyclerViews
        // before the adapters are set in bindDetails.
        PagerSnapHelper().attachToRecyclerView(this.view?.findViewById<RecyclerView>(R.id.imagesRV))
        PagerSnapHelper().attachToRecyclerView(this.view?.findViewById<RecyclerView>(R.id.externalImagesRV))
        PagerSnapHelper().attachToRecyclerView(this.view?.findViewById<RecyclerView>(R.id.mapsRV))


        // Each header toggles its own section, and the arrow image passed with it is rotated to
        // match.
        requireView().findViewById<View>(R.id.internalTV).click {
            syncVisibility(requireView().findViewById(R.id.imagesRV), requireView().findViewById(R.id.internalIV))
        }
        requireView().findViewById<View>(R.id.externalTV).click {
            syncVisibility(requireView().findViewById(R.id.externalImagesRV), requireView().findViewById(R.id.externalIV))
        }
        requireView().findViewById<View>(R.id.mapsTV).click {
            syncVisibility(requireView().findViewById(R.id.mapsRV), requireView().findViewById(R.id.mapIV))
        }
        requireView().findViewById<View>(R.id.videoIV).click {
            // The preview can only expand once bindDetails has stored a URL, so a tap before the
            // response arrives also shows the toast.
            if (!mVideoUrl.isNullOrEmpty()) {
                syncVisibility(requireView().findViewById(R.id.previewFL), requireView().findViewById(R.id.videoIV))
            } else {
                context?.showToast(getString(R.string.No_Vedio_Available))
            }
        }
        requireView().findViewById<View>(R.id.back_arrow).click {
            (activity as MainActivity).onBackPressed()
        }
    }

    private fun getInventoryDetails() {
        // The request is disposed with the view, so its callbacks never run without one.
        viewModel.getInventoryDetails(model?.id).subscribe({
            // The progress bar is hidden on both success and error, so it never stays spinning
            // after a reply.
            view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            // A response without data passes null, and the adapters then receive null image lists.
            bindDetails(it?.data?.details)

        }, { error ->
            Log.i("grand", "error: ${error.message}")
            context?.showToast(getString(R.string.error))

            view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
        }).also(autoDisposable::add)
    }

    private fun bindDetails(data: Details?) {
        // The title comes from the item passed in, not from the response.
        requireView().findViewById<TextView>(R.id.titleTV).text = model?.title
        requireView().findViewById<RecyclerView>(R.id.imagesRV).adapter =
            StockImagesAdapter(data?.interiorImages)

        requireView().findViewById<RecyclerView>(R.id.externalImagesRV).adapter =
            StockImagesAdapter(data?.exteriorImages)

        requireView().findViewById<RecyclerView>(R.id.mapsRV).adapter =
            StockImagesAdapter(data?.floorImages)

        // Each field is converted from HTML, and a missing field sets the text to null, which
        // shows empty.
        requireView().findViewById<TextView>(R.id.facilitesTV).text = data?.facilities?.fromHtml()
        requireView().findViewById<TextView>(R.id.descriptionTV).text = data?.desc?.fromHtml()
        requireView().findViewById<TextView>(R.id.areaTV).text = data?.area?.fromHtml()
        requireView().findViewById<TextView>(R.id.priceTV).text = data?.price?.fromHtml()


        requireView().findViewById<TextView>(R.id.phone_TV).text = data?.phone?.fromHtml()

        requireView().findViewById<TextView>(R.id.buaTV).text = data?.builtUpArea?.fromHtml()

        // Tapping the phone number opens the dialer with it
        requireView().findViewById<View>(R.id.phone_TV).click {

                // This reads the displayed text after HTML conversion, and an empty text is not
                // null, so the dialer still opens with an empty number.
                val phoneNumber: CharSequence? = requireView().findViewById<TextView>(R.id.phone_TV).text
                 phoneNumber?.let {
                     val intent: Intent = Intent(Intent.ACTION_DIAL)
                     intent.data = Uri.parse("tel:$phoneNumber")
                     activity?.startActivity(intent)
                 }

        }

            // Only the first video is used; with three videos, only index 0 supplies the URL and
            // the preview.
            data?.videos.takeIf { !it.isNullOrEmpty() }?.let {
            val item = it[0]
            mVideoUrl = item.url
            requireView().findViewById<View>(R.id.videoLayout).visible()
            item.preview?.let { video ->
                requireView().findViewById<ImageView>(R.id.previewIV).load(video)
            }
        }

        // The handler is set whether or not a video exists, and it does nothing while mVideoUrl is
        // null.
        requireView().findViewById<View>(R.id.playIV).click {
            mVideoUrl?.let { url ->
                context?.let {
                    val intent = Intent(it, VideoPlayerActivity::class.java)
                    // The URL is passed under the same "extra-intent" key that the player reads.
                    intent.putExtra("extra-intent", mVideoUrl)
                    it.startActivity(intent)
                }
            }
        }
    }

    // Fades the section in or out and turns its arrow indicator accordingly.
    private fun syncVisibility(v: View, image: ImageView) {
        // The direction depends on the current visibility. A visible section fades to alpha 0 over
        // 200 ms, becomes GONE and turns its arrow to 180. A hidden section animates alpha to 1
        // but only becomes VISIBLE when the animation ends, and its arrow returns to 0.
        if (v.visibility == View.VISIBLE) {
            v.animate().alpha(0f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    v.visibility = View.GONE
                    image.rotation = 180F
                }
            })
        } else {
            v.animate()
                    .alpha(1f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            v.visibility = View.VISIBLE
                            image.rotation = 0F
                        }
                    })
        }
    }


}
