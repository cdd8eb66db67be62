/*
 * Holds the shared UI state as LiveData, an AppRepository built from the application, and a
 * CompositeDisposable that is emptied when the view model is cleared. The nested factory builds
 * only this exact class.
 */
package app.ui.listener

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.AppState
import g1.AppRepository
import io.reactivex.disposables.CompositeDisposable

open class AppViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Initializers run in declaration order, so state is set before repository and disposables
     * are created.
     */
    val state: MutableLiveData<AppState> = MutableLiveData()

    init {
        // Setting the value directly requires the main thread, so this view model has to be
        // constructed there.
        state.value = AppState(null, 1, null, null)
    }

    @JvmField
    val repository: AppRepository

    init {
        repository = AppRepository(application)
    }
    @JvmField
    val disposables: CompositeDisposable

    init {
        disposables = CompositeDisposable()
    }

    override fun onCleared() {
        // Disposing ends every subscription added so far, and anything added afterwards is
        // disposed at once.
        disposables.dispose()
    }

    class AppViewModelFactory(val application: Application) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override
        fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T {
            // Class equality is tested rather than assignability, so a subclass of this open class
            // is refused with the exception.
            if (modelClass == AppViewModel::class.java) {
                return AppViewModel(application) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
