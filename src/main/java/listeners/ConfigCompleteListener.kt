/*
 * Receives the outcome of the Remote Config fetch task and reports it through a single
 * ResultCallback, whether or not the fetch worked.
 */
package listeners

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalsaro.ringtones.common.firebase.RemoteConfiguration
import functions.ResultCallback

/** Ends checkRemoteConfig: a fetched and activated config is applied, anything else reports FALSE. */
class ConfigCompleteListener(
    private val configuration: RemoteConfiguration,
    private val callback: ResultCallback
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // On success the callback is handed on to applyRemoteValues instead of being called
            // here.
            RemoteConfiguration.applyRemoteValues(callback)
        } else {
            Log.d("TAG_REMOTE_CONFIG", "checkRemoteConfig: Fetch failed", task.exception)
            // Every failed task ends the check with false; its exception is only logged.
            callback.invoke(false)
        }
    }
}
