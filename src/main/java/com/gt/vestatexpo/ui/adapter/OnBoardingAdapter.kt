/*
 * Shows one image per string in the list given to addData, which swaps in that list and redraws
 * every row.
 */
package com.gt.vestatexpo.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.utils.load
import javax.inject.Singleton

@Singleton
class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingAdapter.ViewHolder>() {
     class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Stays unset until addData runs; getItemCount reports 0 until then, so onBindViewHolder is
     * never asked for a position while it is unset.
     */
    private lateinit var imageList: List<String>

    @SuppressLint("NotifyDataSetChanged")
    fun addData(imageList: List<String>) {
        /**
         * Keeps the caller's list object itself, so each bind shows what that list holds at that
         * time.
         */
        this.imageList = imageList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.on_boarding_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (::imageList.isInitialized) imageList.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.image)
        image.load(imageList[position])
    }
}
