/*
 * Exposes the user token, the current language and string reads and writes in shared storage to
 * the splash screen by delegating each call directly to UserRepo.
 */
package com.gt.vestatexpo.ui.splash

import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.repo.UserRepo
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val userRepo: UserRepo
) :
    ViewModel() {

    fun getUserToken() = userRepo.getUserToken()
    fun getStringFromShared(langKey: String): String {
        return userRepo.getStringFromShared(langKey)
    }

    fun getCurrentLang() = userRepo.getCurrentLang()
    fun putStringToShared(key: String, value: String) {
        userRepo.putStringToShared(key, value)
    }

}
