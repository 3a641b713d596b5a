/*
 * Forwards the account screen's profile, picture, password and stored-data calls straight to
 * UserRepo, adding no state or logic of its own.
 */
package com.gt.vestatexpo.ui.account

import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.AuthResponse
import com.gt.vestatexpo.data.model.UserData
import com.gt.vestatexpo.data.repo.UserRepo
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

class AccountViewModel @Inject constructor(private val userRepo: UserRepo) : ViewModel() {
    /**
     * Returns the repository's Flowable untouched; fcmToken and profile_pic default to null when
     * callers leave them out.
     */
    fun updateProfile(
        email: String,
        firstName: String,
        lastName: String,
        phone: String,
        fcmToken: String? = null,
        profile_pic: String? = null
    ): Flowable<AuthResponse> {
        return userRepo.updateProfile(email, firstName, lastName, phone, fcmToken, profile_pic)
    }
    fun updateProfilePic(
        profile_pic: String? = null
    ): Flowable<AuthResponse> {
        return userRepo.updateProfilePic(profile_pic)
    }
    fun updatePassword(
        password: String? = null
    ): Flowable<AuthResponse> {
        return userRepo.updatePassword(password)
    }
    fun getUserData() = userRepo.getUserData()
    fun saveUserData(data: UserData){
        userRepo.saveUserData(data)
    }
    /**
     * Reads one stored string by key through UserRepo; null passes through when the repository
     * returns none.
     */
    fun getStringFromShared(key:String): String? {
        return userRepo.getStringFromShared(key)
    }
}
