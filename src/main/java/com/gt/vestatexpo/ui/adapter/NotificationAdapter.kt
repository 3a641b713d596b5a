/*
 * Displays a fixed list of notifications, each with an image and a title, and forwards a tapped
 * row's notification to the OnclickListener. The list is supplied once at construction and is not
 * changed here, so the row count stays its size.
 */
package com.gt.vestatexpo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.NotificationModel
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.load

class NotificationAdapter(
    private val notificationList: List<NotificationModel>,
    private var onclickListener: OnclickListener) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_single_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Views are looked up by id on every bind, since this ViewHolder keeps no references to
        // them.
        holder.itemView.findViewById<ImageView>(R.id.notificationIV).load(notificationList[position].image)
        holder.itemView.findViewById<TextView>(R.id.notificationTitleTV).text=notificationList[position].title

        // The click action fetches the notification at the position this row was bound with.
        holder.itemView.click {
            onclickListener.onItemClicked(notificationList[position])
        }

    }

    interface OnclickListener {
        fun onItemClicked(notificationModel: NotificationModel)
    }
}
