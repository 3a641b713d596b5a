/*
 * Shows one offer passed in the fragment arguments: its HTML title and content, a main image or
 * video preview, an image strip, and a button that either reports expiry or opens a bottom sheet
 * for contact details. The sheet calls back through sendOffer, which posts those details with the
 * offer's id and company tag via the view model, shows a toast, dismisses the sheet and opens any
 * returned url in a web view. The video url picked in onViewCreated is shared by the play button
 * and the image adapter.
 */
package com.gt.vestatexpo.ui.offer

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.OfferModel
import com.gt.vestatexpo.ui.adapter.ImagesAdapter
import com.gt.vestatexpo.ui.inventory.AreaBottomSheet
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.VideoPlayerActivity
import com.gt.vestatexpo.ui.main.WebViewActivity
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOldData
import com.gt.vestatexpo.utils.load
import com.gt.vestatexpo.utils.openHyperLink
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_offers_details.*

@AndroidEntryPoint
class OffersDetailsFragment : Hilt_OffersDetailsFragment(), ImagesAdapter.ImageListener,
    OffersBottomSheet.OffersListener {

    private val viewModel: OffersViewModel by viewModels()

    // Read from the "extra-intent" argument in onViewCreated; if it is missing, every field read
    // through it is null.
    private var model: OfferModel? = null

    // Set only when the first video has a preview image, so it stays null for offers without a
    // previewable video.
    private var mVideoUrl: String? = null

    // Kept so that sendOffer can dismiss the sheet on both success and error.
    var offersBottomSheet: OffersBottomSheet? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_offers_details, container, false)
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.offers_str)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = arguments?.getParcelable("extra-intent")
        contentTV.text = fromHtml(model?.content.toString())
        titleOffersTV.text = fromHtml(model?.title.toString())
        titleOffersTV.openHyperLink()
        contentTV.openHyperLink()

        // With no videos, the first image (if any) becomes the main picture; otherwise the first
        // video's preview is loaded and the play button is shown.
        if(model?.videos.isNullOrEmpty()){
            model?.images?.firstOrNull()?.let { mainIV.load(it) }
        }else{
            model?.videos?.get(0)?.preview?.let {
                mainIV.load(it)
                mVideoUrl = model?.videos?.get(0)?.url
                vedioPreviowIB.visible()
            }
        }

        // Must run after the video branch because it reads mVideoUrl; the adapter receives mainIV
        // so it can change the main picture.
        model?.images?.let { images ->
            imagesRV.adapter =
                ImagesAdapter(
                    images,
                    mainIV,
                    this,
                    mVideoUrl != null
                )
        }
        back_arrow.click {
            (activity as MainActivity).onBackPressed()
        }
        // A sheet that the system restored (e.g. after a rotation) gets this fragment as its
        // listener again.
        offersBottomSheet = parentFragmentManager.findFragmentByTag(AreaBottomSheet.TAG) as? OffersBottomSheet
        // The tag here matches the one used in showOffersBottomSheet; the safe cast leaves the
        // field null when no sheet or another fragment type holds that tag.
        offersBottomSheet?.attachListener(this)
        getOffersBtn.click {
            // A null endAt makes the button do nothing; otherwise isOldData decides between the
            // expiry dialog and the sheet.
            model?.endAt?.let { endAt ->
                if(isOldData(endAt))
                {
                    showEndOffersMessage()
                }
                else{
                    showOffersBottomSheet()
                }
            }
        }

        MyApplication().sendTrackerEvent(11, "Offers With Title Viewed : " + model?.title)

        (activity as MainActivity)
            .trackScreen(
                OffersFragment::class.java.simpleName,
                OffersFragment::class.java.simpleName
            )


        vedioPreviowIB.click {
            context?.let {
                val intent = Intent(it, VideoPlayerActivity::class.java)
                intent.putExtra("extra-intent", mVideoUrl)
                it.startActivity(intent)
            }
        }

    }

    private fun showEndOffersMessage() {
        val builder : android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.this_offer_expired))
        builder.setPositiveButton(getString(R.string.okStr)) { dialog, which ->
            // Dismiss the alert dialog when the OK button is clicked
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showOffersBottomSheet() {
        offersBottomSheet = OffersBottomSheet.newInstance()
        offersBottomSheet?.show(parentFragmentManager, AreaBottomSheet.TAG)
        // A new sheet is created on each tap, and the listener is attached right after show so
        // that sendOffer reaches this fragment.
        offersBottomSheet?.attachListener(this@OffersDetailsFragment)
    }

    // Both callbacks check context before showing a toast, so nothing is shown if the fragment is
    // no longer attached.
    override fun sendOffer(email: String?, firstName: String?, lastName: String?, phone: String?) {
        viewModel.sendOffers(
            email,
            firstName,
            lastName,
            phone,
            model?.company?.tag,
            model?.id
        )
            .subscribe(
                {
                    context?.showToast(getString(R.string.callYouSoon))
                    offersBottomSheet?.dismiss()
                    // A null body or a null url skips the web view; SINGLE_TOP reuses an existing
                    // WebViewActivity at the top of the stack.
                    it.body()?.url?.let { url ->
                        context?.let { ctx ->
                            ctx.startActivity(
                                Intent(
                                    ctx,
                                    WebViewActivity::class.java
                                )
                                    .putExtra("extra-intent", url)
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            )
                        }
                    }
                },
                {
                    context?.showToast(getString(R.string.error))
                    offersBottomSheet?.dismiss()
                }
            )
    }

    // Listener callbacks toggle the play button over the main image.
    override fun showVideo() {
        vedioPreviowIB.visible()
    }

    override fun hideVideo() {
        vedioPreviowIB.gone()
    }

}
