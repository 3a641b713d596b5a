/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so that Retrofit can generate the
 * client that performs each call. Each method maps its parameters to form fields, query parameters
 * or path segments, and returns an RxJava Flowable that runs the request once subscribed. Most
 * endpoints send the caller's api_token and a lang value. The auth endpoints and sendOffers wrap
 * their bodies in Response, so callers can inspect status codes and headers themselves. The other
 * endpoints emit the parsed body directly, and Retrofit's RxJava adapter signals a non-2xx status
 * as an error.
 */
package com.gt.vestatexpo.data.network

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
import com.gt.vestatexpo.utils.Constants
import io.reactivex.rxjava3.core.Flowable
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiClient {
    /**
     * Returns Response rather than a bare body, so an HTTP error status arrives as a normal
     * emission instead of terminating the stream.
     */
    @POST("forgot-password/initiate")
    @FormUrlEncoded
    fun forgotPassword(
        @Field("email") email: String
    ): Flowable<Response<ForgetPasswordResponse>>

    @POST("login")
    @FormUrlEncoded
    fun login(
        @Field("email") email: String,
        @Field("password") password: String
    ): Flowable<Response<AuthResponse>>

    @POST("register")
    @FormUrlEncoded
    fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("phone") phone: String,
        @Field("fcm_token") fcmToken: String? = null,
        @Field("profile_pic") profile_pic: String? = null,
        @Query("lang") lang: String
    ): Flowable<Response<AuthResponse>>

    /**
     * Unlike the auth calls, a failing status here reaches subscribers as an error, because the
     * type is not wrapped in Response.
     */
    @POST("info/update/fcm")
    @FormUrlEncoded
    fun updateFcmToken(
        @Field("api_token") api_token: String = "",
        @Field("fcm_token") fcm_token: String,
        @Field("device_id") device_id: String,
        @Field("lang") lang: String = "en"
    ): Flowable<ForgetPasswordResponse>

    /**
     * os_type is always sent and defaults to "Android", so callers normally supply only the
     * device-specific fields.
     */
    @POST("info/update/device")
    @FormUrlEncoded
    fun updateDeviceInfo(
        @Field("device_id") device_id: String,
        @Field("model_name") model_name: String,
        @Field("model_type") model_type: String,
        @Field("os_version") os_version: String,
        @Field("os_type") os_type: String = "Android"
    ): Flowable<ForgetPasswordResponse>

    @POST("forgot-password/change")
    @FormUrlEncoded
    fun changePasswordUser(
        @Field("code") code: String,
        @Field("newPassword") newPassword: String
    ): Flowable<ForgetPasswordResponse>


    @GET("user/company-url")
    fun getCompanyUrl(
        @Query("api_token") token: String,
        @Query("company") companyName: String,
    ): Flowable<CompanyResponse>



    /**
     * Only this method declares length as Int?. Passing null drops the length parameter from the
     * query, while the defaults send start=0 and length=Constants.PAGING_LENGTH_PROJECTS.
     */
    @GET("projects")
    fun getProjects(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
        @Query("start") start: Int = 0,
        @Query("length") length: Int? = Constants.PAGING_LENGTH_PROJECTS,
        @Query("company") companyName: String,
    ): Flowable<ProjectsResponse>




    /**
     * With only the required arguments, the query carries api_token, lang, start=0 and
     * length=Constants.PAGING_LENGTH. tag is added only when it is non-null.
     */
    @GET("news")
    fun getNews(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
        @Query("start") start: Int = 0,
        @Query("tag") tag: String? = null,
        @Query("length") length: Int = Constants.PAGING_LENGTH,

    ): Flowable<NewsResponse>

    /**
     * Every filter left null is skipped, so a call with just token, lang and companyName sends
     * paging plus ordering. orderBy defaults to OrderBy.builtAt.value. orderDir is an enum, which
     * Retrofit turns into query text through its string conversion.
     */
    @GET("inventory")
    fun getInventory(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
        @Query("start") start: Int = 0,
        @Query("length") length: Int = Constants.PAGING_LENGTH,
        @Query("company") companyName: String,
        @Query("project") projectName: String? = null,
        @Query("location") location: String? = null,
        @Query("price_from") priceFrom: String? = null,
        @Query("price_to") priceTo: String? = null,
        @Query("area_from") areaFrom: String? = null,
        @Query("area_to") areaTo: String? = null,

        @Query("order_by") orderBy: String? = OrderBy.builtAt.value,
        @Query("order_dir") orderDir: OrderDirection? = OrderDirection.desc,


        ): Flowable<InventoryResponse>

    @GET("offers")
    fun getOffers(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
        @Query("start") start: Int = 0,
        @Query("length") length: Int = Constants.PAGING_LENGTH ): Flowable<OffersResponse>


    /**
     * Carries no paging parameters, unlike the news and offers lists.
     */
    @GET("events")
    fun getLiveEvents(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
    ): Flowable<LiveEventsResponse>




    /**
     * id fills the {id} segment of the path, so inventory/{id} becomes inventory/ followed by the
     * given value.
     */
    @GET("inventory/{id}")
    fun getInventoryDetails(
        @Path("id") id: String?,
        @Query("api_token") token: String,
        @Query("lang") lang: String
    ): Flowable<InventoryDetailsResponse>






    @GET("notifications")
    fun getNotification(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
    ): Flowable<NotificationResponse>

    /**
     * Takes the same filter and ordering parameters as getInventory but calls the pdfs endpoint
     * and parses a ProjectListResponse. The two signatures must be changed together if they should
     * stay aligned.
     */
    @GET("pdfs")
    fun getProjectList(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
        @Query("start") start: Int = 0,
        @Query("length") length: Int = Constants.PAGING_LENGTH,
        @Query("company") companyName: String,
        @Query("project") projectName: String? = null,
        @Query("location") location: String? = null,
        @Query("price_from") priceFrom: String? = null,
        @Query("price_to") priceTo: String? = null,
        @Query("area_from") areaFrom: String? = null,
        @Query("area_to") areaTo: String? = null,
        @Query("order_by") orderBy: String? = OrderBy.builtAt.value,
        @Query("order_dir") orderDir: OrderDirection? = OrderDirection.desc
    ): Flowable<ProjectListResponse>

    @GET("companies")
    fun getCompanies(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
    ): Flowable<CompaniesResponse>

    /**
     * token is nullable here, so a null value sends the request without api_token.
     */
    @GET("tutorials")
    fun getTutorial(
        @Query("api_token") token: String?,
        @Query("lang") lang: String,
    ): Flowable<TutorialResponse>

    /**
     * mediaType is a required enum that Retrofit converts to text for the type query parameter.
     */
    @GET("media")
    fun getMedia(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
        @Query("start") start: Int = 0,
        @Query("type") mediaType: MediaType,
        @Query("length") length: Int = Constants.PAGING_LENGTH,
    ): Flowable<MediaResponse>

    /**
     * If password stays null, only api_token is posted.
     */
    @POST("user/update/password")
    @FormUrlEncoded
    fun updatePassword(
        @Field("api_token") token: String,
        @Field("password") password: String? = null,
    ):Flowable<AuthResponse>

    /**
     * Mixes body fields with a lang query parameter, as register does. Null fcmToken and
     * profile_pic are left out of the form.
     */
    @POST("user/update")
    @FormUrlEncoded
    fun updateProfile(
        @Field("email") email: String,
        @Field("api_token") token: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("phone") phone: String,
        @Field("fcm_token") fcmToken: String? = null,
        @Field("profile_pic") profile_pic: String? = null,
        @Query("lang") lang: String,
        ): Flowable<AuthResponse>

    @POST("user/update/pic")
    @FormUrlEncoded
    fun updateProfilePic(
        @Field("api_token") token: String,
        @Field("profile_pic") profile_pic: String? = null
    ): Flowable<AuthResponse>

    @POST
    @FormUrlEncoded
    fun sendOffers(
        @Url url: String ="https://expo-registration.example/registration/mobile-submit.php",
        @Field("fname") firstName: String?,
        @Field("lname") lastName: String?,
        @Field("email") email: String?,
        @Field("phone") phone: String?,
        @Field("sendreg") sendreg: String = "mobilesend",
        @Field("trafficsource") trafficSource: String = "MobileApi",
        @Field("camp") company: String?,
        @Field("offerid") offerId: String?
    ): Flowable<Response<BaseResponse>>




    @GET("user/switch-language")
    fun switchLanguage(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
    ): Flowable<BaseResponse>

    @GET("inventory/get-locations")
    fun getLocations(
        @Query("api_token") token: String,
        @Query("lang") lang: String,
    ): Flowable<LocationsResponse>

    /**
     * The tag is placed in the path, where Retrofit URL-encodes it, unlike the tag query parameter
     * that getNews uses.
     */
    @GET("news/tag/{tag}")
    fun getNewsByTags(
        @Path("tag") tag: String,
        @Query("api_token") token: String,
        @Query("lang") lang: String,
    ): Flowable<NewsResponse>

    /**
     * Sends no parameters at all, so it can be called before any api_token exists.
     */
    @GET("user/country-code")
    fun getCountryCode(): Flowable<CountryCodeResponse>

}
