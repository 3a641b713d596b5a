/*
 * Backs a three-page ViewPager2 with blog, image and video pages, in that order, creating a fresh
 * fragment whenever the pager asks for a page.
 */
package com.gt.vestatexpo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gt.vestatexpo.ui.media.blogs.BlogFragment
import com.gt.vestatexpo.ui.media.images.ImagesFragment
import com.gt.vestatexpo.ui.media.videos.VideosFragment

class MediaPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> BlogFragment()
            1 -> ImagesFragment()
            2 -> VideosFragment()
            else -> VideosFragment()

        }
    }

    override fun getItemCount(): Int {
        // Fixed at three, so positions 0 to 2 are the only ones requested.
        return 3
    }
}
