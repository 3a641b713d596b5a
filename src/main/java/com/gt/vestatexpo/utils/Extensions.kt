/*
 * Small helpers used across the screens: click and visibility shortcuts for views, a connectivity
 * check, toasts, EditText validators and Glide image loading. It also holds HTML parsing, an
 * expiry check on date strings, a link to the app's settings page, error logging, and device and
 * OS details read from Build and Settings.
 */
package com.gt.vestatexpo.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Callers use several of these both as x.f() and as f(x); the plain forms carry a @JvmName so the
// two compile to different static methods.

fun View.click(action: () -> Unit) {
    setOnClickListener { action() }
}

@JvmName("clickView")
fun click(view: View, action: () -> Unit) {
    view.click(action)
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneView")
fun gone(view: View) {
    view.gone()
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

/**
 * True only when an active network exists and reports connected; with no active network the safe
 * call gives null, which does not equal true.
 */
@Suppress("DEPRECATION")
fun Context.isOnline(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

@JvmName("isOnlineContext")
fun isOnline(context: Context): Boolean = context.isOnline()

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastContext")
fun showToast(context: Context, message: String) {
    context.showToast(message)
}

fun EditText.validateEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(text.toString().trim()).matches()

@JvmName("validateEmailOf")
fun validateEmail(editText: EditText): Boolean = editText.validateEmail()

/**
 * Nothing is trimmed or checked by character: " " fails, while any text with one non-space
 * character passes.
 */
fun EditText.validateName(): Boolean = text.toString().isNotBlank()

@JvmName("validateNameOf")
fun validateName(editText: EditText): Boolean = editText.validateName()

/**
 * Patterns.PHONE on the trimmed text accepts digits with separators and an optional leading +, so
 * "1001234567" passes and "call me" fails.
 */
fun EditText.validateMobileNumber(): Boolean = Patterns.PHONE.matcher(text.toString().trim()).matches()

@JvmName("validateMobileNumberOf")
fun validateMobileNumber(editText: EditText): Boolean = editText.validateMobileNumber()

/** Login and register share the change-password rule: at least 6 characters. */
fun EditText.validatePassword(): Boolean = validatePasswordLength(this)

/**
 * Counts raw characters, spaces included and nothing trimmed: "12345" fails and "abcdef" passes.
 */
fun validatePasswordLength(editText: EditText): Boolean = editText.text.length >= 6

fun ImageView.load(url: String?) {
    // Glide.with(this) ties the load to the lifecycle of the view's host screen.
    Glide.with(this).load(url).into(this)
}

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("fromHtmlOf")
fun fromHtml(html: String): Spanned = html.fromHtml()

/** True once an offer's end date ("yyyy-MM-dd HH:mm:ss") has passed; no date means not expired. */
fun isOldData(date: String?): Boolean =
    date != null && SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date)?.before(Date()) == true

fun TextView.openHyperLink() {
    // Without LinkMovementMethod, link spans in the text do not respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

@JvmName("openHyperLinkOf")
fun openHyperLink(textView: TextView) {
    textView.openHyperLink()
}

fun openAppSystemSettings(context: Context) {
    // The package URI, built from this app's package name, selects which app's details screen the
    // settings app opens.
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )
}

fun loge(context: Context, message: String) {
    // The entry is logged under the caller's class simple name, e.g. LoginActivity.
    Log.e(context.javaClass.simpleName, message)
}

/** ANDROID_ID can be null (e.g. on some emulators); the API then gets an empty id. */
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

fun getModuleName(): String = Build.MODEL

fun getModuleType(): String = Build.MANUFACTURER

fun getOSVersion(): String = Build.VERSION.RELEASE

fun getOSType(): String = "android"
