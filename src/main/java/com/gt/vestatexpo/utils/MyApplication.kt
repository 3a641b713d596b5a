/*
 * Sets up app-wide services when the process starts: in onCreate it applies the stored language,
 * starts network monitoring, initializes the Facebook SDK, then configures the Kochava tracker.
 * Kochava setup also opens an asynchronous connection to the Play install referrer service,
 * reports the referrer fields as tracker events and closes the connection once the result arrives.
 * isLandScape is kept in step with the device orientation. Helper methods send Kochava events by
 * numeric id or by name, and Facebook content-view events, creating the Facebook logger on demand
 * if setUpFacebookSdk has not assigned it yet.
 */
package com.gt.vestatexpo.utils

import android.content.res.Configuration
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.droidnet.DroidNet
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.gt.vestatexpo.data.repo.UserRepo
import com.kochava.base.Tracker
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    private lateinit var referrerClient: InstallReferrerClient
    lateinit var logger: AppEventsLogger

    @Inject
    lateinit var userRepo: UserRepo

    private val KOCHAVA_APP_GUID = "YOUR_KOCHAVA_APP_GUID"
    var isLandScape =false
    override fun onCreate() {
        super.onCreate()
        isLandScape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        Lingver.init(this, userRepo.getCurrentLang()!!)
        DroidNet.init(this)
        setUpFacebookSdk()
        setUpKochavaSDK()
    }

    private fun setUpFacebookSdk(){
        com.facebook.FacebookSdk.sdkInitialize(applicationContext);
        com.facebook.FacebookSdk.setIsDebugEnabled(true);
        com.facebook.FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppEventsLogger.activateApp(this);
        com.facebook.FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        com.facebook.FacebookSdk.setAutoInitEnabled(true)
        com.facebook.FacebookSdk.fullyInitialize()
        // sendFacebookEvent creates its own logger if it is called before this assignment runs.
        logger = AppEventsLogger.newLogger(this);
    }

    /**
     * isLandScape is set from the configuration at start and follows each configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandScape = newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE
    }

    private fun setUpKochavaSDK() {
        //Kochava SDK Configuration
        Tracker.configure(
            Tracker.Configuration(applicationContext)
                .setAppGuid(KOCHAVA_APP_GUID)
                .setLogLevel(3)
                .setIntelligentConsentManagement(true)
                .setConsentStatusChangeListener { sendTrackerEvent(1, "Consent status change " + Tracker.getConsentResponseTime()) }
        )

        // Getting attribution data.
        Tracker.getAttribution()
        // Getting DeviceId
        getDeviceId(applicationContext)
        sendTrackerEvent(1,"DeviceId : " + Tracker.getDeviceId())


        //get install Referrer
        referrerClient = InstallReferrerClient.newBuilder(this).build()

        // The connection is asynchronous, so the listener runs after setUpKochavaSDK and onCreate
        // have already returned.
        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established, get install referrer
                        // Reading installReferrer is valid only in the OK branch, once the
                        // connection is established.
                        val response: ReferrerDetails = referrerClient.installReferrer
                        // These locals feed only the string events below.
                        val referrerUrl = response.installReferrer
                        val referrerClickTime = response.referrerClickTimestampSeconds
                        val appInstallTime = response.installBeginTimestampSeconds
                        val instantExperienceLaunched = response.googlePlayInstantParam

                        // The event name joins the class simple name with the string form of the
                        // whole response.
                        sendTrackerEvent(1,ReferrerDetails::class.java.simpleName + response)
                        sendTrackerEvent(1,"ReferrerUrl" + referrerUrl)
                        sendTrackerEvent(1,"ReferrerClickTime" + referrerClickTime)
                        sendTrackerEvent(1,"AppInstallTime" + appInstallTime)
                        sendTrackerEvent(1,"instantExperienceLaunched" + instantExperienceLaunched)
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app.
                        sendTrackerEvent(11,"InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                        sendTrackerEvent(11,"InstallReferrerResponse.SERVICE_UNAVAILABLE")
                    }
                }
                // Runs after any response code, including codes with no branch above, which end
                // the connection without sending an event.
                referrerClient.endConnection()
            }



            override fun onInstallReferrerServiceDisconnected() {

            }
        })


    }

    /**
     * The whole message goes into the event name and the event is marked completed before sending;
     * the ids used in this class are 1 and 11.
     */
    fun sendTrackerEvent(trackerId: Int, data: String) {
        val event = Tracker.Event(trackerId)
            .setName(data)
            .setCompleted(true)

        Tracker.sendEvent(event)
    }

    /**
     * Passes name and data straight to the tracker's named-event call.
     */
    fun sendTrackerEvent(name: String, data: String) {
        Tracker.sendEvent(name,data)
    }

    fun sendFacebookEvent(data : String){
        // The check avoids an UninitializedPropertyAccessException when this runs before
        // setUpFacebookSdk.
        if(!this::logger.isInitialized){
            logger = AppEventsLogger.newLogger(applicationContext)
        }

        logger.logEvent("fb_mobile_content_view : $data")
    }
    fun sendFacebookEvent(name : String,data : String){
        if(!this::logger.isInitialized){
            logger = AppEventsLogger.newLogger(applicationContext);
        }

        // For example, name "home" and data "5" log "fb_mobile_content_view : home_5".
        logger.logEvent("fb_mobile_content_view : "+name+"_"+data)
    }


}
