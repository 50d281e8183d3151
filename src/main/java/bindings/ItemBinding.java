/*
 * Holds a row's root and its four child views in public final fields. The constructor sets them
 * once, so row code can reach the views without looking them up again.
 */
package bindings;

import android.view.View;

/**
 * Views of a list row with an icon and three more views (ringtone and Ramadan dua rows); kind
 * tells the callers apart.
 */
public final class ItemBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public ItemBinding(View root, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
