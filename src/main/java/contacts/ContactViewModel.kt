package contacts

import android.app.Application
import app.gallery.DispatchCallback
import app.model.AppState
import app.ui.listener.AppViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The saved conversations, posted as a list with status 3; errors post 6 (DispatchCallback kind 7). */
class ContactViewModel(application: Application) : AppViewModel(application) {

    fun loadConversations() {
        disposables.add(repository.contactDao.getConversations().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state.value = AppState(it, 3, null, null) }, DispatchCallback(this)))
    }
}
