/*
 * Passes media-tab requests to UserRepo. Images and videos share one call told apart by MediaType,
 * and news takes an optional tag.
 */
package com.gt.vestatexpo.ui.media

import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.MediaResponse
import com.gt.vestatexpo.data.model.MediaType
import com.gt.vestatexpo.data.model.NewsResponse
import com.gt.vestatexpo.data.repo.UserRepo
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class MediaViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {

    fun getImages(start: Int): Flowable<MediaResponse> = userRepo.getMedia(start, MediaType.image)

    fun getVideos(start: Int): Flowable<MediaResponse> = userRepo.getMedia(start, MediaType.video)

    /**
     * A null tag is passed through as is, and BlogFragment uses it to get an unfiltered list.
     */
    fun getNews(start: Int, tag: String?): Flowable<NewsResponse> = userRepo.getNews(start, tag)
}
