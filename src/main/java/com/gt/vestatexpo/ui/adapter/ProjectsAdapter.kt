/*
 * Shows a list of CompanyModel items as image tiles. Each row is inflated from stock_single_item,
 * and its mainIV view gets the item's icon through the load extension. A tap hands that item to
 * the OnCountryClicked callback the caller supplies.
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

class ProjectsAdapter(
    private val companyList: List<CompanyModel>,
    private var onCountryClick: OnCountryClicked
): RecyclerView.Adapter<ProjectsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView, which throws
        // if the view already has a parent.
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
            // The item passed is the one at the position seen when this row was bound. companyList
            // is never changed here, so that index stays valid.
            onCountryClick.onClick(companyList[position])
        }
    }

    interface OnCountryClicked {
        fun onClick(companyModel: CompanyModel?)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)



}
