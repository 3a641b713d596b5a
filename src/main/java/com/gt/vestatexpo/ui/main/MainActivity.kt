/*
 * Hosts the main screen: a navigation drawer tied to a Navigation host, where notification
 * intents, drawer taps and public helpers all end in a NavController navigation or a
 * WebViewActivity launch. onCreate sets up the binding, the lifecycle-bound disposer, connectivity
 * listening and the drawer. It then asks the view model to switch language and checks for an
 * immediate Play update, which onResume resumes if one is in progress. Each onStart re-creates the
 * analytics clients, records the screen and sends the push token and device info through the view
 * model. Web pages open from a URL that the view model fetches for a name, and logout clears user
 * data and replaces the task with the login screen.
 */
package com.gt.vestatexpo.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.droidnet.DroidListener
import com.droidnet.DroidNet
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.gt.vestatexpo.R
import com.gt.vestatexpo.databinding.ActivityMainBinding
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.loge
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.MyApplication
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.preferences.RatingThreshold
import com.tbruyelle.rxpermissions3.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DroidListener {

    /**
     * Injected by Hilt before onCreate runs; onCreate binds it to the lifecycle before
     * openCompanyPage adds any subscription to it.
     */
    @Inject
    lateinit var autoDisposable: AutoDisposable

    /**
     * Public and assigned in onCreate, so reading it before onCreate throws.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    /**
     * These three clients are assigned in initDiffAnalyticsPlatforms on every onStart; if that try
     * block fails partway, the later ones stay unassigned.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var mRudderClient: RudderClient
    private lateinit var mMixpanelClient: MixpanelAPI
    private lateinit var rxPermissions: RxPermissions
    /**
     * Passed to both update flows; onActivityResult only forwards to super and never checks it.
     */
    private val UPDATE_REQ_CODE = 345
    /**
     * Lazy, so the manager is only created on first use, after the activity exists.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * The viewModels() delegate keeps one view model across configuration changes, so
     * isDeviceInfoUpdated survives recreation.
     */
    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Handles intents delivered to this running instance. The "notification_records" extra picks
     * the target: exactly "Auditorium" opens the auditorium page, any valid URL opens in
     * WebViewActivity, and anything else, including a missing extra, goes to the notification
     * screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Any failure, such as navigate rejecting an unknown destination, is logged instead of
        // crashing.
        try {
            val atrRecord = intent?.getStringExtra("notification_records")

            System.out.print("NOTIFICATION_RECORDS : $atrRecord")

            if (atrRecord == "Auditorium") {
                openAuditorium()
            } else {
                if (atrRecord != null && URLUtil.isValidUrl(atrRecord)) {
                    val intenta = Intent(this, WebViewActivity::class.java)
                    // CLEAR_TOP reuses a WebViewActivity already in the task by closing the
                    // activities above it, rather than stacking another one.
                    intenta.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intenta.putExtra("extra-intent", atrRecord)
                    startActivity(intenta)
                } else {
                    navController.navigate(R.id.nav_notification_id)
                }
            }
        } catch (ex: java.lang.Exception) {
            loge(this, ex.message.toString())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bound before anything can add a subscription to it.
        autoDisposable.bindTo(lifecycle)
        // onDestroy removes this same listener, so registration and removal stay paired.
        DroidNet.getInstance().addInternetConnectivityListener(this)

        navController = findNavController(R.id.nav_host_fragment)
        // The graph's start destination is the top level; with the drawer as openable layout, the
        // up button there opens the drawer.
        appBarConfiguration = AppBarConfiguration.Builder(
            navController.graph
        )
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener {
                // Returning false reports that going up past the start destination was not
                // handled.
                false
            }.build()

        // setupWithNavController installs its own item listener, and the next call replaces it, so
        // every drawer tap goes through onNavigationItemSelectedListener; swapping the two calls
        // would lose that routing.
        binding.navView.setupWithNavController(navController)
        binding.navView.setNavigationItemSelectedListener {
            onNavigationItemSelectedListener(it.itemId)
            // Returning true marks the tapped item as selected in the drawer.
            return@setNavigationItemSelectedListener true
        }

        viewModel.switchLanguage()
        //////////////////////////// check update
        checkUpdate()

        // The rating prompt appears only after at least 5 days and 3 launches, and again only
        // after 3 more days and 3 more launches.
        AppRating.Builder(this)
            .setMinimumDays(5)
            .setMinimumLaunchTimes(3)
            .setMinimumDaysToShowAgain(3)
            .setMinimumLaunchTimesToShowAgain(3)
            .setRatingThreshold(RatingThreshold.FIVE)
            .showIfMeetsConditions()

    }

    /**
     * Starts the immediate update flow only when an update is available and the immediate type is
     * allowed; a failed check is only logged, so the app carries on.
     */
    private fun checkUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(IMMEDIATE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        IMMEDIATE,
                        this,
                        UPDATE_REQ_CODE
                    )
                }
            }
            .addOnFailureListener {
                Log.i("grand", "failed to check for updates ")

            }
    }

    /**
     * An immediate update left before finishing reports DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, so
     * each resume restarts the flow until the update completes.
     */
    override fun onResume() {
        super.onResume()
        // resume an immediate update that was already started
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && info.isUpdateTypeAllowed(IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    IMMEDIATE,
                    this,
                    UPDATE_REQ_CODE
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Must run before trackScreen, which uses the lateinit clients it assigns.
        initDiffAnalyticsPlatforms()
        MyApplication().sendTrackerEvent(
            11,
            MainActivity::class.java.simpleName
        )
        trackScreen(MainActivity::class.java.simpleName, MainActivity::class.java.simpleName)
        setFirebaseToken()
        setDeviceInfo()
    }

    private fun setDeviceInfo() {
        // The flag becomes true only on a successful response and is reset on error, so a failed
        // send is retried on the next onStart.
        if (viewModel.isDeviceInfoUpdated)
            return
        viewModel.setDeviceInfo(this)
            .subscribe({
                if (it.success)
                    viewModel.isDeviceInfoUpdated = true
            }, {
                loge(this, it.message.toString())
                viewModel.isDeviceInfoUpdated = false
            })
    }

    private fun initDiffAnalyticsPlatforms() {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mRudderClient = RudderClient.getInstance(
                this,
                "YOUR_RUDDER_WRITE_KEY",
                RudderConfig.Builder()
                    .withDataPlaneUrl("https://hosted.rudderlabs.com")
                    .build()
            )
            mMixpanelClient = MixpanelAPI.getInstance(
                this,
                "YOUR_MIXPANEL_TOKEN",
                true
            )
        } catch (e: Exception) {
            Log.i("grand", "trackScreen: " + e.message)
        }
    }

    /**
     * Sends the same screen to all three analytics clients, then identifies the Mixpanel user by
     * email; any exception, including an unassigned client, is logged and skips the remaining
     * steps.
     */
    fun trackScreen(screenName: String, className: String) {
        try {
            firebaseAnalytics.setCurrentScreen(this, screenName, className)
            mRudderClient.screen(screenName, className, null, null)
            val mMixpanelProperties = JSONObject()
            mMixpanelProperties.put("screenName", screenName)
            mMixpanelProperties.put("className", className)
            // track the screen with properties
            mMixpanelClient.track("Screens", mMixpanelProperties)
            mMixpanelClient.identify(viewModel.userData.email)
            mMixpanelClient.people.identify(viewModel.userData.email)

        } catch (e: Exception) {
            Log.i("grand", "trackScreen: " + e.message)
        }
    }

    private fun setFirebaseToken() {
        // The token is fetched asynchronously on every start and sent only when the task succeeded
        // with a non-null result; other outcomes are dropped silently.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let {
                        System.out.print(it.token)
                        viewModel
                            .setFirebaseToken(it.token, this)
                            .subscribe({
                                System.out.print(it.success)
                            }, {
                                loge(this, it.message.toString())
                                System.out.print(it.message)
                            })
                    }
                }
            }
    }

    fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        // Without SINGLE_TOP, CLEAR_TOP finishes an existing MainActivity and creates a new one,
        // so onCreate runs again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Unlike navToDestination there is no id guard; navigate throws for an id that is not in the
     * graph.
     */
    fun navigateToDestination(@IdRes itemId: Int) {
        navController.navigate(itemId)
    }

    fun navigateToDestination(@IdRes itemId: Int, bundle: Bundle) {
        navController.navigate(itemId, bundle)
    }

    /**
     * The conference item opens a web page and logout leaves the app, while every other item id is
     * treated as a graph destination; the drawer is closed afterwards in all three cases.
     */
    private fun onNavigationItemSelectedListener(@IdRes screenId: Int) {

        when (screenId) {
            R.id.nav_conference_id -> openAuditorium()
            R.id.nav_logout -> doLogout()
            else -> navigateToDestination(screenId)
        }

        val drawerLayout: DrawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    fun openAuditorium() {
        openCompanyPage("Auditorium")
    }


    private fun doLogout() {
        // Read before clearUserData, because the tracker message needs the name and email.
        val userData = viewModel.userData
        MyApplication().sendTrackerEvent(
            11,
            "User Name ${userData.first_name} ${userData.last_name} ${userData.email} Logged Out"
        )
        viewModel.clearUserData()
        val newIntent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot return here
        // after logout.
        newIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(newIntent)
        finish()
    }


    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)
    }

    /**
     * Connectivity changes are only logged; no behavior depends on them.
     */
    override fun onInternetConnectivityChanged(isConnected: Boolean) {
        Log.i("Connection Status : ", isConnected.toString())
    }

    fun hideKeyboard() {
        val inputManager = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager

        // With nothing focused, a new unattached View stands in so that a window token can still
        // be passed.
        val view = currentFocus ?: View(this)

        inputManager.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )

    }

    override fun onDestroy() {
        // Sends queued Mixpanel events before teardown; the connectivity listener is removed
        // before super runs.
        mMixpanelClient.flush()
        DroidNet.getInstance().removeInternetConnectivityChangeListener(this)
        super.onDestroy()
    }

    /**
     * On success the shared IS_BOOTH_ZOOM flag is cleared before WebViewActivity opens with the
     * returned URL, and SINGLE_TOP reuses that activity if it is already on top. On error only a
     * toast is shown, and the subscription is handed to autoDisposable.
     */
    private fun openCompanyPage(companyName: String) {

        viewModel.getCompanyUrl(companyName)
            .subscribe({
                Constants.IS_BOOTH_ZOOM = false
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("extra-intent", it.data.connexUrl)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }, {
                showToast(this, getString(R.string.error))
            }).also(autoDisposable::add)
    }

    fun navToDestination(resId: Int) {
        // Ids of zero or below are ignored, so passing 0 navigates nowhere.
        if (resId > 0) {
            val navController = findNavController(R.id.nav_host_fragment)
            navController.navigate(resId)
        }
    }

    fun navToDestination(resId: Int, bundleArgs: Bundle) {
        if (resId > 0) {
            val navController = findNavController(R.id.nav_host_fragment)
            navController.navigate(resId, bundleArgs)
        }
    }

    /**
     * Only forwards to super; no request code, including UPDATE_REQ_CODE, is handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


}
