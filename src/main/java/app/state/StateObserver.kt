package app.state

import androidx.lifecycle.Observer
import app.model.AppState
import com.torvobex.messagetroll.ui.screen.myphoto.MyPhotoFragment

/**
 * Delete results of My photo: done (status 3, also what handleDeleteError posts for an error it
 * cannot recover) ends selection mode and reloads; an error (status 6) goes to handleDeleteError.
 */
class StateObserver(val fragment: MyPhotoFragment) : Observer<AppState> {
    override fun onChanged(value: AppState) {
        when (value.status) {
            3 -> {
                fragment.setSelectionMode(false)
                fragment.viewModel!!.loadGalleries()
            }
            6 -> fragment.handleDeleteError(value.error!!)
        }
    }
}
