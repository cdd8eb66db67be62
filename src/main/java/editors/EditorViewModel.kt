/*
 * Loads and saves one chat message through the item DAO. Each query runs on the io scheduler,
 * delivers on the main thread and is held in disposables.
 */
package editors

import android.app.Application
import app.gallery.DispatchCallback
import details.DetailViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.ChatMessage

/** The message being edited: load posts it with status 3 (DispatchCallback kind 6); save stores it. */
class EditorViewModel(application: Application) : DetailViewModel(application) {

    fun load(messageId: Long) {
        disposables.add(repository.itemDao.getMessageById(messageId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchCallback(this), DispatchCallback(this as DetailViewModel)))
    }

    fun save(message: ChatMessage) {
        disposables.add(repository.itemDao.insert(message).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, DispatchCallback(this as DetailViewModel)))
    }
}
