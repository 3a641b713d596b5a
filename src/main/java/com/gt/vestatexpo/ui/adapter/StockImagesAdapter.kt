/*
 * Displays a list of image strings, each loaded into the mainIV view of an images_single_item row,
 * with no click handling. A null list, which is the default, behaves as an empty one.
 */
package com.gt.vestatexpo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.utils.load

class StockImagesAdapter(
    private val imageList: List<String>? = null

):RecyclerView.Adapter<StockImagesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.images_single_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so RecyclerView requests no binds for it.
        return  imageList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        imageList?.get(position)?.let {
            holder.itemView.findViewById<ImageView>(R.id.mainIV).load(it)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)



}
