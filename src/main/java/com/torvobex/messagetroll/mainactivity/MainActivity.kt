/*
 * Single activity that owns the NavController of nav_host_fragment and the flows shared across
 * screens. Capture work is parked in pendingAction until onPermissionsGranted runs it;
 * onCaptureClick calls that at once when the permissions are held and otherwise launches the
 * request, whose result goes to DispatchCallback. An action given to runAction may wait in
 * adCallback while AdActivity shows, until onActivityResult sees REQUEST_AD. onActivityResult also
 * routes crop and delete results to matching fragments attached to the nav host, and app info is
 * fetched from the server on a fresh start.
 */
package com.torvobex.messagetroll.mainactivity

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdActivity
import app.dialog2.RateDialog
import app.dialog2.UpdateDialogFragment
import app.gallery.DispatchCallback
import app.preferences.AppPreferences
import app.theme.ThemeMode
import app.ui.listener.ConfirmDialogListener
import app.ui.listener.DismissDialogListener
import app.ui.listener.ViewClickListener
import com.helper.data.network.model.ObjData
import com.text.suvft.conversation.prank.R
import com.theartofdev.edmodo.cropper.CropImage
import com.torvobex.messagetroll.data.model.Gallery
import com.torvobex.messagetroll.network.RemoteServices
import com.torvobex.messagetroll.ui.dialog.share.ShareCaptureDialogFragment
import com.torvobex.messagetroll.ui.screen.addconversation.AddConversationFragment
import com.torvobex.messagetroll.ui.screen.myphoto.MyPhotoFragment
import com.torvobex.messagetroll.util.App
import com.torvobex.messagetroll.util.PermissionUtil
import db.AppInfoManager
import host.HostActivity
import ma.AdLimiter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import toggles.ToggleListener
import java.io.File

/**
 * Hosts the navigation graph, asks for the storage permissions, saves captures and shows the
 * house ads and the server's update.
 */
class MainActivity : HostActivity() {
    lateinit var navController: NavController

