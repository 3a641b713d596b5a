/*
 * Passes the onboarding screen's tutorial fetch and history save straight through to the user
 * repository.
 */
package com.gt.vestatexpo.ui.onBoarding

import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.TutorialResponse
import com.gt.vestatexpo.data.repo.UserRepo
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class OnBoardingViewModel @Inject constructor(
    private val userRepo : UserRepo
) : ViewModel() {

    /**
     * Returns the repository's Flowable unchanged, and the activity subscribes to it.
     */
    fun getTutorial(): Flowable<TutorialResponse> = userRepo.getTutorial()
    fun saveOnBoardingHistory() = userRepo.saveOnBoardingHistory()

}
