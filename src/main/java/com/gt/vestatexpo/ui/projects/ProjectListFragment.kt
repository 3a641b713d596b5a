/*
 * Shows one company's PDF entries in a paged list that can be sorted and filtered, taking the
 * company from the fragment arguments. onViewCreated wires up the RecyclerView, the scroll pager
 * and the sort and filter buttons, then loads the first page. getInventory is the one path that
 * fetches a page using the current offset, sort key, direction and filter, and then either appends
 * the rows or replaces them. Picking a sort direction, a project, a location, a price range or an
 * area range resets the offset to zero and reloads with clearing. Tapping a card opens
 * PdfActivity, and tapping contacts fetches a company URL and opens WebViewActivity.
 */
package com.gt.vestatexpo.ui.projects

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.CompanyModel
import com.gt.vestatexpo.data.model.FilterModel
import com.gt.vestatexpo.data.model.OrderBy
import com.gt.vestatexpo.data.model.OrderDirection
import com.gt.vestatexpo.data.model.Pdf
import com.gt.vestatexpo.data.model.Project
import com.gt.vestatexpo.ui.adapter.ProjectListAdapter
import com.gt.vestatexpo.ui.inventory.AreaBottomSheet
import com.gt.vestatexpo.ui.inventory.PriceBottomSheet
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.WebViewActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.PaginationScrollListener
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates

/**
 * The fragment itself is the listener for both popup menus, both bottom sheets and the adapter's
 * row clicks, so every user choice lands on the shared paging and filter fields below.
 */
