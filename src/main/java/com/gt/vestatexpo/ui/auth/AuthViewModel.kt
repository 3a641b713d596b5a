/*
 * Gives the auth screens one ViewModel that passes login, registration, password reset and
 * device-registration requests to UserRepo and returns its Flowable streams unchanged for callers
 * to subscribe to. The user data, token, device-info flag, onboarding history and login-dialog
 * value are also read and written only through UserRepo, so this class keeps no state of its own.
 */
package com.gt.vestatexpo.ui.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.AuthResponse
import com.gt.vestatexpo.data.model.CountryCodeResponse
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
import retrofit2.Response

class AuthViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {
    fun loginUser(
        email: String,
        password: String
    ): Flowable<Response<AuthResponse>> {
        return userRepo.loginUser(email, password)
    }

    /**
     * fcmToken and profile_pic default to null, so callers may register with only the five
     * required fields. Both are forwarded as given.
     */
    fun registerUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        phone: String,
        fcmToken : String? = null,
        profile_pic : String? = null
    ): Flowable<Response<AuthResponse>> {
        return userRepo.registerUser(email, password, firstName, lastName, phone,fcmToken , profile_pic)
    }

    fun saveUserData(data: UserData) {
        userRepo.saveUserData(data)
    }

    fun clearUserData() {
        userRepo.clearUserData()
    }

    fun saveUserToken(token: String) {
        userRepo.saveUserToken(token)
    }

    /**
     * Unlike forgotPassword, this stream emits the parsed ForgetPasswordResponse rather than the
     * Retrofit Response, so callers do not see the HTTP status.
     */
    fun changePasswordUser(code: String,newPassword:String): Flowable<ForgetPasswordResponse> {
        return userRepo.changePasswordUser(code,newPassword)
    }

    fun forgotPassword(email: String): Flowable<Response<ForgetPasswordResponse>> {
        return userRepo.forgotPassword(email)
    }

    /**
     * Device fields are gathered at call time. Only the device id needs the Context, while the
     * model and OS values come from helpers that take no arguments.
     */
    fun setDeviceInfo(context: Context): Flowable<ForgetPasswordResponse> {
        return userRepo.setDeviceInfo(
            device_id = getDeviceId(context),
            model_name = getModuleName(),
            model_type = getModuleType(),
            os_version = getOSVersion(),
            os_type = getOSType()
        )
    }

    fun isDeviceInfoUpdated(): Boolean {
        return userRepo.isDeviceInfoUpdated()
    }

    fun setDeviceInfoUpdated(flag: Boolean): Boolean {
        return userRepo.setDeviceInfoUpdated(flag)
    }

    fun getCountryCode(): Flowable<CountryCodeResponse> {
        return userRepo.getCountryCode()
    }

    /**
     * Returns whatever UserRepo stores under key, including null when it has nothing.
     */
    fun getStringFromShared(key: String): String? {
        return userRepo.getStringFromShared(key)
    }

    fun getOnBoardingHistory(): String? {
        return userRepo.getOnBoardingHistory()
    }

    fun setLoginDialog() {
        userRepo?.setLoginDialog()
    }

    fun getLoginDialog(): String? {
        return userRepo?.getLoginDialog()
    }
}
