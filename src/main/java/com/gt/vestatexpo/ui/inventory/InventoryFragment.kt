/*
 * Shows a company's inventory as a paged list and lets the user sort it or narrow it by project,
 * location, price or area. The company comes from the fragment arguments, and its name goes with
 * every project and inventory request made through ExpoViewModel. getInventory is the single
 * loader. The scroll listener calls it to append the next page. Each sort choice or filter
 * callback first resets the paging offset, and filter callbacks also replace filterModel, then it
 * is called with emptyList set so the adapter is cleared before the new rows are added. Every
 * subscription is handed to autoDisposable, which is bound to the view's lifecycle.
 */
package com.gt.vestatexpo.ui.inventory

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.CompanyModel
import com.gt.vestatexpo.data.model.FilterModel
import com.gt.vestatexpo.data.model.Inventory
import com.gt.vestatexpo.data.model.OrderBy
import com.gt.vestatexpo.data.model.OrderDirection
import com.gt.vestatexpo.data.model.Project
import com.gt.vestatexpo.ui.adapter.InventoryAdapter
import com.gt.vestatexpo.ui.expo.ExpoViewModel
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.Constants
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.PaginationScrollListener
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_inventory.*
import kotlinx.android.synthetic.main.fragment_inventory.view.*
import kotlin.properties.Delegates

