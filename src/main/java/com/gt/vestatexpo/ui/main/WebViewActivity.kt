/*
 * Shows a web page full screen in an AdvancedWebView, loading either a URL passed in the launching
 * intent or the user's stored connex_url from the view model. onCreate builds the layout, enters
 * immersive mode, sets up the permission helper and the web view, then asks for camera and
 * microphone access. The page's own camera and microphone requests go through the same
 * RxPermissions prompt. Orientation decides which of two layouts is visible. On destroy the
 * activity resets the shared Constants zoom flags and reapplies the view model's language with
 * Lingver.
 */
package com.gt.vestatexpo.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.gt.vestatexpo.R
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.showToast
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import im.delight.android.webview.AdvancedWebView
import kotlinx.android.synthetic.main.activity_web_view.*
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity(), AdvancedWebView.Listener {

    private lateinit var mUrl: String

    private var TAG = "WebViewActivity "

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var rxPermissions: RxPermissions

    private var isScrolled = false


    private val viewModel: MainActivityViewModel by viewModels()

    private var oldUrl = ""

    @Inject
    lateinit var autoDisposable: AutoDisposable

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // On a fresh window the UI visibility is usually SYSTEM_UI_FLAG_VISIBLE, so this call
        // normally switches into immersive full screen.
        toggleFullScreen()
        autoDisposable.bindTo(lifecycle)
        // Created before configWebView because the chrome client's permission callback relies on
        // it.
        rxPermissions = RxPermissions(this)

        // The "extra-intent" string takes precedence and the view model URL is the fallback; mUrl
        // has to be set before configWebView, which loads it.
        mUrl = if (intent.getStringExtra("extra-intent") != null)
            intent.getStringExtra("extra-intent")!!
        else
            viewModel.userData.connex_url

        configWebView()

        /// refresh click listener
        refreshFB.click {
            mWebView.reload()
        }

        // Only the landscape case is handled here; in portrait the layout's own default visibility
        // stands until onConfigurationChanged runs.
        if ((application as MyApplication).isLandScape) {
            rotateLayout.visibility = View.GONE
            wbLayout.visibility = View.VISIBLE
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        trackScreen(WebViewActivity::class.java.simpleName, WebViewActivity::class.java.simpleName)
        MyApplication().sendTrackerEvent(11,WebViewActivity::class.java.simpleName)

        requestPermissions()
    }

    /**
     * Camera and microphone are requested together, and the single emitted flag is true only when
     * both are granted, so refusing either one shows the toast.
     */
    fun requestPermissions() {
        rxPermissions
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .subscribe { granted ->
                if (!granted) {
                    showToast(this, getString(R.string.permission_required_str))
                }
            }
    }

    private fun trackScreen(screenName: String, className: String) {
        firebaseAnalytics.setCurrentScreen(this, screenName, className)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView() {
        val chromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                // Only video and audio capture are kept. For example, a request for video capture
                // plus another resource grants just video capture, and a request with neither is
                // denied outright.
                val mediaResources = request.resources.filter {
                    it == PermissionRequest.RESOURCE_VIDEO_CAPTURE ||
                            it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
                }.toTypedArray()
                if (mediaResources.isEmpty()) {
                    request.deny()
                    return
                }
                // Both permissions are requested even when the page asked for only one of them.
                rxPermissions
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe { granted ->
                        if (granted) {
                            request.grant(mediaResources)
                        } else {
                            showToast(
                                this@WebViewActivity,
                                getString(R.string.permission_required_str)
                            )
                            // After a refusal this web request is denied and the app permission
                            // prompt is shown again.
                            request.deny()
                            requestPermissions()
                        }
                    }
            }
        }
        mWebView.webChromeClient = chromeClient

        // Routes page events to the onPage and onDownload callbacks implemented below.
        mWebView?.setListener(this, this)

        mWebView?.settings?.builtInZoomControls = true
        mWebView?.settings?.loadsImagesAutomatically = true
        mWebView?.settings?.defaultZoom = WebSettings.ZoomDensity.FAR
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.useWideViewPort = true

        mWebView?.settings?.setSupportZoom(true)

        // Lets page media start without a tap, which a page using the camera or microphone may
        // depend on.
        mWebView?.settings?.setMediaPlaybackRequiresUserGesture(false)
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = false

        mWebView?.loadUrl(mUrl, false)
    }

    /**
     * The !! means a null URL throws here. The first finished page sets the global IS_ZOOM_DONE
     * flag, and it stays set until onDestroy clears it.
     */
    override fun onPageFinished(url: String?) {

        ////// zoom cond
        Log.e(TAG, url!!)

        if (Constants.IS_ZOOM_DONE != true) {
            Constants.IS_ZOOM_DONE = true
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {

    }

    override fun onExternalPageRequest(url: String?) {

    }

    /////// scroll map area
    private fun scrollMove(contentHeight: Float) {
        // animation duration grows with the scroll distance
        val scrollValue = contentHeight / 100 * 1000
        mWebView?.evaluateJavascript(
            "$('html,body').animate({scrollTop:" + contentHeight + "}," + scrollValue + ");",
            null
        )
    }

    /**
     * Integer division truncates, so 1920 x 1080 gives 1920 / 1080 = 1.
     */
    private fun getCenter(height: Int, width: Int): Int {
        val f = max(height, width)
        val m = min(height, width)
        return f / m
    }

    /**
     * The division happens on integers before the conversion, so a longer side of 1920 gives 1920
     * / 500 = 3, then 3.0f.
     */
    private fun getZoomValue(height: Int, width: Int): Float {
        val f = max(height, width)
        val zoom_res = 500
        return (f / zoom_res).toFloat()
    }

    /******************************* Class Methods */
    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    override fun onPause() {
        // The web view is paused before super.onPause, mirroring onResume, where it resumes after
        // super.
        mWebView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mWebView.onDestroy()

        // The static flags outlive this activity, so they are cleared here and the next instance
        // starts from a false state.
        Constants.IS_BOOTH_ZOOM = false
        Constants.IS_ZOOM_DONE = false

        // currentLang!! throws if the view model has no language set.
        Lingver.getInstance().setLocale(this, viewModel.currentLang!!)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the web view so its own pending requests, such as file
        // choosers, can complete.
        mWebView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Each back press steps back through the web history and shows the toast, and the activity
        // finishes only once there is no history left.
        if (mWebView.canGoBack()) {
            showToast(this, getString(R.string.click_double_tap_to_exit))
            mWebView?.goBack()
        }else{
            finish()
        }
    }


    fun toggleFullScreen() {
        // The whole flag set is compared to SYSTEM_UI_FLAG_VISIBLE, so any other visibility bits
        // lead to the branch that leaves full screen.
        if (window.decorView.systemUiVisibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait shows rotateLayout and hides the web layout, while every other orientation
        // shows the web layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rotateLayout.visibility = View.VISIBLE
            wbLayout.visibility = View.GONE
        } else {
            rotateLayout.visibility = View.GONE
            wbLayout.visibility = View.VISIBLE
        }
    }

}
