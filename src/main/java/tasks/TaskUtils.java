package tasks;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import taskimpl.PendingTask;

/**
 * Task factories that hand back PendingTask, so chains stay PendingTask.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    public static <T> PendingTask<T> call(Executor executor, Callable<T> callable) {
        return new PendingTask<>(Tasks.call(executor, callable));
    }

    public static <T> PendingTask<T> forResult(T result) {
        return new PendingTask<>(Tasks.forResult(result));
    }
}