@AndroidEntryPoint
class ProjectListFragment : Hilt_ProjectListFragment(), PopupMenu.OnMenuItemClickListener,
    PriceBottomSheet.PriceClickListener, AreaBottomSheet.AreaClickListener,
    ProjectListAdapter.ProjectClickListener {

    private lateinit var adapter: ProjectListAdapter
    private val viewModel: ProjectsViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    /**
     * The company passed under "extra-intent". getProjects and getInventory read its name with !!,
     * so a missing argument or a null name throws when they run.
     */
    private var model: CompanyModel? = null
    /**
     * Holds one filter at a time: each choice builds a fresh FilterModel, so picking a price range
     * drops any earlier project, location or area choice.
     */
    private var filterModel: FilterModel? = null

    private var mAreaFrom = "0"
    private var mAreaTo = ""
    /**
     * The filter menu items also overwrite this, so choosing a filter changes the sort key too,
     * and the sort items change only the direction.
     */
    private var mOrderBy: OrderBy = OrderBy.builtAt
    private var mOrderDir: OrderDirection = OrderDirection.desc
    /**
     * Offset sent with each request. The notNull delegate throws if it is read before
     * onViewCreated sets it. For example, with a page length of 10 and a total of 25, requests go
     * out at 0, 10 and 20, and the offset of 30 then stops the pager.
     */
    private var mStartPagingAt: Int by Delegates.notNull()
    private var mTotalCount = 0
    /**
     * Set just before a request and cleared in doFinally on success or error, so the scroll
     * listener never starts a second page while one is in flight.
     */
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_project_list, container, false)
        model = arguments?.getParcelable("extra-intent")
        model?.name?.let { rootView.findViewById<TextView>(R.id.toolbarTitle).text = it }
        MyApplication().sendTrackerEvent(
            11,
            ProjectListFragment::class.java.simpleName
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view; onCreateView reads it again from the arguments when the view is
        // rebuilt.
        model = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any request subscribes, so every request made while this view exists is
        // tied to its lifecycle.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        // Fields outlive a destroyed view when the fragment is kept, so paging restarts at zero to
        // match the new empty adapter.
        mStartPagingAt = 0
        requireView().findViewById<View>(R.id.back_arrow)
            .click { (activity as MainActivity).onBackPressed() }
        adapter = ProjectListAdapter(mutableListOf(), this)
        requireView().findViewById<RecyclerView>(R.id.projectListRV).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.projectListRV)
            .addOnScrollListener(object : PaginationScrollListener() {
                override fun loadMoreItems() {
                    // The guard stops paging once the offset reaches the server total, and while a
                    // page is loading; mTotalCount is zero until the first response arrives.
                    if (!isLoading && mStartPagingAt < mTotalCount) getInventory(false)
                }
            })

        requireView().findViewById<Button>(R.id.sortingBtn)
            .setOnClickListener { showSortPopup(it) }
        requireView().findViewById<Button>(R.id.filteringBtn)
            .setOnClickListener { showFilterPopup(it) }

        // No clearing is needed here because the adapter was just created empty.
        getInventory()
    }

    private fun showFilterPopup(view: View) {
        PopupMenu(activity, view).apply {
            setOnMenuItemClickListener(this@ProjectListFragment)
            inflate(R.menu.filters_menu)
            show()
        }
    }

    private fun showSortPopup(view: View) {
        PopupMenu(activity, view).apply {
            setOnMenuItemClickListener(this@ProjectListFragment)
            inflate(R.menu.sorting_menu)
            show()
        }
    }

    /**
     * Serves both popups. The sort items reload at once, while the project and location items only
     * fetch choices, and the list reloads after a dialog pick.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sort_desc -> {
                mOrderDir = OrderDirection.desc
                mStartPagingAt = 0
                getInventory(true)
                true
            }

            R.id.sort_asc -> {
                mOrderDir = OrderDirection.asc
                mStartPagingAt = 0
                getInventory(true)
                true
            }

            R.id.filter_title -> {
                mOrderBy = OrderBy.title
                getProjects()
                false
            }

            R.id.filter_location -> {
                mOrderBy = OrderBy.location
                getLocations()
                false
            }

            R.id.filter_price -> {
                mOrderBy = OrderBy.price
                showPriceBottomSheet()
                true
            }

            R.id.filter_area -> {
                mOrderBy = OrderBy.area
                showAreaBottomSheet()
                true
            }

            else -> false
        }
    }

    private fun getProjects() {
        view?.findViewById<ProgressBar>(R.id.mProgressBar)?.visible()
        // Throws a NullPointerException if the company or its name is null.
        val name = model?.name!!

        viewModel.getProjects(null, name)
            .subscribe({
                showPopUp(it.data.projects)
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }, {
                Log.i("grand", "error: ${it.message}")
                context?.showToast(getString(R.string.error))
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    private fun getLocations() {
        view?.findViewById<ProgressBar>(R.id.mProgressBar)?.visible()

        viewModel.getLocations()
            .subscribe({
                showLocationPopUp(it.data.locations)
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }, {
                Log.i("grand", "error: ${it.message}")
                context?.showToast(getString(R.string.error))
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    /**
     * A dialog row's index `which` maps back into projectList, so the chosen title becomes the
     * project filter.
     */
    private fun showPopUp(projects: List<Project>) {
        val projectList = projects.map { it.title }
        if (projectList.isNotEmpty()) {
            AlertDialog.Builder(requireContext())
                .setItems(projectList.toTypedArray()) { _, which ->
                    mStartPagingAt = 0
                    // Replaces the whole filter, clearing any location, price or area choice.
                    filterModel = FilterModel(projectName = projectList[which])
                    getInventory(true)
                }
                .show()
        } else {
            context?.showToast(getString(R.string.no_Projects_found))
        }
    }

    private fun showLocationPopUp(locations: List<String>) {
        // The server's list may hold nulls, which the dialog cannot show.
        val locationList = locations.filterNotNull()
        if (locationList.isNotEmpty()) {
            AlertDialog.Builder(requireContext())
                .setItems(locationList.toTypedArray()) { _, which ->
                    mStartPagingAt = 0
                    filterModel = FilterModel(location = locationList[which])
                    getInventory(true)
                }
                .show()
        } else {
            context?.showToast(getString(R.string.no_Projects_found))
        }
    }

    /**
     * With isClearList true, the adapter is emptied inside the success handler, so old rows stay
     * on screen until the new page arrives and survive an error. With false, the page is appended.
     */
    private fun getInventory(isClearList: Boolean = false) {
        view?.findViewById<ProgressBar>(R.id.mProgressBar)?.visible()
        val name = model?.name!!

        isLoading = true
        viewModel.getPdf(
            mStartPagingAt, name,
            filterModel?.projectName, filterModel?.location, mOrderBy,
            mOrderDir, filterModel?.priceFrom, filterModel?.priceTo,
            filterModel?.areaFrom, filterModel?.areaTo
        )
            .doFinally { isLoading = false }
            .subscribe({
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
                // The offset was already reset by the caller, so a cleared list refills from the
                // first page.
                if (isClearList) adapter.emptyList()
                adapter.addData(it.data.pdfs)
                // The empty state shows only when the adapter holds no rows, so an empty later page
                // keeps the earlier pages on screen.
                if (adapter.itemCount == 0){
                    // The request is disposed with the view, so requireView() finds it here.
                    requireView().findViewById<View>(R.id.emptyStateLayoutID).visible()
                    requireView().findViewById<View>(R.id.projectListRV).gone()
                } else {
                    view?.findViewById<View>(R.id.emptyStateLayoutID)?.gone()
                    view?.findViewById<View>(R.id.projectListRV)?.visible()
                }

                // The offset advances by a full page length whatever number of rows came back.
                mTotalCount = it.data.totalCount
                mStartPagingAt += Constants.PAGING_LENGTH
            }, {
                // On error the offset is left unchanged, so the next scroll retries the same page.
                Log.i("grand", "error: ${it.message}")
                context?.showToast(getString(R.string.error))
                view?.findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    /**
     * The sheet reports the chosen range back through onPriceChange.
     */
    private fun showPriceBottomSheet() {
        val bottomDialog = PriceBottomSheet.newInstance()
        bottomDialog.show(requireFragmentManager(), PriceBottomSheet.TAG)
        bottomDialog.attachListener(this)
    }

    private fun showAreaBottomSheet() {
        val bottomDialog = AreaBottomSheet.newInstance()
        bottomDialog.show(requireFragmentManager(), AreaBottomSheet.TAG)
        bottomDialog.attachListener(this)
    }

    /**
     * The strings go into the filter unparsed, and earlier project, location or area filters are
     * dropped.
     */
    override fun onPriceChange(min: String, max: String) {
        mStartPagingAt = 0
        filterModel = FilterModel(priceFrom = min, priceTo = max)
        getInventory(true)
    }

    /**
     * The area range works the same way: it replaces the whole filter and reloads from offset
     * zero.
     */
    override fun onAreaChange(min: String, max: String) {
        mStartPagingAt = 0
        filterModel = FilterModel(areaFrom = min, areaTo = max)
        getInventory(true)
    }

    /**
     * Sends a tracker event with the tag, fetches the company's connexUrl and, if the fragment
     * still has a context, clears Constants.IS_BOOTH_ZOOM before opening WebViewActivity with
     * FLAG_ACTIVITY_SINGLE_TOP. Errors only show a toast.
     */
    private fun openCompanyPage(tag: String) {
        MyApplication().sendTrackerEvent(11, "Expo With Tag Vested : $tag")

        viewModel.getCompanyUrl(tag)
            .subscribe({
                Constants.IS_BOOTH_ZOOM = false
                context?.apply {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("extra-intent", it.data.connexUrl)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                }
            }, {
                context?.showToast(getString(R.string.error))
            }).also(autoDisposable::add)
    }


    /**
     * Does nothing when the entry has no project, company or tag.
     */
    override fun onContactsClicked(pdfModel: Pdf) {
        pdfModel.project?.company?.tag?.let { openCompanyPage(it) }
    }

    /**
     * The whole Pdf goes under the key "fileExtra"; nothing happens if the fragment has no
     * context.
     */
    override fun onCardClicked(pdfModel: Pdf) {
        context?.apply {
            val intent = Intent(this, PdfActivity::class.java)
            intent.putExtra("fileExtra", pdfModel)
            startActivity(intent)
        }
    }
}
