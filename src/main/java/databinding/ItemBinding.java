/*
 * Keeps a row's root and four child views in final fields set once by the constructor, so
 * ConventionViewHolder reaches them without searching the layout again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a convention row.
 */
public final class ItemBinding {
    public final View root;
    public final View layout;
    public final ImageView ivCheck;
    public final TextView subTitle;
    public final View title;

    public ItemBinding(View root, View layout, ImageView ivCheck, TextView subTitle, View title) {
        this.root = root;
        this.layout = layout;
        this.ivCheck = ivCheck;
        this.subTitle = subTitle;
        this.title = title;
    }
}
