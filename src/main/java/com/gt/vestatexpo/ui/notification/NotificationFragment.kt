/*
 * Shows the notification list screen. The view gets an HTML-formatted toolbar title, then the
 * fragment observes the view model's LiveData and fills the RecyclerView with a
 * NotificationAdapter. The fragment is also the adapter's click listener, so a tapped item is
 * bundled and handed to the host activity for navigation. Back navigation, screen tracking and
 * item navigation all cast the activity to MainActivity, so this fragment must be hosted there.
 */
package com.gt.vestatexpo.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.NotificationModel
import com.gt.vestatexpo.ui.adapter.NotificationAdapter
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment(), NotificationAdapter.OnclickListener {

    private val viewModel: NotificationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.activity_notification, container, false)
        val title = v.findViewById<TextView>(R.id.toolbarTitle)
        title.text = fromHtml(getString(R.string.notification_str))
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNotification()
        // requireView is safe here because onViewCreated runs only after onCreateView has returned
        // the view.
        val back = requireView().findViewById<View>(R.id.back_arrow)
        back.click {
            (activity as MainActivity).onBackPressed()
        }
        (activity as MainActivity).trackScreen("NotificationFragment",NotificationFragment::class.java.simpleName)
    }

    private fun getNotification() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed; a
        // recreated view observes the same cached LiveData again and gets the last value without a
        // new request.
        viewModel.getNotification().observe(viewLifecycleOwner, Observer {
            // The progress bar is hidden on the first response. An error emits null and shows a
            // toast.
            view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            if (it == null) {
                context?.showToast(getString(R.string.error))
                return@Observer
            }
            // A new adapter is built on each non-null emission, with this fragment as its listener
            // so taps reach onItemClicked.
            requireView().findViewById<RecyclerView>(R.id.notificationRV).adapter =
                NotificationAdapter(it.data.notifications, this)
        })
    }

    override fun onItemClicked(notificationModel: NotificationModel) {
        // bundleOf accepts the model only if NotificationModel is Parcelable or Serializable;
        // otherwise it throws at runtime.
        val bundle = bundleOf("extra-intent" to notificationModel)
        (activity as MainActivity).navigateToDestination(R.id.notificationDetailsFragment,bundle)
    }

}
