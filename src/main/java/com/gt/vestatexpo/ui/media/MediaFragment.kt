/*
 * Builds the media screen: it inflates the binding, sends a tracker event, then joins a ViewPager
 * to a TabLayout. The tab labels come from a fixed list of string resources.
 */
package com.gt.vestatexpo.ui.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.gt.vestatexpo.R
import com.gt.vestatexpo.databinding.FragmentMediaBinding
import com.gt.vestatexpo.ui.adapter.MediaPagerAdapter
import com.gt.vestatexpo.utils.MyApplication
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tabs over MediaPagerAdapter's three pages: blogs, images, videos.
 */
@AndroidEntryPoint
class MediaFragment : Hilt_MediaFragment() {
    lateinit var binding: FragmentMediaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaBinding.inflate(inflater, container, false)
        MyApplication().sendTrackerEvent(11, MediaFragment::class.java.simpleName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list order must match the adapter's page order, so position 2 shows videos_str. A
        // fourth page would throw IndexOutOfBoundsException.
        val titles = listOf(R.string.blogs_str, R.string.images_str, R.string.videos_str)
        binding.viewPager.adapter = MediaPagerAdapter(requireActivity())
        // attach comes after the adapter is set, since TabLayoutMediator needs one at that point
        // and throws otherwise.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(titles[position])
        }.attach()
    }
}
