/*
 * Binds each CompanyModel to a stock_single_item row and forwards taps to the caller. The row's
 * mainIV view receives the item's icon via load, and the click extension reports the bound item
 * through OnCountryClicked.
 */
package com.gt.vestatexpo.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.CompanyModel
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.load

class StockAdapter(
    private val companyList: List<CompanyModel>,
    private var onCountryClick: OnCountryClicked
): RecyclerView.Adapter<StockAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed only so the layout's params resolve, and attachToRoot stays false
        // because RecyclerView adds the row itself.
        return ViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.stock_single_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return  companyList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.mainIV).load(companyList[position].icon)
        holder.itemView.click {
            onCountryClick.onClick(companyList[position])
        }
    }

    /**
     * The parameter admits null, but this adapter only passes elements of a non-null List, so the
     * value it sends is never null.
     */
    interface OnCountryClicked {
        fun onClick(companyModel: CompanyModel?)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)



}
