package app.dispatch

import profileinstall.AsyncHandlers
import profileinstall.ProfileInstallTask

import components.ListenerQueue
import components.SingleProvider

import work.LogUtils
import work.WorkFailure

import handlers.IntentHandler
import handlers.TokenController

import workprocessing.Listener
import workprocessing.ListenerHost
import workprocessing.WorkRunState
import workprocessing.WorkToken

import fonts.TypefaceCallback

import executors.CompletableTask
import executors.PriorityTask

import callbacks.CallbackHolder

import crash.CrashHandlerHolder

import registry.Registry

import listeners.EventListener

import events.Event

import workrunner.Cleanup
import workrunner.WorkerRunner

import registration.KeyedRegistration

import futurestate.FailedState

import analytics.AnalyticsTask

import activity.ContextHolder

import workers.WorkConstants

import results.StateResult

import transport.DeliveryRuntime
import transport.TransportDestination

import workutils.DialogAction
import workutils.PlayerDialogAction
import workutils.TaskResult

import databinding.CalendarBinding
import databinding.PlayerBinding
import databinding.RamadanBinding

import inject.Provider

import concurrent.TaskCompleter

import suppliers.ResultSupplier

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanCalendar
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan
import com.jalsaro.ringtones.presentation.player.FragmentPlayer

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.widget.Toast

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/** Runs one of several small deferred tasks; [kind] selects the task, [target] and [argument] are its inputs. */
class TaskDispatcher(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {
    override fun run() { when (kind) {
        0 -> { target as FragmentRamadanCalendar; val m = argument as String; target.viewModel.addressHolder.setAddress(m); (target.binding!! as CalendarBinding).addressText.setText(m) }
        // The profile install is delayed by 5000 ms plus a random 0–999 ms, so between 5000 and
        // 5999 ms after this runs. On API 28 and above an async main-looper handler is used.
        1 -> { val handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.create(Looper.getMainLooper()) else Handler(Looper.getMainLooper()); val delay = Random().nextInt(maxOf(1000, 1)); handler.postDelayed(ProfileInstallTask(argument as Context, 0), delay + 5000L) }
        2 -> { target as FragmentRamadan; val m = argument as String; target.viewModel.addressHolder.setAddress(m); (target.binding!! as RamadanBinding).header.addressText.setText(m) }
        3 -> { target as TypefaceCallback; target.onFontRetrieved(argument as Typeface) }
        // Converts milliseconds to whole seconds, so 42500 ms gives 42. If reading fails, the
        // player is reset and read once more, and 0 is used if that also fails. The UI is only
        // touched while the fragment is added, but the 1000 ms repost always happens, so the tick
        // keeps going.
        4 -> { target as Ref.IntRef; val f = argument as FragmentPlayer; target.element = try { f.mediaPlayer?.currentPosition?.div(1000) } catch (e: Exception) { null }?:try { f.mediaPlayer?.reset(); f.mediaPlayer?.currentPosition?.div(1000) } catch (e: Exception) { null } ?: 0; try { if (f.isAdded) { val b = f.binding!! as PlayerBinding; b.seekBar.progress = target.element; b.currentTime.text = String.format("0:%02d", target.element) } } catch (e: Exception) { LogUtils.logError("initializeSeekBarTAG", e) }; f.handler.postDelayed(f.runnable, 1000) }
        5 -> { JobInfoSchedulerService.t; target as JobInfoSchedulerService; target.jobFinished(argument as JobParameters, false) }
        // Setting a provider is allowed only once; a second call throws. The listener is read and
        // cleared under the same lock that stores the provider, so it is notified at most once. If
        // no listener was set, l!! throws.
        6 -> { @Suppress("UNCHECKED_CAST") val s = target as SingleProvider<Any?>; @Suppress("UNCHECKED_CAST") val p = argument as Provider<Any?>; if (s.provider !== SingleProvider.UNINITIALIZED) throw IllegalStateException("provide() can be called only once."); val l = synchronized(s) { s.listener.also { s.listener = null; s.provider = p } }; l!!.onProvided(p) }
        // Providers wait in pending until values exist; after that they are resolved at once.
        7 -> { target as ListenerQueue; val p = argument as Provider<*>; synchronized(target) { if (target.values == null) target.pending.add(p) else target.values!!.add(p.get()) } }
        // The priority and policy apply to the current thread, before the runnable starts.
        8 -> { target as PriorityTask; android.os.Process.setThreadPriority(target.priority); target.policy?.let(StrictMode::setThreadPolicy); (argument as Runnable).run() }
        // Any Exception from call() completes the task exceptionally rather than escaping this
        // runnable.
        9 -> { target as Callable<*>; @Suppress("UNCHECKED_CAST") val s: TaskCompleter<Any?> = (argument as DialogAction).source as CompletableTask<Any?>; try { s.setResult(target.call()) } catch (e: Exception) { s.setException(e) } }
        // Listeners are called while target.lock is held.
        10 -> { target as ListenerHost<*>; val p = argument as TaskResult; synchronized(target.lock) { (target.listeners as ArrayList<*>).forEach { (it as Listener<TaskResult?>).onEvent(p, false) } } }
        11 -> { target as WorkRunState; val future = argument as SettableFuture<*>; if (target.stateHolder.state is FailedState) future.cancel(true) }
        12 -> { target as TokenController; val token = argument as WorkToken; (target.actions as PlayerDialogAction).handle(token, 3) }
        13 -> { target as CrashlyticsController; target.c(argument as String, false) }
        // A non-fatal event is written only when no crash is being handled and a session is open.
        // The timestamp is in whole seconds, so 12345678 ms becomes 12345.
        14 -> { val controller = (target as CrashHandlerHolder).controller; val thread = Thread.currentThread(); val now = System.currentTimeMillis(); val handler = controller.n; if (handler == null || !handler.isHandling.get()) { val seconds = now / 1000L; val sessionId = controller.e(); if (sessionId == null) { Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null) } else { val writer = controller.m_3; val message = "Persisting non-fatal event for session $sessionId"; if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) Log.v("FirebaseCrashlytics", message, null); writer.writeEvent(argument as Throwable, thread, sessionId, "error", seconds, false) } } }
        15 -> { target as KeyedRegistration; @Suppress("UNCHECKED_CAST") (target.registry as Registry<String, List<Any?>>).register(target.key as String, argument as List<Any?>) }
        16 -> { target as List<*>; val event = argument as Event; for (listener in target) (listener as EventListener).onEvent(event.value) }
        // Foreground info is forwarded only while the work has not failed; otherwise the future is
        // cancelled.
        17 -> { target as WorkerRunner; @Suppress("UNCHECKED_CAST") val future = argument as SettableFuture<Any?>; if (target.workState.state !is FailedState) future.setFuture(target.worker.foregroundInfoAsync) else future.cancel(true) }
        18 -> { val msg = argument as String; Toast.makeText((target as ContextHolder).applicationContext, msg, Toast.LENGTH_SHORT).show() }
        // Scheduling failures are swallowed so that the latch is always counted down and no thread
        // stays blocked waiting on it.
        19 -> { target as AnalyticsTask; try { val destination = (target.transportHolder.transport as TransportDestination).withPriority(Priority.HIGHEST); DeliveryRuntime.getInstance().scheduler.schedule(destination, 1) } catch (e: Exception) {}; (argument as CountDownLatch).countDown() }
        // release() runs even if r throws.
        20 -> { val r = argument as Runnable; target as Cleanup; try { r.run() } finally { target.release() } }
        // While the z flag is set under lock y, the future fails instead of following p.
        21 -> { target as ConstraintTrackingWorker; val p = argument as StateResult; synchronized(target.y) { if (target.z) { val future = target.future; WorkConstants.TAG; future.set(WorkFailure()) } else target.future.setFuture(p) } }
        22 -> { target as IntentHandler; target.handle(argument as Intent) }
        else -> { val h = argument as CallbackHolder; target as ResultSupplier<*>; try { h.deliver(target.supply()) } catch (e: Exception) { h.callback.onError(e) } }
    } }
}
