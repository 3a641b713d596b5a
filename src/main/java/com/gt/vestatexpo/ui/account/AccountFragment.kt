/*
 * Shows the signed-in user's name, phone, email and profile picture on the account screen, read
 * once from AccountViewModel when the view is created. The edit icon and back arrow hand
 * navigation to the host MainActivity, and the screen is reported to it for tracking; every cast
 * assumes the fragment lives in a MainActivity.
 */
package com.gt.vestatexpo.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.gt.vestatexpo.R
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    @Inject
    lateinit var autoDisposable: AutoDisposable
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Hilt has injected the fields before this point, so autoDisposable is ready to follow
        // this fragment's lifecycle.
        autoDisposable.bindTo(lifecycle)

        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.my_account_str)
        return view
    }

    private fun bindUserInfo() {
        // The data is read synchronously; this runs from onViewCreated, after onCreateView has
        // returned the view, so requireView succeeds.
        val userData = viewModel.getUserData()

        // The names are joined with two spaces, so Ann and Lee become "Ann  Lee".
        requireView().findViewById<TextView>(R.id.nameET).text =
            userData.first_name + "  " + userData.last_name
        requireView().findViewById<TextView>(R.id.phoneET).text = userData.phone
        requireView().findViewById<TextView>(R.id.emailET).text = userData.email

        // The avatar drawable shows until the picture loads into the view.
        Glide.with(this).asBitmap().load(userData.profile_pic)
            .placeholder(R.drawable.ic_avatar)
            .into(requireView().findViewById<ImageView>(R.id.profilePicDisplayIV))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUserInfo()
        click(requireView().findViewById(R.id.editIV)) {
            (activity as MainActivity).navigateToDestination(R.id.updateAccountFragment)
        }

        click(requireView().findViewById(R.id.back_arrow)) {
            (activity as MainActivity).onBackPressed()
        }

        (activity as MainActivity).trackScreen(
            "AccountFragment",
            AccountFragment::class.java.simpleName
        )
    }
}
