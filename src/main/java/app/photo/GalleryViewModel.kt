/*
 * Runs two jobs off the main thread with RxJava: DispatchCallback produces the gallery list, and
 * MultiActionCallback deletes the given galleries. Each Single works on the io scheduler and
 * delivers its AppState on the main thread. Every subscription is added to disposables, which
 * comes from AppViewModel along with state.
 */
package app.photo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gallery.DispatchCallback
import app.gallery.MultiActionCallback
import app.model.AppState
import app.ui.listener.AppViewModel
import com.torvobex.messagetroll.data.model.Gallery
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * My photo's data: [galleries] gets the captures (status 3 with the list, or 6 when there are
 * none); [state] gets a delete's result (status 3) or its error (status 6).
 */
class GalleryViewModel(application: Application) : AppViewModel(application) {
    val galleries: MutableLiveData<AppState> = MutableLiveData()

    fun loadGalleries() {
        // observeOn(mainThread) is required because setting MutableLiveData.value off the main
        // thread throws an IllegalStateException.
        disposables.add(
            Single.create(DispatchCallback(getApplication<Application>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ galleries.value = AppState(it, 3, null, null) },
                    { galleries.value = AppState(null, 6, it, null) })
        )
    }

    fun delete(list: List<Gallery>) {
        disposables.add(
            Single.create<Any>(MultiActionCallback(getApplication<Application>(), list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state.value = AppState(it, 3, null, null) },
                    { state.value = AppState(null, 6, it, null) })
        )
    }

    /**
     * Lets ViewModelProvider build the model with the Application; it returns a GalleryViewModel
     * whatever class is requested.
     */
    class Factory(val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GalleryViewModel(application) as T
    }
}
