/*
 * Lists PDF entries as cards showing an image, a title and the company name of the entry's
 * project, and reports card taps and contact-icon taps to a ProjectClickListener. The backing list
 * can be passed in or defaults to a new empty one; addData grows or clears it and redraws, while
 * emptyList clears it without redrawing.
 */
package com.gt.vestatexpo.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.Pdf
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.load

class ProjectListAdapter(
    private val pdfList: MutableList<Pdf> = emptyList<Pdf>().toMutableList(),
    private var projectClickListener: ProjectClickListener,
) :
    RecyclerView.Adapter<ProjectListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_project_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * No notify call follows, so the rows on screen stay until the next addData call redraws.
     */
    fun emptyList() {
        pdfList.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<Pdf>) {
        // An empty list means reset: with 3 entries held, addData of 2 gives 5, and addData of
        // none gives 0.
        if (list.isEmpty())
            pdfList.clear()
        else
            pdfList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pdfList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.mainOfferV)
        image.load(pdfList[position].image)

        // A null title or company name clears the previous text on a recycled row.
        holder.itemView.findViewById<TextView>(R.id.titleTV).text = pdfList[position].title

        val company = pdfList[position].project?.company
        holder.itemView.findViewById<TextView>(R.id.devNameTV).text = company?.name
        // findViewById returns null when the row layout has no contactIV, and then no contact
        // action is set.
        holder.itemView.findViewById<ImageView>(R.id.contactIV)?.let {
            it.click {
                projectClickListener.onContactsClicked(pdfList[position])
            }
        }
        holder.itemView.click {
            projectClickListener.onCardClicked(pdfList[position])
        }
    }

    interface ProjectClickListener {
        fun onCardClicked(pdfModel: Pdf)
        fun onContactsClicked(pdfModel: Pdf)
    }
}
