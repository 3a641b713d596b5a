/*
 * Gives screens one repository over an injected ApiClient and SharedPreferences. Each network
 * method forwards its arguments to the ApiClient, adds the user token and language read from
 * preferences, subscribes on the IO scheduler and, in most methods, delivers results on the
 * Android main thread. The preferences half stores the token, the serialized user data, the
 * language, the FCM token and a few flags, which the network methods read every time they are
 * called. The token and language are read when a method builds its Flowable, so a Flowable built
 * before saveUserToken or setLanguage keeps the older values.
 */
package com.gt.vestatexpo.data.repo

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.gt.vestatexpo.data.model.AuthResponse
import com.gt.vestatexpo.data.model.BaseResponse
import com.gt.vestatexpo.data.model.CompaniesResponse
import com.gt.vestatexpo.data.model.CompanyResponse
import com.gt.vestatexpo.data.model.CountryCodeResponse
import com.gt.vestatexpo.data.model.ForgetPasswordResponse
import com.gt.vestatexpo.data.model.InventoryDetailsResponse
import com.gt.vestatexpo.data.model.InventoryResponse
import com.gt.vestatexpo.data.model.LiveEventsResponse
import com.gt.vestatexpo.data.model.LocationsResponse
import com.gt.vestatexpo.data.model.MediaResponse
import com.gt.vestatexpo.data.model.MediaType
import com.gt.vestatexpo.data.model.NewsResponse
import com.gt.vestatexpo.data.model.NotificationResponse
import com.gt.vestatexpo.data.model.OffersResponse
import com.gt.vestatexpo.data.model.OrderBy
import com.gt.vestatexpo.data.model.OrderDirection
import com.gt.vestatexpo.data.model.ProjectListResponse
import com.gt.vestatexpo.data.model.ProjectsResponse
import com.gt.vestatexpo.data.model.TutorialResponse
import com.gt.vestatexpo.data.model.UserData
import com.gt.vestatexpo.data.network.ApiClient
import com.gt.vestatexpo.utils.getDeviceId
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import retrofit2.Response

/**
 * Reads go through sharedPref and writes go through the injected editor. Every write helper calls
 * commit(), which writes synchronously, so a read made right after a put already sees the new
 * value.
 */