@AndroidEntryPoint
class InventoryFragment : Hilt_InventoryFragment(), InventoryAdapter.OnCountryClicked,
    PopupMenu.OnMenuItemClickListener, PriceBottomSheet.PriceClickListener,
    AreaBottomSheet.AreaClickListener {
    /**
     * Created in onViewCreated; getInventory clears and fills it, so it must exist before the
     * first request.
     */
    private lateinit var adapter: InventoryAdapter
    private val viewModel: ExpoViewModel by viewModels()
    private val autoDisposable = AutoDisposable()
    private var model: CompanyModel? = null
    /**
     * Holds only the latest filter: each choice builds a new FilterModel with a single criterion,
     * so picking a location drops an earlier project, price or area filter.
     */
    private var filterModel: FilterModel? = null


    /**
     * Sent with every inventory request; the filter menu items also change this field, while the
     * sort items change only mOrderDir.
     */
    private var mOrderBy = OrderBy.builtAt
    private var mOrderDir = OrderDirection.desc
    /**
     * Offset of the next page to request; notNull makes a read before onViewCreated assigns it
     * throw.
     */
    private var mStartPagingAt: Int by Delegates.notNull()
    private var mAreaFrom = "0"
    private var mAreaTo = ""
    /**
     * Total reported by the last successful response; stays zero until then.
     */
    private var mTotalCount = 0
    /**
     * True while an inventory request is in flight, so scrolling cannot start an overlapping page
     * request.
     */
    private var isLoading = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_inventory, container, false
        )

        // The company arrives under the "extra-intent" argument; its name sets the toolbar title
        // here and is required by every later request.
        model = arguments?.getParcelable("extra-intent")
        model?.name?.also {
            view.toolbarTitle.text = it
        }
        MyApplication().sendTrackerEvent(11, InventoryFragment::class.java.simpleName)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        model = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens before any subscription is added, so every request below belongs to this
        // view's lifecycle.
        autoDisposable.bindTo(viewLifecycleOwner.lifecycle)
        // A recreated view has a fresh, empty adapter, so paging restarts from offset 0.
        mStartPagingAt = 0
        back_arrow.click {
            (activity as MainActivity).onBackPressed()
        }
        adapter = InventoryAdapter(onCountryClick = this)

        stockRV.adapter = adapter
        stockRV.addOnScrollListener(object : PaginationScrollListener() {
            override fun loadMoreItems() {
                // mTotalCount is zero until the first getInventory response has set it, and no
                // page is asked for while another is loading.
                if (!isLoading && mStartPagingAt < mTotalCount) {
                    getInventory()
                }
            }
        })

        sortingBtn.setOnClickListener {
            showSortPopup(it)
        }
        filteringBtn.setOnClickListener {
            showFilterPopup(it)
        }


        // First page at offset 0; no clearing is needed because the adapter was just created.
        getInventory()

    }


    private fun showFilterPopup(v: View) {
        PopupMenu(activity, v).apply {
            setOnMenuItemClickListener(this@InventoryFragment)
            inflate(R.menu.filters_menu)
            show()
        }
    }

    private fun showSortPopup(v: View) {
        PopupMenu(activity, v).apply {
            setOnMenuItemClickListener(this@InventoryFragment)
            inflate(R.menu.sorting_menu)
            show()
        }
    }


    /**
     * Shared by both popups, since each registers this fragment as its listener.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter_price -> {
                mOrderBy = OrderBy.price
                showPriceBottomSheet()
            }
            // Unlike the other handled items these return false; the choice dialog opens only
            // after the options request succeeds.
            R.id.filter_title -> {
                mOrderBy = OrderBy.title
                getProjects()
                return false
            }
            R.id.filter_location -> {
                mOrderBy = OrderBy.location
                getLocations()
                return false
            }
            R.id.filter_area -> {
                mOrderBy = OrderBy.area
                showAreaBottomSheet()
            }
            // Sorting keeps the current filter and order field, restarts at offset 0 and clears
            // the list before the reordered first page arrives.
            R.id.sort_desc -> {
                mOrderDir = OrderDirection.desc
                mStartPagingAt = 0
                getInventory(true)
            }
            R.id.sort_asc -> {
                mOrderDir = OrderDirection.asc
                mStartPagingAt = 0
                getInventory(true)
            }
            else -> return false
        }
        return true
    }

    private fun getProjects() {
        mProgressBar?.visible()
        // Projects are requested for the current company's name, so the dialog lists only that
        // company's projects.
        viewModel.getProjects(companyName = model?.name!!).subscribe({
            showPopUp(it.data.projects)
            mProgressBar?.gone()
        }, {
            Log.i("grand", "error: ${it.message}")
            context?.showToast(getString(R.string.error))
            mProgressBar?.gone()
        }).also(autoDisposable::add)
    }

    private fun getLocations() {
        mProgressBar?.visible()
        viewModel.getLocations().subscribe({
            showLocationPopUp(it.data.locations)
            mProgressBar?.gone()
        }, {
            Log.i("grand", "error: ${it.message}")
            context?.showToast(getString(R.string.error))
            mProgressBar?.gone()
        }).also(autoDisposable::add)
    }

    private fun showPopUp(projects: List<Project>) {
        // The dialog shows these titles, and the tapped position indexes back into the same array
        // to get the chosen title.
        val projectTitles = projects.map { it.title }.toTypedArray()
        if (projectTitles.isNotEmpty()) {
            AlertDialog.Builder(requireContext()).setItems(projectTitles) { _, pos ->
                mStartPagingAt = 0
                filterModel = FilterModel(projectName = projectTitles[pos])
                getInventory(true)
            }.show()
        } else {
            context?.showToast(getString(R.string.no_Projects_found))
        }
    }

    private fun showLocationPopUp(locations: List<String?>) {
        // Locations may contain nulls, which the dialog cannot show, so they are left out.
        val locationArray = locations.filterNotNull().toTypedArray()
        if (locationArray.isNotEmpty()) {
            AlertDialog.Builder(requireContext()).setItems(locationArray) { _, pos ->
                mStartPagingAt = 0
                filterModel = FilterModel(location = locationArray[pos])
                getInventory(true)
            }.show()
        } else {
            context?.showToast(getString(R.string.no_Projects_found))
        }
    }

    /**
     * emptyList set means the adapter is cleared before the response rows are added; left false,
     * rows are appended for paging.
     */
    private fun getInventory(emptyList: Boolean = false) {
        mProgressBar?.visible()
        // Set before the request; doFinally clears it once the request succeeds, fails or is
        // disposed.
        isLoading = true
        viewModel.getInventory(
            mStartPagingAt,
            model?.name!!,
            filterModel?.projectName, filterModel?.location, mOrderBy,
            mOrderDir,
            filterModel?.priceFrom, filterModel?.priceTo,
            filterModel?.areaFrom, filterModel?.areaTo
        ).doFinally { isLoading = false }.subscribe({
            mProgressBar?.gone()
            // Clearing happens only on success, so a failed request leaves the previous rows on
            // screen.
            if (emptyList)
                adapter.emptyList()
            adapter.addData(it.data.inventory)
            // Example: if PAGING_LENGTH is 10 and totalCount is 25, pages are requested at offsets
            // 0, 10 and 20; the offset then reaches 30, which is not below 25, so the scroll
            // listener stops loading.
            mTotalCount = it.data.totalCount
            mStartPagingAt += Constants.PAGING_LENGTH
        }, {
            Log.i("grand", "error: ${it.message}")
            context?.showToast(getString(R.string.error))
            mProgressBar?.gone()
        }).also(autoDisposable::add)
    }

    override fun onClick(inventoryModel: Inventory) {
        // Uses the same "extra-intent" key this fragment reads its own company from.
        val bundle = bundleOf("extra-intent" to inventoryModel)
        (activity as MainActivity).navigateToDestination(R.id.stockDetailsFragment, bundle)
    }


    private fun showPriceBottomSheet() {
        // The sheet is shown first and then given this fragment as listener, which receives the
        // chosen range through onPriceChange.
        with(PriceBottomSheet.newInstance()) {
            show(this@InventoryFragment.requireFragmentManager(), PriceBottomSheet.TAG)
            attachListener(this@InventoryFragment)
        }
    }

    private fun showAreaBottomSheet() {
        with(AreaBottomSheet.newInstance()) {
            show(this@InventoryFragment.requireFragmentManager(), AreaBottomSheet.TAG)
            attachListener(this@InventoryFragment)
        }
    }

    /**
     * The strings pass unchanged into priceFrom and priceTo, and the list reloads from offset 0.
     */
    override fun onPriceChange(min: String, max: String) {
        mStartPagingAt = 0
        filterModel = FilterModel(priceFrom = min, priceTo = max)
        getInventory(true)
    }

    /**
     * Same flow as onPriceChange, filling areaFrom and areaTo instead and replacing any earlier
     * filter.
     */
    override fun onAreaChange(min: String, max: String) {
        mStartPagingAt = 0
        filterModel = FilterModel(areaFrom = min, areaTo = max)
        getInventory(true)
    }
}
