/*
 * Lets the user edit their name, phone, email and profile picture, reading the stored user through
 * AccountViewModel and sending changes back through it. onViewCreated fills the views from the
 * stored user; the save button checks connectivity, runs validate and then updateInfo, which posts
 * every field and leaves the screen on success. Tapping the picture asks for camera and storage
 * permissions and offers gallery or camera; onActivityResult turns the returned bitmap into a
 * Base64 JPEG, which updateProfilePic uploads at once. Every ViewModel request subscription is
 * added to autoDisposable, which is bound to the lifecycle in onCreateView before any request can
 * start.
 */
package com.gt.vestatexpo.ui.account

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.gt.vestatexpo.R
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.openAppSystemSettings
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.validateEmail
import com.gt.vestatexpo.utils.validateMobileNumber
import com.gt.vestatexpo.utils.validateName
import com.gt.vestatexpo.utils.visible
import com.tbruyelle.rxpermissions3.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import java.io.ByteArrayOutputStream
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class UpdateAccountFragment : Hilt_UpdateAccountFragment() {
    companion object {
        private const val Gallery_REQUEST_CODE = 100
        private const val Camera_REQUEST_CODE = 101

    }
    @Inject
    lateinit var autoDisposable: AutoDisposable

    private val viewModel: AccountViewModel by viewModels()
    /**
     * Holds the last picked picture as Base64, or null if none was picked on this fragment
     * instance; updateInfo sends it too, so a picture picked earlier is sent again with the text
     * fields.
     */
    var profilePicBase64: String? = null
    private var TAG: String? = this.javaClass.simpleName
    /**
     * Created in onViewCreated; until then the safe-call in onProfileUpdatePicClicked makes a tap
     * do nothing.
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * These are the codes passed to startActivityForResult and matched in onActivityResult; camera
     * and gallery must stay distinct, or a gallery result would be read as a camera thumbnail.
     */
    private val CAMERA_REQUEST_CODE = 101
    private val GALLERY_REQUEST_CODE = 100

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_update_profile, container, false)
        // Binds before returning the view, so the lifecycle is attached before any subscription is
        // added through autoDisposable::add.
        autoDisposable.bindTo(lifecycle)
        val toolbarTitle = root.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.update_account_str)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindUserInfo uses requireView, so it can only run here or later, once onCreateView has
        // returned the root.
        bindUserInfo()
        rxPermissions = RxPermissions(this)
        requireView().findViewById<CircleImageView>(R.id.profileUpdatePicIV)?.click {
            onProfileUpdatePicClicked()
        }
        requireView().findViewById<View>(R.id.updateProfileData).click {
            // isOnline is only called when a context exists; with no context the expression is
            // null and falls to the else branch, so only a confirmed offline state (false) blocks
            // the save.
            when (context?.let { isOnline(it) }) {
                false -> context?.let {
                    showToast(
                        it,
                        getString(R.string.no_internet_connection)
                    )
                }
                else -> {
                    // validate stops at the first bad field, so updateInfo runs only when all four
                    // fields pass.
                    if (validate()) updateInfo()
                }
            }
        }
        requireView().findViewById<View>(R.id.back_arrow).click {
            (activity as MainActivity).onBackPressed()
        }
    }

    private fun onProfileUpdatePicClicked() {
        // requestEachCombined emits one combined result: granted only if all three permissions are
        // granted, and shouldShowRequestPermissionRationale if any was denied without "don't ask
        // again".
        rxPermissions?.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )?.subscribe { permission ->
            if (permission.granted) {
                when (context?.let { isOnline(it) }) {
                    false -> context?.let {
                        showToast(
                            it,
                            getString(R.string.no_internet_connection)
                        )
                    }
                    else -> {
                        // The picture is uploaded on its own, so the text fields are not checked here.
                        imageChooserDialog(activity)
                    }
                }

            } else if (permission.shouldShowRequestPermissionRationale) {
                // A plain denial asks for all three permissions again straight away, so the user
                // is asked until they grant them or choose "don't ask again".
                onProfileUpdatePicClicked()
            } else {
                // Reached when a permission is permanently denied; the app's system settings page
                // opens, and the toast says which permissions to enable.
                context?.let {
                    openAppSystemSettings(it)
                }
                context?.let {
                    showToast(
                        it, getString(R.string.camera_storage_permission)
                    )
                }
            }
        }
    }

    private fun imageChooserDialog(mActivity: Activity?) {
        val builder = AlertDialog.Builder(mActivity)
        // Not cancelable by tapping outside, so the dialog closes only through one of its three
        // buttons.
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.Choose))
        builder.setIcon(android.R.drawable.stat_sys_upload)
        builder.setMessage(getString(R.string.take_photo_or_choose_from_gallery))
        builder.setPositiveButton(getString(R.string.gallery)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            openGallery()
        }
        builder.setNegativeButton(getString(R.string.camera)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            openCamera()
        }
        builder.setNeutralButton(getString(R.string.Cancel)) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun openCamera() {
        // No output location is passed, which is why onActivityResult reads the bitmap from the
        // extras rather than from a file.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(
            cameraIntent,
            CAMERA_REQUEST_CODE
        )
    }

    private fun openGallery() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        startActivityForResult(
            galleryIntent,
            GALLERY_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // resultCode is not read: a cancelled gallery pick arrives with null data and is
            // skipped, and a cancelled capture throws at data!!, which the outer catch logs, so
            // nothing is uploaded.
            if (requestCode == GALLERY_REQUEST_CODE) {
                if (data != null) {
                    val contentURI = data.data
                    Log.e(
                        TAG,
                        contentURI?.path.toString()
                    )
                    try {
                        // Loads the full-size image through the content resolver, unlike the
                        // camera branch, which gets only the small thumbnail.
                        @Suppress("DEPRECATION") val bitmap = MediaStore.Images.Media.getBitmap(
                            context?.contentResolver, contentURI
                        )
                        requireView().findViewById<CircleImageView>(R.id.profileUpdatePicIV)
                            .setImageBitmap(bitmap)
                        // The encoded string is kept in profilePicBase64 before the upload,
                        // because updateProfilePic reads the field rather than taking a parameter.
                        profilePicBase64 = getBase64Image(bitmap)
                        updateProfilePic()
                        Log.e(
                            TAG,
                            "Profile Pic Base64 : $profilePicBase64"
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // The camera app returns a thumbnail bitmap in the "data" extra
                val thumbnail = data!!.extras!!["data"] as Bitmap?
                requireView().findViewById<CircleImageView>(R.id.profileUpdatePicIV)
                    .setImageBitmap(thumbnail)
                profilePicBase64 = getBase64Image(thumbnail)
                updateProfilePic()
                Log.e(
                    TAG,
                    "Profile Pic Base64 : $profilePicBase64"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindUserInfo() {
        // getUserData gives the stored user, which saveUserData replaces after each successful
        // request; that is why the success handlers call this again to refresh the screen.
        val data = viewModel.getUserData()
        requireView().findViewById<EditText>(R.id.firstNameET).setText(data.first_name)
        requireView().findViewById<EditText>(R.id.lastNameET).setText(data.last_name)
        requireView().findViewById<EditText>(R.id.mobileET).setText(data.phone)
        requireView().findViewById<EditText>(R.id.emailET).setText(data.email)
        // asBitmap with the ic_avatar placeholder shows the default avatar while profile_pic loads
        // into the same view the picker later sets directly.
        Glide.with(this).asBitmap().load(data.profile_pic).placeholder(R.drawable.ic_avatar).into(
            requireView().findViewById<ImageView>(
                R.id.profileUpdatePicIV
            )
        )
    }

    private fun updateInfo() {
        view?.findViewById<ProgressBar>(R.id.mProgressBar)?.visible()
        val firstName = requireView().findViewById<EditText>(R.id.firstNameET).text.toString()
        val lastName = requireView().findViewById<EditText>(R.id.lastNameET).text.toString()
        val mobileNumber = requireView().findViewById<EditText>(R.id.mobileET).text.toString()
        val email = requireView().findViewById<EditText>(R.id.emailET).text.toString()
        // The push token is read from shared storage under "fcm_token" and sent with every profile
        // update.
        val fcmToken = viewModel.getStringFromShared("fcm_token")
        viewModel.updateProfile(
            email, firstName, lastName, mobileNumber, fcmToken, profilePicBase64
        ).subscribe(
            {
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                // The response's userData is stored before going back, so the previous screen
                // reads the updated user.
                viewModel.saveUserData(it.userData)
                context?.let {
                    showToast(
                        it, getString(R.string.dataUpdatedStr)
                    )
                }
                (activity as MainActivity).onBackPressed()
            },
            {
                context?.let {
                    showToast(
                        it, getString(R.string.error)
                    )
                }
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    /**
     * Unlike updateInfo, this sends only the picture, and on success it stays on the screen and
     * calls bindUserInfo instead of navigating back.
     */
    private fun updateProfilePic() {
        view?.findViewById<ProgressBar>(R.id.mProgressBar)?.visible()
        // The subscription is added to autoDisposable, so leaving the screen cancels it before
        // bindUserInfo, which uses requireView, can run without a view.
        viewModel.updateProfilePic(profilePicBase64).subscribe(
            {
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                viewModel.saveUserData(it.userData)
                context?.let {
                    showToast(
                        it, getString(R.string.dataUpdatedStr)
                    )
                }
                bindUserInfo()
            },
            {
                context?.let {
                    showToast(
                        it, getString(R.string.error)
                    )
                }
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    /**
     * Follows the same show-progress, save-user and refresh pattern as updateProfilePic, but with
     * a fixed toast text instead of a string resource.
     */
    private fun updatePassword(password: String) {
        view?.findViewById<ProgressBar>(R.id.mProgressBar)?.visible()
        viewModel.updatePassword(password).subscribe(
            {
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                viewModel.saveUserData(it.userData)
                context?.let {
                    showToast(
                        it, "Password Updated"
                    )
                }
                bindUserInfo()
            },
            {
                context?.let {
                    showToast(
                        it, getString(R.string.error)
                    )
                }
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    private fun getBase64Image(bmp: Bitmap?): String? {
        return try {
            val outputStream = ByteArrayOutputStream()
            // With a null bitmap nothing is written, so zero bytes are encoded; null is returned
            // only when an exception is thrown.
            bmp?.compress(
                Bitmap.CompressFormat.JPEG, 100,
                outputStream
            )
            // Base64 turns every 3 bytes into 4 characters, so a 30,000-byte JPEG gives 40,000
            // characters, plus a line break every 76 characters because DEFAULT wraps lines.
            Base64.encodeToString(
                outputStream.toByteArray(),
                Base64.DEFAULT
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun validate(): Boolean {
        // Fields are checked in order: first name, last name, mobile, email. Each passing field
        // has its error cleared, and only the first failing field gets an error, so fields after
        // it keep whatever error they showed before.
        val firstNameET: EditText = requireView().findViewById(R.id.firstNameET)
        if (!validateName(firstNameET)) {
            firstNameET.error = getString(R.string.validateNameStr)
            return false
        }
        firstNameET.error = null

        val lastNameET: EditText = requireView().findViewById(R.id.lastNameET)
        if (!validateName(lastNameET)) {
            lastNameET.error = getString(R.string.validateNameStr)
            return false
        }
        lastNameET.error = null

        val mobileET: EditText = requireView().findViewById(R.id.mobileET)
        if (!validateMobileNumber(mobileET)) {
            mobileET.error = getString(R.string.validateMobileStr)
            return false
        }
        mobileET.error = null

        val emailET: EditText = requireView().findViewById(R.id.emailET)
        if (!validateEmail(emailET)) {
            emailET.error = getString(R.string.validateEmailStr)
            return false
        }
        emailET.error = null
        return true
    }

    override fun onDestroy() {
        // Like the back actions, this casts the host to MainActivity, so the fragment must be
        // hosted in that activity.
        super.onDestroy()
        (activity as MainActivity).hideKeyboard()
    }
}
