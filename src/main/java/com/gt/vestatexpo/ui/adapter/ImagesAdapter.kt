/*
 * Lists image thumbnails; tapping one loads it into the shared mainIV passed in by the caller and
 * tells the ImageListener whether a video should be shown. The list and mainIV stay fixed for the
 * adapter's life.
 */
package com.gt.vestatexpo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.load

class ImagesAdapter(private val imageList: List<String>,
                    val mainIV: ImageView, var listener: ImageListener,var hasVideo:Boolean = false) :
    RecyclerView.Adapter<ImagesAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.images_single_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each thumbnail loads the same URL that a tap later puts into mainIV.
        holder.itemView.findViewById<ImageView>(R.id.mainIV).load(imageList[position])

        holder.itemView.click {
                mainIV.load(imageList[position])
                // Only when hasVideo is set does the first thumbnail stand for the video: tapping
                // position 0 calls showVideo, any other position, e.g. 2, calls hideVideo.
                if (!hasVideo) listener.hideVideo()
                else {
                    if (position == 0) {
                        listener.showVideo()
                    } else {
                        listener.hideVideo()
                    }
                }

        }
    }

    interface ImageListener {
        fun hideVideo()
        fun showVideo()
    }
}
