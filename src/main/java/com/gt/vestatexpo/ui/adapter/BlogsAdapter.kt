/*
 * Shows news items as rows with alternating backgrounds, a video preview or first image, and
 * HTML-rendered title, company name and content. addData fills the list, RecyclerView then binds
 * each row through ViewHolder.bind, and a tap hands that row's NewsModel to the OnclickListener.
 */
package com.gt.vestatexpo.ui.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.data.model.NewsModel
import com.gt.vestatexpo.databinding.BlogsSingleItemBinding
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.fromHtml
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.load
import com.gt.vestatexpo.utils.visible

class BlogsAdapter(
    private var onclickListener: OnclickListener
) :
    RecyclerView.Adapter<BlogsAdapter.ViewHolder>() {

    private var newsData: MutableList<NewsModel> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            BlogsSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * With clearData true the list is replaced, otherwise appended: 10 held plus 5 gives 15 rows.
     * All rows are redrawn either way.
     */
    fun addData(list: List<NewsModel>, clearData: Boolean) {
        if (clearData) {
            newsData.clear()
        }
        newsData.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = newsData.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(newsData[position])
    }


    inner class ViewHolder(val binding: BlogsSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NewsModel) {
            binding.apply {
                // Any exception is logged and swallowed, leaving the row only partly filled.
                try {
                    // Rows alternate: positions 0 and 2 are white, 1 and 3 light grey.
                    if (adapterPosition % 2 == 0) {
                        parentCV.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                    } else {
                        parentCV.setBackgroundColor(Color.parseColor("#E6E6E6"))
                    }
                    binding.root.click {
                        // The item is looked up at tap time by the holder's current position, not
                        // taken from bind's argument.
                        onclickListener.onItemClicked(newsData[position])
                    }

                    // The first video's preview takes the image slot and shows the play icon.
                    if (item.videos.isNotEmpty()) {
                        playIV.visible()
                        mainIV.load(item.videos[0].preview)
                    } else {
                        playIV.gone()
                        // With no image either, the picture is cleared.
                        mainIV.load(item.images.firstOrNull())
                    }

                    titleTV.text = fromHtml(item.title)
                    // A null company name sets the text to null, clearing what a recycled row
                    // showed.
                    developerTV.text = item.company.name?.let { fromHtml(it) }
                    contentTV.text = fromHtml(item.content)

                } catch (e: Exception) {
                    Log.i("grand", "onBindViewHolder: " + e.message)
                }
            }
        }
    }

    interface OnclickListener {
        fun onItemClicked(newsModel: NewsModel)
    }
}
