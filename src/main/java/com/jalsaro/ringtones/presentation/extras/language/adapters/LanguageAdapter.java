/*
 * Shows a list of selectable languages. onCreateViewHolder inflates a row and wraps its check icon
 * and name text in a ListItemBinding held by a LanguageViewHolder. onBindViewHolder fills that
 * holder from the LanguageItem at a position and picks the icon and background from isSelected.
 * Each bind attaches a click action built from this adapter and the bound item, and the adapter
 * keeps the constructor's listener as a public field for that use. Diffing goes through the static
 * DIFF_CALLBACK handed to the base class.
 */
package com.jalsaro.ringtones.presentation.extras.language.adapters;

import recycler.DiffListAdapter;
import recycler.ViewHolderBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalsaro.ringtones.R;
import com.jalsaro.ringtones.presentation.extras.language.datamodel.LanguageItem;

import databinding.ListItemBinding;

import clicks.ClickUtils;

import diff.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

import listeners.OnLanguageClickListener;

import holders.LanguageViewHolder;

public final class LanguageAdapter extends DiffListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);
    public final OnLanguageClickListener clickListener;

    public LanguageAdapter(OnLanguageClickListener onLanguageItemClickListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onLanguageItemClickListener, "onLanguageItemClickListener");
        this.clickListener = onLanguageItemClickListener;
    }


    // Inflates a language row and looks up its child views; throws if one is missing.
    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so the list adds the row itself; the root is then cast
        // to ConstraintLayout and passed both as the binding root and as the container that later
        // receives the background and the click.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558484, parent, false);
        // missingId tracks the lookup in progress so the exception names the right view: it starts
        // at the icon's id and switches to the text view's id only after the icon was found, e.g.
        // a row lacking only the text reports the text id.
        int missingId = 2131362152;
        ImageView checkBox = (ImageView) ViewBindings.findChildViewById(view, 2131362152);
        if (checkBox != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            MaterialTextView languageText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362256);
            if (languageText != null) {
                ListItemBinding binding = new ListItemBinding(layout, checkBox, layout, languageText);
                return new LanguageViewHolder(binding);
            }
            missingId = 2131362256;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        LanguageItem item = (LanguageItem) getItem(position);
        ListItemBinding binding = holder.binding;
        ((MaterialTextView) binding.textView).setText(item.languageName);

        ImageView checkBox = (ImageView) binding.primaryView;
        View root = (ConstraintLayout) binding.root;
        ConstraintLayout langItem = (ConstraintLayout) binding.secondaryView;

        // Checked icon and highlighted background for the selected language
        if (item.isSelected) {
            checkBox.setImageResource(2131230967);
            langItem.setBackground(root.getContext().getDrawable(R.drawable.bg_language_selected));
        } else {
            // Both branches set icon and background, so a recycled row that last showed a selected
            // item is fully reset when rebound to an unselected one.
            checkBox.setImageResource(2131230968);
            langItem.setBackground(root.getContext().getDrawable(R.drawable.bg_language_normal));
        }

        Intrinsics.checkNotNullExpressionValue(langItem, "langItem");

        // Rebuilt on every bind, so the action attached to a row always holds the item last bound
        // to it rather than one from an earlier position.
        ClickUtils.setOnClick(
                langItem,
                new LanguageItemClickAction(this, item)
        );
    }
}
