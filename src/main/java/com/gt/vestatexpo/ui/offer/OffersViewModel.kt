/*
 * Passes offer paging, offer submission and user-data reads straight through to the injected
 * UserRepo, with no caching or transformation, leaving subscription and error handling to the
 * caller.
 */
package com.gt.vestatexpo.ui.offer

import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.BaseResponse
import com.gt.vestatexpo.data.model.OffersResponse
import com.gt.vestatexpo.data.model.UserData
import com.gt.vestatexpo.data.repo.UserRepo
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import retrofit2.Response

class OffersViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {

    fun getOffers(start: Int): Flowable<OffersResponse> {
        return userRepo.getOffers(start)
    }

    /**
     * Returns the raw Retrofit Response, so callers must check the HTTP status themselves; every
     * nullable field is forwarded unchanged.
     */
    fun sendOffers(
        email: String?, firstName: String?, lastName: String?, phone: String?, company: String?,
        offerId: String?
    ): Flowable<Response<BaseResponse>> {
        return userRepo.sendOffers(email, firstName, lastName, phone, company, offerId)
    }

    fun getUserData(): UserData = userRepo.getUserData()
}
