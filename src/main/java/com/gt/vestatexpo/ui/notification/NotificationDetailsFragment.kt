/*
 * Shows one notification, handed over in the fragment arguments as a Parcelable under
 * "extra-intent". Its title and body are rendered from HTML and passed to openHyperLink, and its
 * image is loaded when it has one. Each display sends tracking events and reports the screen to
 * MainActivity.
 */
package com.gt.vestatexpo.ui.notification

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.NotificationModel
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.load
import com.gt.vestatexpo.utils.openHyperLink
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationDetailsFragment : Hilt_NotificationDetailsFragment() {

    private val viewModel: NotificationViewModel by viewModels()
    private var model: NotificationModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_notification_details, container, false)
        // The toolbar title is set at inflation, before onViewCreated fills in the content.
        view.findViewById<TextView>(R.id.toolbarTitle).text =
            fromHtml(getString(R.string.notification_str))
        MyApplication().sendTrackerEvent(
            11,
            NotificationDetailsFragment::class.java.simpleName
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = arguments?.getParcelable("extra-intent")
        // If the argument is missing, model is null and the string template renders the literal
        // text "null" instead of an empty field.
        requireView().findViewById<TextView>(R.id.contentTV).text = fromHtml("${model?.body}")
        requireView().findViewById<TextView>(R.id.titleTV).text = fromHtml("${model?.title}")
        openHyperLink(requireView().findViewById(R.id.contentTV))
        openHyperLink(requireView().findViewById(R.id.titleTV))
        // Without an image URL, the ImageView keeps whatever its layout gives it.
        model?.image?.let { url ->
            requireView().findViewById<ImageView>(R.id.mainIV).load(url)
        }

        requireView().findViewById<View>(R.id.back_arrow).click {
            (activity as MainActivity).onBackPressed()
        }
        // Lets a long body scroll inside the TextView itself.
        requireView().findViewById<TextView>(R.id.contentTV).movementMethod = ScrollingMovementMethod()

        // This is the screen's second tracking event and carries the notification title, which
        // reads "null" when no model arrived.
        MyApplication().sendTrackerEvent(
            11,
            "Notification With Title Viewed : ${model?.title}"
        )
        (activity as MainActivity).trackScreen(
            NotificationDetailsFragment::class.java.simpleName,
            NotificationDetailsFragment::class.java.simpleName
        )
    }
}
