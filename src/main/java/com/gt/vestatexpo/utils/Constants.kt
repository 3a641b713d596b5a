/*
 * Holds app-wide values: shared-preference file names and keys, intent extra and dialog keys,
 * language codes, the backend base URL and screen-orientation values. Most entries are
 * compile-time constants. The var fields are mutable state shared across the whole process, which
 * any code can change, and they return to their initial values only when the process restarts.
 */
package com.gt.vestatexpo.utils

import android.content.pm.ActivityInfo

object Constants {

    const val STORE_BASE_URL = "http://app.store-backend.example/api/"
    const val USER_TOKEN = "user-token"
    const val FLAG_FCM_TOKEN = "fcm_token"
    const val NOTIFICATION_RECORDS = "notification_records"
    const val LANG_KEY = "lan-key"
    const val EXTRA = "extra-intent"
    const val EN_LANG = "en"
    const val AR_LANG = "ar"
    const val SHARED_PREFERENCES_NAME = "Vestate-Expo-app"
    const val LOGIN_DIALOG = "login_dialog"
    const val SHARED_PREFERENCE_NAME = "GT_APP_SHARED"
    const val USER_INFO = "user_info"
    var isFromCompanies = false
    const val ON_BOARDING_HISTORY = "onBoard"
    const val DEVICE_INFO_UPDATED = "device_info_updated"
    const val FLAG_EMAIL = "email"
    /**
     * Page sizes are vars, so callers read whatever value was last assigned rather than a fixed
     * 30.
     */
    var PAGING_LENGTH = 30
    var PAGING_LENGTH_PROJECTS = 30
    var IS_ZOOM_DONE = false
    var IS_BOOTH_ZOOM = false
    /**
     * The sensor variants let the screen rotate between both portrait or both landscape
     * orientations.
     */
    const val OR_PORTRAIT = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    const val OR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    var isFirstTime = false

    const val FLAG_AUDITORIUM = "Auditorium"

}
