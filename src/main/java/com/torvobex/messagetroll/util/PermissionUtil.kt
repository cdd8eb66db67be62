package com.torvobex.messagetroll.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.torvobex.messagetroll.data.model.Gallery

/**
 * The storage permissions and the checks that depend on the Android version.
 */
object PermissionUtil {
    /**
     * From Android 10 only content URIs reach the media store.
     */
    @JvmStatic
    fun hasScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isScopedStorageRequired(): Boolean = hasScopedStorage()

    @JvmStatic
    fun isScopedStorage(): Boolean = hasScopedStorage()

    /**
     * Android 10 lets an app delete another's image only one at a time.
     */
    @JvmStatic
    fun isRestrictedMode(): Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

    @JvmStatic
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * What the captures and My photo need.
     */
    @JvmStatic
    fun getPermissions(): Array<String> = when {
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ->
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * What picking an image needs.
     */
    @JvmStatic
    fun getMediaPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    /**
     * Deletes each gallery's image from the media store. An image of another app throws
     * SecurityException (RecoverableSecurityException from Android 10).
     */
    @JvmStatic
    fun deleteGalleries(context: Context, list: List<*>) {
        for (item in list) {
            context.contentResolver.delete((item as Gallery).uri!!, null, null)
        }
    }
}
