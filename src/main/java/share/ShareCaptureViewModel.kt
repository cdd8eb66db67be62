/*
 * Runs a delete of Gallery items off the main thread and reports the outcome through actionResult.
 * MultiActionCallback does the work inside Single.create. Success posts its value and failure
 * posts the Throwable to the same LiveData, so an observer tells them apart by type. Factory
 * builds the model with the Application.
 */
package share

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gallery.MultiActionCallback
import app.ui.listener.AppViewModel
import com.torvobex.messagetroll.data.model.Gallery
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The share dialog's state: [actionResult] gets the delete's result, or its Throwable. */
class ShareCaptureViewModel(application: Application) : AppViewModel(application) {
    val actionResult: MutableLiveData<Any> = MutableLiveData()

    fun delete(galleries: List<Gallery>) {
        disposables.add(
            Single.create<Any>(MultiActionCallback(getApplication<Application>(), galleries))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ actionResult.value = it }, { actionResult.value = it })
        )
    }

    class Factory(val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ShareCaptureViewModel(application) as T
    }
}
