/*
 * Implements many callback interfaces in one class, so several screens can hand it to libraries
 * and view models as a listener, with target holding the object each callback acts on. Each
 * interface method casts target to the one type it expects, so an instance works only for the
 * calls that match its constructor. The Single source queries MediaStore for gallery images.
 * accept and onChanged turn results into AppState updates or screen changes, and the remaining
 * methods forward ad, permission, toggle and player events to their owners.
 */
package app.gallery

import android.content.ContentUris
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer

import androidx.media2.common.SessionPlayer
import androidx.media2.player.MediaPlayer

import adloader.NativeAdLoader
import common.StateViewModel
import io.reactivex.functions.Consumer
import contacts.ContactViewModel
import details.DetailViewModel
import dudes.DudePicker
import editors.EditorViewModel
import enums.Ordinals
import io.reactivex.plugins.RxJavaPlugins
import mapping.Mapper
import model.ChatMessage
import models.AdType
import models.DudeData
import nativeads.NativeAdItem
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import app.model.AppState
import tasks.PendingTask
import tasks.SettingTask
import toggles.ToggleListener

import com.torvobex.messagetroll.data.model.Gallery
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.ui.screen.myphoto.MyPhotoFragment
import com.torvobex.messagetroll.ui.screen.setting.SettingFragment
import com.torvobex.messagetroll.util.PermissionUtil
import com.helper.data.model.DudeModel
import com.text.suvft.conversation.prank.R

/**
 * Shared callback for several screens; [kind] tells which [target] it was built
 * for where one interface method serves more than one of them.
 */
