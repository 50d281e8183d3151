/*
 * Shows prayer-time conventions as selectable rows. onCreateViewHolder inflates a row and collects
 * its check icon, subtitle and title into an ItemBinding held by a ConventionViewHolder.
 * onBindViewHolder fills those views from the ConventionItem at a position and shows selection by
 * swapping the check icon and tinting it with a selected or unselected color. Each bind attaches a
 * SetConventionAction built from this adapter and the item, and the adapter keeps the
 * constructor's listener as a public field.
 */
package com.jalsaro.ringtones.presentation.features.calendar.adapters;

import recycler.DiffListAdapter;
import recycler.ViewHolderBase;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jalsaro.ringtones.presentation.features.calendar.models.ConventionItem;
import com.jalsaro.ringtones.R;

import databinding.ItemBinding;

import clicks.ClickUtils;

import diff.ItemDiffCallback;

import listeners.ConventionListener;

import holders.ConventionViewHolder;

public final class ConventionAdapter extends DiffListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(4);
    public final ConventionListener clickListener;

    public ConventionAdapter(ConventionListener onConventionItemClickListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onConventionItemClickListener, "onConventionItemClickListener");
        this.clickListener = onConventionItemClickListener;
    }


    // Inflates a convention row and looks up its child views; throws if one is missing.
    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558485, parent, false);
        LinearLayout layout = (LinearLayout) view;
        // Lookups run icon, subtitle, title, and missingId is advanced before each one, so the
        // exception names the first view not found; e.g. a row with an icon but no subtitle
        // reports the subtitle id.
        int missingId = 2131362340;
        ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362340);
        if (checkIcon != null) {
            missingId = 2131362420;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, 2131362420);
            if (subtitleView != null) {
                missingId = 2131362455;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131362455);
                if (titleView != null) {
                    // The root LinearLayout is passed twice: as the root and as the layout that
                    // the bind step later uses as the tap target.
                    ItemBinding binding = new ItemBinding(layout, layout, checkIcon, subtitleView, titleView);
                    return new ConventionViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        ConventionViewHolder holder = (ConventionViewHolder) viewHolder;
        ConventionItem item = (ConventionItem) getItem(position);

        ItemBinding binding = holder.binding;
        // When the holder has no binding, the row is left unfilled and gets no click action.
        if (binding != null) {
            ((TextView) binding.title).setText(item.title);
            binding.subTitle.setText(item.subtitle);
            View root = (LinearLayout) binding.root;
            // Checked icon tint for the selected convention
            if (item.isSelected) {
                binding.ivCheck.setImageResource(2131230967);
                // SRC_IN keeps the icon's shape, its alpha, and replaces its colors with the tint.
                // Both branches set icon and tint, so a recycled row never keeps the previous
                // item's look.
                binding.ivCheck.setColorFilter(
                        root.getContext().getColor(R.color.convention_selected),
                        android.graphics.PorterDuff.Mode.SRC_IN
                );
            } else {
                binding.ivCheck.setImageResource(2131230968);
                binding.ivCheck.setColorFilter(
                        root.getContext().getColor(R.color.convention_unselected),
                        android.graphics.PorterDuff.Mode.SRC_IN
                );
            }

            LinearLayout container = (LinearLayout) binding.layout;
            Intrinsics.checkNotNullExpressionValue(container, "item");

            // Set on every bind so the action holds the item currently in this row.
            ClickUtils.setOnClick(
                    container,
                    new SetConventionAction(this, item)
            );
        }
    }
}
