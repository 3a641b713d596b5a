package com.gt.vestatexpo.ui.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gt.vestatexpo.data.model.NotificationResponse
import com.gt.vestatexpo.data.repo.UserRepo
import javax.inject.Inject

class NotificationViewModel @Inject constructor(
    private val userRepo: UserRepo
) : ViewModel() {

    /**
     * The lazy delegate starts the request on the first getNotification call only, so there is one
     * request per ViewModel instance, not one per observer.
     */
    private val notificationModel: MutableLiveData<NotificationResponse> by lazy {
        val data: MutableLiveData<NotificationResponse> = MutableLiveData()
        userRepo.getNotification()
            .subscribe(
                { data.value = it },
                // errors are ignored
                {  }
            )
        data
    }

    fun getNotification(): MutableLiveData<NotificationResponse> {
        return notificationModel
    }

}
