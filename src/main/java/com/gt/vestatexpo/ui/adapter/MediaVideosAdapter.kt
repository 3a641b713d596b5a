/*
 * Shows a growing list of media items, each row with a preview picture and a title, and hands the
 * tapped item to the OnclickListener given at construction. Items only enter through addData,
 * which appends to the internal list and redraws every row; rows read from that list by position
 * when bound.
 */
package com.gt.vestatexpo.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.data.model.MediaResponse
import com.gt.vestatexpo.databinding.ItemMediaVideosBinding
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.load

class MediaVideosAdapter(var onclickListener: OnclickListener) :
    RecyclerView.Adapter<MediaVideosAdapter.ViewHolder>() {
    private val mediaList = listOf<MediaResponse.Data.Media>().toMutableList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(ItemMediaVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Appends rather than replaces, so calling it twice with the same two items shows four rows;
     * nothing here ever removes items.
     */
    fun addData(list:List<MediaResponse.Data.Media>){
        mediaList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = mediaList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mediaList[position])
    }

    inner class ViewHolder(val binding: ItemMediaVideosBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(mediaModel: MediaResponse.Data.Media) {
            binding.apply {
                // A null preview or title clears what a recycled row showed before.
                mainIV.load(mediaModel.preview)
                titleTV.text = mediaModel.title
                root.click {
                    onclickListener.onItemClicked(mediaModel)
                }
            }
        }
    }

    interface OnclickListener {
        fun onItemClicked(mediaModel: MediaResponse.Data.Media)
    }
}
