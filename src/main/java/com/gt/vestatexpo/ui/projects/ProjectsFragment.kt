/*
 * Shows the company list. Once the view exists, the fragment binds its AutoDisposable to the view
 * lifecycle and then subscribes to the view model's company request. Success fills the
 * RecyclerView with a ProjectsAdapter over the response data, failure shows the error toast, and
 * both hide the progress bar. Taps come back through the adapter's OnCountryClicked callback and
 * navigate, through the host MainActivity, to projectListFragment with the chosen company under
 * "extra-intent".
 */
package com.gt.vestatexpo.ui.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.CompanyModel
import com.gt.vestatexpo.databinding.ProjectsFragmentBinding
import com.gt.vestatexpo.ui.adapter.ProjectsAdapter
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the companies; a tap opens that company's brochures in ProjectListFragment.
 */
@AndroidEntryPoint
class ProjectsFragment : Hilt_ProjectsFragment(), ProjectsAdapter.OnCountryClicked {
    private val viewModel: ProjectsViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    lateinit var binding: ProjectsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProjectsFragmentBinding.inflate(inflater, container, false)
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.projects_str)
        MyApplication().sendTrackerEvent(11, ProjectsFragment::class.java.simpleName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before getCompanies, so the subscription added there is tied to the view's
        // lifecycle rather than the fragment's, which can outlive its view.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        binding.toolbarLayout.backArrow.click {
            (activity as MainActivity).onBackPressed()
        }
        getCompanies()
        (activity as MainActivity).trackScreen(
            "ProjectsFragment",
            ProjectsFragment::class.java.simpleName
        )
    }

    private fun getCompanies() {
        viewModel.getCompanies().subscribe({
            binding.mProgressBar.gone()
            // A fresh adapter is built for each response, with this fragment as its click
            // listener.
            binding.projectsRV.adapter = ProjectsAdapter(it.data, this)
        }, {
            context?.showToast(getString(R.string.error))
            binding.mProgressBar.gone()
        }).also(autoDisposable::add)
    }

    /**
     * A null company is put into the bundle as it is.
     */
    override fun onClick(companyModel: CompanyModel?) {
        (activity as MainActivity).navigateToDestination(
            R.id.projectListFragment, bundleOf("extra-intent" to companyModel)
        )
    }
}
