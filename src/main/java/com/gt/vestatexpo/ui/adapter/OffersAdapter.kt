/*
 * Lists offers as cards with a picture, an HTML-formatted title and company name, and forwards
 * taps to the OnclickListener. addData appends to the internal list and redraws all rows; each
 * bind sets click actions on the card and its overlay, then fills the card through
 * ViewHolder.bind. Offers whose end date isOldData judges old get a visible overlay.
 */
package com.gt.vestatexpo.ui.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.data.model.OfferModel
import com.gt.vestatexpo.databinding.OffersSingleItemBinding
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOldData
import com.gt.vestatexpo.utils.load
import com.gt.vestatexpo.utils.visible

class OffersAdapter(private var onclickListener: OnclickListener) :
    RecyclerView.Adapter<OffersAdapter.ViewHolder>() {
    private var offerList = listOf<OfferModel>().toMutableList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder.from(parent)

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<OfferModel>) {
        offerList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = offerList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is only logged, leaving the row partly bound with stale
        // content from its last use; an offer with neither videos nor images clears the picture.
        try {
            // The card and the overlay share one action, so a tap on either reports the same
            // offer.
            holder.binding.root.click {
                onclickListener.onItemClicked(offerList[position])
            }

            holder.binding.overLayView.click {
                onclickListener.onItemClicked(offerList[position])

            }
            holder.bind(offerList[position])
        } catch (e: Exception) {
            Log.i("grand", "onBindViewHolder: " + e.message)
        }
    }

    class ViewHolder(val binding: OffersSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Inflates without attaching to parent, leaving RecyclerView to add the row itself.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = OffersSingleItemBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(offerModel: OfferModel) {
            binding.apply {
                // A video takes precedence: the first video's preview is shown with the play icon;
                // otherwise the first image, or null for an empty list, goes to load and the play
                // icon is removed from layout.
                if (offerModel.videos.isNotEmpty()) {
                    playIV.visible()
                    mainOfferV.load((offerModel.videos[0]).preview)
                } else {
                    playIV.gone()
                    mainOfferV.load(offerModel.images.firstOrNull())
                }
                titleOffers.text = offerModel.title.fromHtml()
                bodyOffers.text = offerModel.company.name?.fromHtml()
                // INVISIBLE rather than GONE keeps the overlay's layout space; the picture's color
                // filter is cleared only on this path.
                if (isOldData(offerModel.endAt)) {
                    overLayView.visibility = View.VISIBLE
                } else {
                    overLayView.visibility = View.INVISIBLE
                    mainOfferV.clearColorFilter()

                }

            }
        }

    }

    interface OnclickListener {
        fun onItemClicked(offerModel: OfferModel)
    }
}
