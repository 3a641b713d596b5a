/*
 * Lists inventory offers, each with HTML-rendered title and location and either a video preview
 * with a play icon or a still image. The caller fills the list through addData and may empty it
 * with emptyList; a tapped row's Inventory goes to OnCountryClicked. All binding runs inside a
 * try, so a failure is logged and the row is left as far as it got.
 */
package com.gt.vestatexpo.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.Inventory
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.load
import com.gt.vestatexpo.utils.visible

/**
 * The list defaults to empty, so callers pass the listener by name and fill rows through addData.
 */
class InventoryAdapter(
    private val inventoryList:MutableList<Inventory> =  mutableListOf(),
    private var onCountryClick: OnCountryClicked
) :
    RecyclerView.Adapter<InventoryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.inventory_single_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Empties only the backing list; no notify is made here, so the shown rows follow on the next
     * addData call.
     */
    fun emptyList(){
        inventoryList.clear()
    }
    /**
     * An empty list clears everything, any other list is appended: 4 held plus 3 gives 7, 4 held
     * plus none gives 0.
     */
    fun addData(list: List<Inventory>) {
        if (list.isEmpty()){
            this.inventoryList.clear()
        }else{
            this.inventoryList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return inventoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val inventory = inventoryList[position]
            // A null title or location sets the text to null, clearing what a recycled row showed.
            holder.itemView.findViewById<TextView>(R.id.titleOffers).text = inventory.title?.let { fromHtml(it) }
            holder.itemView.findViewById<TextView>(R.id.locationTV).text = inventory.location?.let { fromHtml(it) }
            holder.itemView.click {
                onCountryClick.onClick(inventoryList[position])
            }

            // A video preview wins over the still image; if the first video has no preview, the
            // picture is cleared and the play icon hidden.
            if (inventory.videos?.isNotEmpty() == true) {
                inventory.videos?.get(0)?.apply {
                    val playIV = holder.itemView.findViewById<ImageView>(R.id.playIV)
                    if (this.preview != null) playIV.visible() else playIV.gone()
                    holder.itemView.findViewById<ImageView>(R.id.mainOfferV).load(this.preview)
                }
            } else {
                holder.itemView.findViewById<ImageView>(R.id.playIV).gone()
                // A null image clears what a recycled view showed before.
                holder.itemView.findViewById<ImageView>(R.id.mainOfferV).load(inventory.image)

            }
        }catch (e:Exception){
            Log.e("Enventory Event : ",e.message.toString())
        }

    }

    interface OnCountryClicked {
        fun onClick(inventoryModel:Inventory)
    }
}