    /**
     * Runs once the storage permissions are granted.
     */
    var pendingAction: Runnable? = null

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed and before it starts, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DispatchCallback(this))

    private var adCallback: ToggleListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Added first, so it is asked last: only back on the menu gets here.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitPrompt()
            }
        })
        // A saved state means the activity is being recreated, for example after rotation, so the
        // server is not asked again and no second update dialog appears.
        if (savedInstanceState == null) loadAppInfo()
    }

    fun onPermissionsGranted() {
        // The field is cleared before the action runs, so it runs once per grant, and an action
        // that parks a new one keeps it.
        val action = pendingAction
        pendingAction = null
        action?.run()
    }

    fun onPermissionsDenied() {
        val dialog = AlertDialog.Builder(this, R.style.MyAlertDialog)
            .setMessage(R.string.permission_denied_message)
            .setPositiveButton(R.string.menu_settings, null)
            .setNegativeButton(R.string.close_str, DismissDialogListener(this))
            .show()
        // The listener is set after show(), once the button exists; set this way, a click goes to
        // ViewClickListener without the dialog dismissing itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ViewClickListener(this))
    }

    /**
     * Shows a house ad first when one is due, then lets the action go on.
     */
    override fun runAction(action: ToggleListener) {
        val appInfo = AppInfoManager.getAppInfoInstance(this)
        // An ad is shown only when the limiter allows one and the stored app info has items or
        // dudes. For example, canShowAd true with empty items but one dude opens AdActivity;
        // canShowAd false runs the action at once.
        if (AdLimiter.getInstance(this).canShowAd() && (!appInfo.items().isNullOrEmpty() || !appInfo.dudes.value?.dudes.isNullOrEmpty())) {
            adCallback = action
            startActivityForResult(Intent(this, AdActivity::class.java), REQUEST_AD)
        } else {
            action.onToggled(true)
        }
    }

    fun openMenu(action: ToggleListener) {
        action.onToggled(true)
    }

    /**
     * false leaves the menu for home, true goes back to the menu.
     */
    fun showMenu(show: Boolean) {
        if (show) {
            // popBackStack with inclusive false removes everything above nav_menu and leaves the
            // menu on top; navigating home only from the menu keeps repeated calls from stacking
            // home screens.
            navController.popBackStack(R.id.nav_menu, false)
        } else if (navController.currentDestination?.id == R.id.nav_menu) {
            navController.navigate(R.id.action_to_nav_home)
        }
    }

    /**
     * Saves the current screen as a PNG under Pictures/FakeIMess and opens the share dialog for it.
     */
    fun onCaptureClick(view: View?) {
        pendingAction = Runnable { capture() }
        if (PermissionUtil.hasPermissions(this, *PermissionUtil.getPermissions())) {
            onPermissionsGranted()
        } else {
            permissionLauncher.launch(PermissionUtil.getPermissions())
        }
    }

    private fun capture() {
        val screen = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
        // createBitmap throws for a zero width or height, which a view not yet laid out has, so
        // each side is raised to at least 1 pixel.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val title = "FakeIMess_" + System.currentTimeMillis()
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, title)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "$title.png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // With scoped storage, the media store places the file from RELATIVE_PATH; otherwise the
        // absolute file path goes in DATA, and the folder is created first.
        if (PermissionUtil.hasScopedStorage()) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/FakeIMess/")
        } else {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FakeIMess")
            dir.mkdirs()
            values.put(MediaStore.Images.Media.DATA, File(dir, "$title.png").path)
        }
        // insert returns the new row's content Uri, and the assertion throws if the media store
        // refuses the row; use closes the stream even if compress throws.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The share screen gets the Uri string as the path under scoped storage and the file path
        // otherwise; parseId takes the row id from the Uri's last segment.
        val path = if (PermissionUtil.hasScopedStorage()) uri.toString() else values.getAsString(MediaStore.Images.Media.DATA)
        val gallery = Gallery(ContentUris.parseId(uri), path, uri, title)
        navController.navigate(R.id.nav_share, Bundle().apply { putParcelable("gallery", gallery) })
    }

    private fun showExitPrompt() {
        val builder = RateDialog.Builder(this)
        builder.positiveText = getString(R.string.menu_rate)
        builder.positiveListener = ConfirmDialogListener(this)
        builder.negativeText = getString(R.string.close_str)
        builder.negativeListener = DismissDialogListener(this)
        builder.themeMode = if (AppPreferences.getInstance(this).isDarkMode()) ThemeMode.Dark else ThemeMode.Light
        RateDialog(builder).show()
    }

    /**
     * Asks the maker's server once at start; a newer version shows the update dialog.
     */
    private fun loadAppInfo() {
        // Callbacks run on the main thread through the main executor, so onAppInfo can touch
        // fragments and dialogs directly.
        val services = Retrofit.Builder()
            .baseUrl((application as App).serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .build()
            .create(RemoteServices::class.java)
        services.getData("app", packageName, "").enqueue(object : Callback<ObjData> {
            override fun onResponse(call: Call<ObjData>, response: Response<ObjData>) {
                onAppInfo(response.body())
            }

            override fun onFailure(call: Call<ObjData>, t: Throwable) {
                onAppInfo(null)
            }
        })
    }

    private fun onAppInfo(data: ObjData?) {
        // The manager is updated even when the call failed or returned no body; in that case it
        // receives null.
        AppInfoManager.getAppInfoInstance(this).update(data)
        val appInfo = data?.appInfo ?: return
        val versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        // Shows the dialog only for a newer server version, for example 12 against an installed
        // 11, and skips it once the activity is finishing or has saved its state, where a fragment
        // transaction would throw.
        if (appInfo.versionCode > versionCode && !isFinishing && !supportFragmentManager.isStateSaved) {
            val dialog = UpdateDialogFragment()
            // Only a force_update of 0 lets the user dismiss the dialog; any other value keeps it
            // open.
            dialog.isCancelable = appInfo.getForce_update() == 0
            dialog.show(supportFragmentManager, "Update")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val screens = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
        when (requestCode) {
            REQUEST_AD -> {
                // Cleared before it runs, and the action proceeds whatever resultCode the ad
                // screen returned.
                val action = adCallback
                adCallback = null
                action?.onToggled(true)
            }
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val uri = CropImage.getActivityResult(data)?.uri
                // A cancelled crop, or a result without a Uri, changes nothing.
                if (resultCode == RESULT_OK && uri != null) {
                    screens.filterIsInstance<AddConversationFragment>().forEach { it.onAvatarCropped(uri) }
                }
            }
            // From API 30 My photo's request already deleted the images: show what is left.
            // Otherwise the user granted access to them, and the delete is tried again.
            REQUEST_DELETE -> if (resultCode == RESULT_OK) {
                screens.filterIsInstance<MyPhotoFragment>().forEach {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        it.setSelectionMode(false)
                        it.viewModel!!.loadGalleries()
                    } else it.viewModel!!.delete(it.getSelectedGalleries())
                }
                screens.filterIsInstance<ShareCaptureDialogFragment>().forEach { it.viewModel!!.delete(it.galleries) }
            }
        }
    }

    companion object {
        const val REQUEST_DELETE = 1232
        const val REQUEST_AD = 1001
    }
}
