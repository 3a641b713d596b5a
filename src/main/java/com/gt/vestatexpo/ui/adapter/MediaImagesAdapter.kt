/*
 * Shows media images in a list, each row with the media file loaded as a picture and its title
 * below or beside it. Rows come only through addData, and ViewHolder.bind fills one row from a
 * MediaResponse.Data.Media.
 */
package com.gt.vestatexpo.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.data.model.MediaResponse
import com.gt.vestatexpo.databinding.ItemMediaImagesBinding
import com.gt.vestatexpo.utils.load

class MediaImagesAdapter(private var onclickListener: OnclickListener) :
    RecyclerView.Adapter<MediaImagesAdapter.ViewHolder>() {

    private var mediaList: MutableList<MediaResponse.Data.Media> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMediaImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Items are only appended, never replaced; each call redraws all rows, so 6 held plus 6 gives
     * 12.
     */
    fun addData(list: List<MediaResponse.Data.Media>) {
        mediaList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = mediaList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mediaList[position])
    }


    /**
     * Nested, not inner, so it reads nothing from the adapter and sees only the item handed to
     * bind.
     */
    class ViewHolder(val binding: ItemMediaImagesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mediaModel: MediaResponse.Data.Media) {
            binding.apply {

                // A null file or title clears what a recycled view showed before.
                mainIV.load(mediaModel.file)
                titleTV.text = mediaModel.title
            }
        }
    }

    interface OnclickListener {
        fun onItemClicked(mediaModel: MediaResponse.Data.Media)
    }
}