class DispatchCallback private constructor(
    val kind: Int,
    val target: Any,
) :
    MediaPlayer.j0_2,
    Mapper<Any?, Any?>,
    SingleOnSubscribe<Any?>,
    ActivityResultCallback<Map<String, Boolean>>,
    Consumer<Any?>,
    ToggleListener,
    Observer<Any?>,
    NativeAdItem.LoadListener {

    /**
     * Each constructor fixes kind for its target type. accept and onChanged branch on kind, so a
     * target must only receive the interface calls written for its kind.
     */
    constructor(viewModel: EditorViewModel) : this(6, viewModel)

    /**
     * Used by subscribe, which needs a Context for the content resolver and for string resources.
     */
    constructor(context: Context) : this(2, context)

    constructor(notifier: MediaPlayer.z) : this(0, notifier)

    constructor(viewModel: ContactViewModel) : this(7, viewModel)

    constructor(activity: MainActivity) : this(3, activity)

    constructor(fragment: MyPhotoFragment) : this(8, fragment)

    constructor(fragment: SettingFragment) : this(9, fragment)

    constructor(viewModel: StateViewModel) : this(4, viewModel)

    constructor(viewModel: DetailViewModel) : this(5, viewModel)

    constructor(picker: DudePicker) : this(10, picker)

    constructor(loader: NativeAdLoader) : this(11, loader)

    /**
     * target must be a PendingTask; input is ignored, the task is run, and null is returned
     * whatever the task does.
     */
    override fun map(input: Any?): Any? {
        val task = target as PendingTask
        task.execute()
        return null
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        val context = target as Context
        val galleries = ArrayList<Gallery>()
        // _data is read as the path only in the non-scoped branch, but both branches filter on it
        // in the selection.
        val projection = arrayOf("_data", "_id", "title")
        if (PermissionUtil.isScopedStorage()) {
            // Only content URIs are usable here, so the URI doubles as the path
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                "_data like '%/FakeIMess/%'", null, "date_added DESC"
            )!!
            // Rows come newest first by date_added; a cursor with no rows skips the loop and
            // leaves galleries empty.
            if (cursor.moveToFirst()) {
                do {
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(cursor.getColumnIndex("_id"))
                    )
                    val path = uri.toString()
                    var title = cursor.getString(cursor.getColumnIndex("title"))
                    // A null or empty title falls back to the unknown string, so every Gallery has
                    // a name to display.
                    if (title.isNullOrEmpty()) {
                        title = context.getString(R.string.unknown)
                    }
                    val id = cursor.getLong(cursor.getColumnIndex("_id"))
                    galleries.add(Gallery(id, path, uri, title))
                } while (cursor.moveToNext())
            }
            cursor.close()
        } else {
            // Any exception from the query or the cursor is printed and swallowed here. A failure
            // before any row is read ends in the empty-result error below, and one part-way
            // through emits the rows already added.
            try {
                val cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    "_data like '%/FakeIMess/%'", null, "date_added DESC"
                )
                // This branch tolerates a null cursor and leaves the list empty.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            val uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                cursor.getLong(cursor.getColumnIndex("_id"))
                            )
                            val path = cursor.getString(cursor.getColumnIndex("_data"))
                            var title = cursor.getString(cursor.getColumnIndex("title"))
                            if (title.isNullOrEmpty()) {
                                title = context.getString(R.string.unknown)
                            }
                            val id = cursor.getLong(cursor.getColumnIndex("_id"))
                            galleries.add(Gallery(id, path, uri, title))
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An empty result is signalled as an error rather than an empty emission. If the emitter
        // refuses it (tryOnError returns false), it goes to RxJavaPlugins.onError instead of being
        // dropped.
        if (galleries.isEmpty()) {
            // The error has no message or cause, so subscribers can only tell that nothing was
            // found or the query failed.
            val error = Throwable()
            if (!emitter.tryOnError(error)) {
                RxJavaPlugins.onError(error)
            }
        } else {
            emitter.onSuccess(galleries)
        }
    }

    /**
     * Branches on kind: 4, 5 and 6 update the matching view model, and every other kind treats
     * target as a ContactViewModel, so only kind 7 should reach that branch. Kind 5 requires value
     * to be a Throwable and stores it in the state. Kind 6 posts status 3 with a non-null
     * ChatMessage, or status 6 when the message is null.
     */
    override fun accept(value: Any?) {
        when (kind) {
            4 -> {
                val viewModel = target as StateViewModel
                viewModel.state.value = AppState(null, 6, null, null)
            }
            5 -> {
                val viewModel = target as DetailViewModel
                val error = value as Throwable
                viewModel.state.value = AppState(null, 6, error, null)
            }
            6 -> {
                val viewModel = target as EditorViewModel
                val message = value as ChatMessage?
                if (message != null) {
                    viewModel.state.value = AppState(message, 3, null, null)
                } else {
                    viewModel.state.value = AppState(null, 6, null, null)
                }
            }
            else -> {
                val viewModel = target as ContactViewModel
                viewModel.state.value = AppState(null, 6, null, null)
            }
        }
    }

    /**
     * The result map is ignored and all permissions are checked again, so a single denied entry
     * takes the denied path. A denial also clears pendingAction, dropping the action that was
     * waiting for the grant.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val activity = target as MainActivity
        if (PermissionUtil.hasPermissions(activity, *PermissionUtil.getPermissions())) {
            activity.onPermissionsGranted()
        } else {
            activity.onPermissionsDenied()
            activity.pendingAction = null
        }
    }

    /**
     * The ad is queued before listener is told, and retryCount is reset only after the callback,
     * so a listener that reads retryCount still sees the count from before this load.
     */
    override fun onLoaded(ad: NativeAdItem) {
        val loader = target as NativeAdLoader
        loader.loadedAds.add(ad)
        loader.isLoading = false
        loader.listener?.onAdLoaded(AdType.TYPE_GG)
        loader.retryCount = 0
    }

    override fun f(callback: SessionPlayer.PlayerCallback) {
        // Reports a playlist change for the notifier's player, with no playlist and no metadata.
        callback.onPlaylistChanged((target as MediaPlayer.z).`this$0`, null, null)
    }

    override fun onToggled(checked: Boolean) {
        val fragment = target as SettingFragment
        // checked is ignored. Each toggle posts its own SettingTask to the main thread after 200
        // ms, so quick repeated toggles queue several tasks.
        Handler(Looper.getMainLooper()).postDelayed(SettingTask(fragment), 200L)
    }

    /**
     * Branches on kind: 8 drives MyPhotoFragment, and every other kind treats target as a
     * DudePicker.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            8 -> {
                val fragment = target as MyPhotoFragment
                val response = value as AppState
                // Only statuses 3 and 6 (ordinals 2 and 5) change the screen. Status 6 empties the list and
                // shows the empty view. Any other status leaves both as they are.
                val status = Ordinals.of(response.status)
                if (status != 2) {
                    if (status == 5) {
                        fragment.photoList.clear()
                        fragment.binding!!.setIsEmpty(true)
                        fragment.photoAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // The photo list is rebuilt from response.data. For example, a list of four
                    // galleries replaces the old contents with those four and clears the empty
                    // flag, while an empty list leaves photoList empty and sets the flag.
                    fragment.photoList.clear()
                    val items = response.data as MutableList<*>
                    val copied = ArrayList<Any?>()
                    if (!items.isNullOrEmpty()) {
                        for (item in items) {
                            copied.add(item)
                        }
                    }
                    if (copied.isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        fragment.photoList.addAll(copied as ArrayList<Gallery>)
                        fragment.binding!!.setIsEmpty(false)
                    } else {
                        fragment.binding!!.setIsEmpty(true)
                    }
                    fragment.photoAdapter!!.notifyDataSetChanged()
                }
            }
            else -> {
                val picker = target as DudePicker
                // A null value finishes the host activity. Data with at least one dude shows the
                // picker, and data whose list is null or empty goes back.
                val dudeData = value as DudeData?
                if (dudeData != null) {
                    picker.dudeData = dudeData
                    if (dudeData.dudes != null) {
                        val dudes: List<DudeModel> = picker.dudeData!!.dudes!!
                        if (dudes.isNotEmpty()) {
                            picker.showDudes()
                            return
                        }
                    }
                    picker.hostActivity!!.onBackPressed()
                } else {
                    picker.hostActivity!!.finish()
                }
            }
        }
    }
}
