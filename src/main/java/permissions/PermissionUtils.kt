/*
 * Checks and requests WRITE_EXTERNAL_STORAGE, which matters only below Android 10. A null activity
 * is treated as lacking the permission and is never asked.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Storage access for saving ringtones: needed only before Android 10, which has no app-specific rule. */
object PermissionUtils {
    /**
     * The request code with which the grant result returns to the activity's
     * onRequestPermissionsResult.
     */
    private const val REQUEST_STORAGE = 41

    /**
     * On Android 10 and later this is true without any check, even for a null activity.
     */
    fun hasStoragePermission(activity: Activity?): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)

    fun requestStoragePermission(activity: Activity?) {
        activity ?: return
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE)
    }
}