class UserRepo @Inject constructor(
    private var apiClient: ApiClient,
    private var sharedPref: SharedPreferences,
    private var editor: SharedPreferences.Editor
) {


    /**
     * Wrapping the body in Retrofit's Response means an HTTP error status reaches onNext as a
     * Response that the caller must inspect, rather than arriving as onError.
     */
    fun loginUser(
        email: String,
        password: String
    ): Flowable<Response<AuthResponse>> = apiClient.login(email, password).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    fun forgotPassword(
        email: String
    ): Flowable<Response<ForgetPasswordResponse>> = apiClient.forgotPassword(email).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    /**
     * Unlike forgotPassword, this emits the body directly, so a non-2xx status surfaces as an
     * error instead of a Response.
     */
    fun changePasswordUser(
        code: String,
        newPassword: String
    ): Flowable<ForgetPasswordResponse> = apiClient.changePasswordUser(code, newPassword).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    /**
     * No token is sent because the user has none yet. The language comes from getCurrentLang, so
     * it falls back to the device language when none is saved.
     */
    fun registerUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        phone: String,
        fcmToken: String? = null,
        profile_pic: String? = null
    ): Flowable<Response<AuthResponse>> =
        apiClient.register(
            email, password, firstName, lastName, phone, fcmToken, profile_pic,
            getCurrentLang()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


    /**
     * getUserToken()!! is evaluated when this method is called, before any Flowable exists. With
     * no token saved, for example after clearUserData, it throws NullPointerException
     * synchronously. updateProfilePic, updatePassword, getNewsByTag, getCompanies and getOffers
     * behave the same way.
     */
    fun updateProfile(
        email: String,
        firstName: String,
        lastName: String,
        phone: String,
        fcmToken: String? = null,
        profile_pic: String? = null
    ): Flowable<AuthResponse> =
        apiClient.updateProfile(
            email, getUserToken()!!, firstName, lastName, phone, fcmToken, profile_pic,
            getCurrentLang()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    fun updateProfilePic(
        profile_pic: String? = null
    ): Flowable<AuthResponse> =
        apiClient.updateProfilePic(getUserToken()!!, profile_pic).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    fun updatePassword(
        password: String? = null
    ): Flowable<AuthResponse> =
        apiClient.updatePassword(getUserToken()!!, password).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Unlike the methods that force the token, this one passes a missing token through as null.
     */
    fun getNews(
        start: Int,
        tag: String? = null
    ): Flowable<NewsResponse> = apiClient.getNews(
        token = getUserToken(),
        lang = getCurrentLang(),
        start = start, tag = tag
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the language already stored, so setLanguage must run first for the server to receive
     * the new choice.
     */
    fun switchLanguage(
    ): Flowable<BaseResponse> = apiClient.switchLanguage(
        getUserToken(), getCurrentLang()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    fun getMedia(
        start: Int,
        mediaType: MediaType
    ): Flowable<MediaResponse> = apiClient.getMedia(
        token = getUserToken(),
        lang = getCurrentLang(),
        start = start, mediaType = mediaType
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Requires a saved token, whereas getNews with a tag accepts a null token.
     */
    fun getNewsByTag(
        tag: String
    ): Flowable<NewsResponse> = apiClient.getNewsByTags(tag, getUserToken()!!, getCurrentLang()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    fun getNotification(
    ): Flowable<NotificationResponse> = apiClient.getNotification(getUserToken(), getCurrentLang()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())



    fun checkLiveEvents(
    ): Flowable<LiveEventsResponse> = apiClient.getLiveEvents(getUserToken(), getCurrentLang()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    fun getCompanies(
    ): Flowable<CompaniesResponse> = apiClient.getCompanies(getUserToken()!!, getCurrentLang()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the token but no language, unlike its neighbours.
     */
    fun getCompanyUrl(
        companyName: String
    ): Flowable<CompanyResponse> = apiClient.getCompanyUrl(getUserToken(), companyName).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    fun getOffers(
        start: Int
    ): Flowable<OffersResponse> = apiClient.getOffers(getUserToken()!!, getCurrentLang(), start = start)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    //--------------sharedpref----------------


    fun setLoginDialog() {
        // Stores the fixed marker "init". getLoginDialog returns null until this has run, and
        // again after clearUserData.
        putStringToShared("login_dialog", "init")
        editor.commit()
    }

    fun getLoginDialog() = getStringFromShared("login_dialog")

    /**
     * The Boolean returned by commit() is discarded, so a failed write goes unnoticed here.
     */
    fun putStringToShared(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    /**
     * Returns null for a key that was never written or was removed by clearUserData.
     */
    fun getStringFromShared(key: String) = sharedPref.getString(key, null)


    fun setLanguage(value: String) = putStringToShared("lan-key", value)
    /**
     * When "lan-key" is absent, the device locale's language code is used. For example, a device
     * set to Arabic with nothing saved gives "ar".
     */
    fun getCurrentLang(): String {
        return sharedPref.getString("lan-key", Locale.getDefault().language).toString()
    }


    /**
     * Serializes the whole UserData to JSON with Gson and stores it as one string under
     * "user_info".
     */
    fun saveUserData(data: UserData) {
        val json = Gson().toJson(data)
        putStringToShared("user_info", json)
    }

    /**
     * editor.clear() wipes every key, including the token, the user info, the FCM token and the
     * flags. The language is read before clearing and written back afterwards, so it survives
     * logout. Reading it after the clear would return the device default instead.
     */
    fun clearUserData() {
        val lang = getCurrentLang()
        editor.clear().commit()
        setLanguage(lang)
    }

    /**
     * Deserializes whatever saveUserData last stored, so it should only be called after
     * saveUserData has run.
     */
    fun getUserData(): UserData {
        val json = getStringFromShared("user_info")
        return Gson().fromJson(json, UserData::class.java)
    }

    fun saveUserToken(token: String) = putStringToShared("user-token", token)
    fun saveFCMToken(token: String) = putStringToShared("fcm_token", token)
    fun getFCMToken() = getStringFromShared("fcm_token")

    fun getUserToken() = getStringFromShared("user-token")

    /**
     * Defaults to false when the flag has never been written or after clearUserData.
     */
    fun isDeviceInfoUpdated() = sharedPref.getBoolean("device_info_updated", false)

    /**
     * Writes straight through the editor and returns commit's Boolean result.
     */
    fun setDeviceInfoUpdated(flag: Boolean) = editor.putBoolean("device_info_updated", flag).commit()


    /**
     * The stored text is a fixed marker. getOnBoardingHistory returns it, or null until this has
     * run and after clearUserData.
     */
    fun saveOnBoardingHistory() = putStringToShared("onBoard", "saveOnBoardingHistory.....")

    fun getOnBoardingHistory() = getStringFromShared("onBoard")



    /**
     * The also block runs saveFCMToken as soon as this method is called, before anyone subscribes.
     * The new FCM token is therefore stored even if the request later fails or is never
     * subscribed. There is no observeOn, so results are not moved to the main thread.
     */
    fun setFirebaseToken(
        fcm_token: String, context: Context
    ): Flowable<ForgetPasswordResponse> = apiClient.updateFcmToken(getUserToken(),
        fcm_token, getDeviceId(context), getCurrentLang()).subscribeOn(Schedulers.io())
        .also { saveFCMToken(fcm_token) }


    /**
     * Sends neither token nor language, and like setFirebaseToken it does not observe on the main
     * thread.
     */
    fun setDeviceInfo(
        device_id: String, model_name: String, model_type: String, os_version: String, os_type: String
    ): Flowable<ForgetPasswordResponse> = apiClient.updateDeviceInfo(device_id, model_name, model_type, os_version, os_type).subscribeOn(Schedulers.io())

    fun getTutorial(): Flowable<TutorialResponse> = apiClient.getTutorial(getUserToken(), getCurrentLang()).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


    /**
     * Null filters are passed through unchanged. orderBy is sent as its value, while orderDir is
     * passed as the enum itself.
     */
    fun getInventory(
        start: Int,
        companyName: String,
        projectName: String? = null,
        location: String? = null,
        orderBy: OrderBy,
        orderDir: OrderDirection,
        priceFrom: String? = null,
        priceTo: String? = null,
        areaFrom: String? = null,
        areaTo: String? = null
    ): Flowable<InventoryResponse> {
        return apiClient.getInventory(
            token = getUserToken(),
            lang = getCurrentLang(),
            companyName = companyName,
            location = location,
            projectName = projectName,
            start = start,
            priceFrom = priceFrom,
            priceTo = priceTo,
            areaFrom = areaFrom,
            areaTo = areaTo,
            orderBy = orderBy.value,
            orderDir = orderDir
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Takes the same parameters and maps them the same way as getInventory, only through
     * getProjectList, so a change to one mapping likely belongs in both.
     */
    fun getProjectList(
        start: Int,
        companyName: String,
        projectName: String? = null,
        location: String? = null,
        orderBy: OrderBy,
        orderDir: OrderDirection,
        priceFrom: String? = null,
        priceTo: String? = null,
        areaFrom: String? = null,
        areaTo: String? = null
    ): Flowable<ProjectListResponse> {
        return apiClient.getProjectList(
            token = getUserToken(),
            lang = getCurrentLang(),
            companyName = companyName,
            location = location,
            projectName = projectName,
            start = start,
            priceFrom = priceFrom,
            priceTo = priceTo,
            areaFrom = areaFrom,
            areaTo = areaTo,
            orderBy = orderBy.value,
            orderDir = orderDir
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null start asks from position 0.
     */
    fun getProjects(
        start: Int?,
        companyName: String
    ): Flowable<ProjectsResponse> =
        apiClient.getProjects(
            token = getUserToken(),
            lang = getCurrentLang(),
            companyName = companyName,
            start = start ?: 0
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())



    /**
     * Takes no filters; only the token and language are sent.
     */
    fun getLocations(
    ): Flowable<LocationsResponse> = apiClient.getLocations(
        token = getUserToken(),
        lang = getCurrentLang(),
    ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())



    /**
     * A null id is forwarded unchanged to the ApiClient.
     */
    fun getInventoryDetails(
        id: String?
    ): Flowable<InventoryDetailsResponse> =
        apiClient.getInventoryDetails(id, getUserToken(), getCurrentLang()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())



    /**
     * The only call that sends neither token nor language.
     */
    fun getCountryCode(): Flowable<CountryCodeResponse> =
        apiClient.getCountryCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


    /**
     * Sends no token or language. The Response wrapper lets the caller check the HTTP status of
     * the submission.
     */
    fun sendOffers(
        email: String?, firstName: String?, lastName: String?, phone: String?, company: String?, offerId: String?
    ): Flowable<Response<BaseResponse>> = apiClient.sendOffers(
        firstName = firstName, lastName = lastName, email = email, phone = phone,
        company = company, offerId = offerId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
