package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * A task success listener whose callers implement invoke.
 */
public interface SuccessListener extends OnSuccessListener<Object> {
    void invoke(Object obj);

    @Override
    default void onSuccess(Object obj) {
        invoke(obj);
    }
}
