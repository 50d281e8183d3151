/*
 * Holds a list row's root and three child views in final fields; AzkaarViewHolder and
 * LanguageViewHolder wrap it and bind through these fields.
 */
package databinding;

import android.view.View;

/**
 * Views of a list row with a clickable view and two texts (language and azkaar rows).
 */
public final class ListItemBinding {
    public final View root;
    public final View primaryView;
    public final View secondaryView;
    public final View textView;

    public ListItemBinding(View root, View primaryView, View secondaryView, View textView) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.textView = textView;
    }

    /** kind tells the callers apart; this form takes the text view before the secondary view. */
    public ListItemBinding(View root, View primaryView, View textView, View secondaryView, int kind) {
        // Forwards secondaryView and textView in the main constructor's order, so both
        // constructors fill the same fields whatever order the caller used.
        this(root, primaryView, secondaryView, textView);
    }
}
