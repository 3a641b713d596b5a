/*
 * Shows a fixed list of companies as logo tiles, loading each logo into the row's image view and
 * reporting the tapped company's tag through OnCountryClicked. The list is given at construction
 * and never changes, so no notify calls are made.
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

class ExpoAdapter(
    private val companyList: List<CompanyModel>,
    private var onCountryClick: OnCountryClicked
) :
    RecyclerView.Adapter<ExpoAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.expo_single_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return companyList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.mainIV)
            .load(companyList[position].logo)
        holder.itemView.click {
            // The position captured at bind time picks the company; its tag, not the whole model,
            // goes to the listener.
            onCountryClick.onClick(companyList[position].tag)
        }

    }

    interface OnCountryClicked {
        fun onClick(tag: String)
    }
}
