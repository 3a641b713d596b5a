/*
 * Gives the main screen its user data and current language. It also offers server calls for device
 * info, the push token and the company URL, each passed straight to UserRepo.
 */
package com.gt.vestatexpo.ui.main

import android.content.Context
import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.CompanyResponse
import com.gt.vestatexpo.data.model.ForgetPasswordResponse
import com.gt.vestatexpo.data.model.UserData
import com.gt.vestatexpo.data.repo.UserRepo
import com.gt.vestatexpo.utils.getDeviceId
import com.gt.vestatexpo.utils.getModuleName
import com.gt.vestatexpo.utils.getModuleType
import com.gt.vestatexpo.utils.getOSType
import com.gt.vestatexpo.utils.getOSVersion
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class MainActivityViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {

    /**
     * Kept for the view model's life only, so device info goes once per screen, not per onStart.
     */
    var isDeviceInfoUpdated = false

    /**
     * Read from the repo on every access; nothing is cached here.
     */
    val userData: UserData
        get() = userRepo.getUserData()

    val currentLang: String?
        get() = userRepo.getCurrentLang()

    /**
     * Callers ignore the result, so the request is subscribed here; errors are ignored.
     */
    fun switchLanguage() {
        userRepo.switchLanguage().subscribe({ }, { })
    }

    /**
     * The device id comes from the context, and the other four values come from helper functions.
     * The Flowable is returned without subscribing, so the caller handles subscribing and errors.
     */
    fun setDeviceInfo(context: Context): Flowable<ForgetPasswordResponse> {
        return userRepo.setDeviceInfo(
            getDeviceId(context), getModuleName(), getModuleType(), getOSVersion(), getOSType()
        )
    }

    fun setFirebaseToken(token: String, context: Context): Flowable<ForgetPasswordResponse> {
        return userRepo.setFirebaseToken(token, context)
    }

    fun clearUserData() {
        userRepo.clearUserData()
    }

    /**
     * The name is sent as given; no check or trimming happens here.
     */
    fun getCompanyUrl(name: String): Flowable<CompanyResponse> = userRepo.getCompanyUrl(name)
}
