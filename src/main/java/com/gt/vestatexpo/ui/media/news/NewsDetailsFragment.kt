/*
 * Shows one news item that arrives as a parcelable argument under "extra-intent". The title,
 * company name and content are rendered from HTML with openHyperLink applied, and a header shows
 * either the first image or the first video's preview. A play button opens VideoPlayerActivity
 * with the first video's URL, and the back arrow calls MainActivity's onBackPressed. Tracker
 * events are sent when the view is created and after the item is bound, and the second one
 * includes the title. Both the back arrow and the screen tracking cast the host activity to
 * MainActivity.
 */
package com.gt.vestatexpo.ui.media.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.NewsModel
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.VideoPlayerActivity
import com.gt.vestatexpo.ui.media.MediaViewModel
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.load
import com.gt.vestatexpo.utils.openHyperLink
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsDetailsFragment : Hilt_NewsDetailsFragment() {
    /**
     * Set in onViewCreated and read again later by the play button's click listener.
     */
    private lateinit var model: NewsModel

    private val viewModel: MediaViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a binding class, so every view below is found by its id.
        val view = inflater.inflate(R.layout.fragment_news_details, container, false)
        view.findViewById<TextView>(R.id.toolbarTitle)
            .setText(fromHtml(getString(R.string.media_str)))
        // Sends event code 11 each time the view is created.
        MyApplication().sendTrackerEvent(
            11,
            NewsDetailsFragment::class.java.simpleName
        )
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The item must be stored under "extra-intent", which is the same key this screen uses for
        // the URL it passes to the player.
        model = arguments?.getParcelable("extra-intent")!!
        requireView().findViewById<TextView>(R.id.contentNewsDetailsTV)
            .setText(fromHtml(model.content.toString()))
        requireView().findViewById<TextView>(R.id.developerTV)
            .setText(model.company?.name?.let { fromHtml(it) })
        requireView().findViewById<TextView>(R.id.titleTV)
            .setText(fromHtml(model.title.toString()))
        requireView().findViewById<TextView>(R.id.contentNewsDetailsTV).openHyperLink()
        requireView().findViewById<TextView>(R.id.developerTV).openHyperLink()
        requireView().findViewById<TextView>(R.id.titleTV).openHyperLink()
        // If there are no videos, the else branch below loads this same first image again; if the
        // first video has a preview, the preview replaces it.
        if (!model.images.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.mainIV)
                .load(model.images?.get(0))
        }
        requireView().findViewById<View>(R.id.back_arrow).click {
            (activity as MainActivity).onBackPressed()
        }
        // The listener is always attached, but the button is only made visible when the first
        // video has a preview.
        requireView().findViewById<View>(R.id.playIV).click {
            context?.let {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                intent.putExtra("extra-intent", model.videos!![0].url)
                it.startActivity(intent)
            }
        }
        // Example: videos holds one entry with a null preview and images is [a]. The image a
        // loaded above stays, and visible() is never called on the play button.
        if (!model.videos.isNullOrEmpty()) {
            val video = model.videos?.get(0)
            val preview = video?.preview
            if (preview != null) {
                requireView().findViewById<ImageView>(R.id.mainIV).load(preview)
                requireView().findViewById<View>(R.id.playIV).visible()
            }
        } else if (!model.images.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.mainIV).load(model.images?.get(0))
        }


        (activity as MainActivity).trackScreen(
            "NewsDetailsFragment",
            NewsDetailsFragment::class.java.simpleName
        )
        // Also sends event code 11, this time with the title; a null title shows up in the text as
        // "null".
        MyApplication().sendTrackerEvent(
            11,
            "New With Title Viewed : ${model.title}"
        )
    }



}
