/*
 * Loads notifications once for the screen and keeps the result across view recreation. The first
 * getNotification call runs the lazy block, which subscribes to the repository. Every later call
 * returns the same LiveData.
 */
package com.gt.vestatexpo.ui.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.NotificationResponse
import com.gt.vestatexpo.data.repo.UserRepo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Because of lazy, the request starts on first access rather than at construction, and only
     * once per ViewModel.
     */
    private val notificationModel: MutableLiveData<NotificationResponse?> by lazy {
        val data: MutableLiveData<NotificationResponse?> = MutableLiveData()
        userRepo.getNotification()
            .subscribe(
                { data.value = it },
                // a failed request emits null, so the screen can tell the user
                { data.value = null }
            ).also(disposables::add)
        data
    }

    fun getNotification(): MutableLiveData<NotificationResponse?> {
        return notificationModel
    }

    /**
     * Disposing here cancels a request still in flight when the screen's owner is finished, so no
     * value is posted afterwards.
     */
    override fun onCleared() {
        disposables.dispose()
    }

}
