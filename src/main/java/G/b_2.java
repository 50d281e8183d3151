package G;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookup under the short name its callers use.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
