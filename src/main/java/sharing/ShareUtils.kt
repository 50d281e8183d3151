/*
 * Builds and starts system intents: share choosers for text and audio, and the app's details page
 * in settings. It also gives the app-specific downloads folder. Every entry does nothing, or
 * returns null, when the context is null.
 */
package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File

/** Share sheets, the app's settings page and the folder ringtones are saved in. */
object ShareUtils {

    @JvmStatic
    fun shareText(context: Context?, text: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // createChooser with a null title shows the system's default chooser title.
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Shares [file] through the app's FileProvider, so the receiving app may read it. */
    @JvmStatic
    fun shareFile(context: Context?, file: File) {
        context ?: return
        // The authority, the package name plus ".provider", must match the provider declared in
        // the manifest. The file must also lie in a path that provider exposes, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Opens this app's page in the system settings, where permissions are granted. */
    @JvmStatic
    fun openSettings(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // FLAG_ACTIVITY_NEW_TASK allows this to start from a context that is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The app-specific folder needs no storage permission; getExternalFilesDir returns null when
     * shared storage is unavailable.
     */
    @JvmStatic
    fun getDownloadDir(context: Context?): File? = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
}
