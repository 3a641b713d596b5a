/*
 * Shows onboarding tutorial pages, loaded through the view model, in a horizontal list that snaps
 * one page at a time, and keeps the next, previous and finish buttons in step with the current
 * page. onCreate binds autoDisposable to the lifecycle before getTutorial subscribes, because that
 * subscription is added to it. mPosition is shared by the scroll listener and the button handlers:
 * a swipe sets it once scrolling settles, and the buttons step it and then scroll. Skip and finish
 * both record the onboarding history and open login in a cleared task.
 */
package com.gt.vestatexpo.ui.onBoarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.gt.vestatexpo.R
import com.gt.vestatexpo.ui.adapter.OnBoardingAdapter
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.inVisible
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.visible
import com.gt.vestatexpo.utils.MyApplication
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_on_boarding.*
import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    @Inject
    lateinit var autoDisposable: AutoDisposable
    private var mPosition: Int = 0
    private val viewModel: OnBoardingViewModel by viewModels()
    private var mAdapter : OnBoardingAdapter = OnBoardingAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        // This must run before getTutorial, whose subscription is handed to autoDisposable.
        autoDisposable.bindTo(lifecycle)
        // This tracker event is paired with the one sent from onDestroy, with a different code.
        MyApplication().sendTrackerEvent( 11,OnBoardingActivity::class.java.simpleName)

        initRecyclerView()
        actionsHandler()
        getTutorial()

    }

    private fun getTutorial() {
        if (!this.isOnline()) {
            // When offline, the spinner is stopped and an indefinite snackbar is shown whose retry
            // action calls this method again.
            this.showToast(getString(R.string.no_internet_connection)); mProgressBar?.gone(); showSnackBar(mainLayout); return
        }

        viewModel.getTutorial().subscribe({
            mProgressBar?.gone()
            // The pager indicator is attached only after data arrives, so a failed load leaves it
            // unattached.
            indefinitePagerIndicator.attachToRecyclerView(onBoardingRecyclerView)
            mAdapter.addData(it.data)
        }, {
            Log.i("grand", "error: ${it.message}")
            showToast(getString(R.string.error)); mProgressBar?.gone()
        }).also(autoDisposable::add)

    }

    private fun initRecyclerView() {
        onBoardingRecyclerView.adapter = mAdapter

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(onBoardingRecyclerView)

        onBoardingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling is idle, the page is taken to be the last completely visible
                // item.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val currentPos = layoutManager?.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPosition = currentPos!!
                    // For example, with 4 items, settling on 3 hides next and shows finish, and
                    // settling on 0 hides previous. With a single item, this branch wins and hides
                    // next.
                    if (currentPos + 1 == mAdapter.itemCount ){
                        hideNext()
                    }
                    else if (currentPos == 0) {
                        hidePrevios()
                    }else{
                        showBoth()
                    }

                }
            }
        })
    }

    fun actionsHandler() {
        nextBtn.click {
            // The handler steps the shared position before scrolling, and the scroll listener
            // re-derives it once scrolling is idle. For example, with 3 items, going from 1 to 2
            // equals itemCount minus 1, so hideNext runs.
            mPosition += 1
            onBoardingRecyclerView.smoothScrollToPosition(mPosition);
            if (mPosition == mAdapter.itemCount - 1) {
                hideNext()
            } else if (mPosition < mAdapter.itemCount - 1) {
                showBoth()
            }
        }

        previousBtn.click {
            // Going from 1 to 0 takes the hidePrevios branch. Any position above 0 and below
            // itemCount shows both arrows.
            mPosition -= 1
            onBoardingRecyclerView.smoothScrollToPosition(mPosition);
            if (mPosition == 0) {
                hidePrevios()
            } else if (mPosition<mAdapter.itemCount){
                showBoth()
            }
        }

        skipTV.click { skip() }
        finishBtn.click { skip() }
    }

    /**
     * On the first page, only next stays visible.
     */
    fun hidePrevios() {
        previousBtn.inVisible();finishBtn.inVisible();nextBtn.visible()
    }

    /**
     * On the last page, finish takes the place of next.
     */
    fun hideNext() {
        nextBtn.inVisible(); finishBtn.visible(); previousBtn.visible()
    }

    fun showBoth() {
        nextBtn.visible();previousBtn.visible();finishBtn.inVisible()
    }

    fun skip() {
        viewModel.saveOnBoardingHistory()
        Log.i("TAG", "skip: ")
        val loginIntent = Intent(this, LoginActivity::class.java)
        // Clearing the task removes this activity, so pressing back from login does not return to
        // onboarding.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(loginIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication().sendTrackerEvent( 10,OnBoardingActivity::class.java.simpleName)

    }

    private fun showSnackBar(layout : ConstraintLayout) {
        Snackbar.make(layout, getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.retry)) {
                getTutorial()
            }.show()
    }

}
