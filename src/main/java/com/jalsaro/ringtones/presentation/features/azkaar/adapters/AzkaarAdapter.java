/*
 * Lists azkaar entries as cards. onCreateViewHolder inflates a card and binds its counter and
 * title text views into a ListItemBinding held by an AzkaarViewHolder. onBindViewHolder shows the
 * item's counter and title and attaches a click action built from this adapter and the item. The
 * constructor's listener is kept as a public field for those actions, and diffing uses the static
 * DIFF_CALLBACK.
 */
package com.jalsaro.ringtones.presentation.features.azkaar.adapters;

import recycler.DiffListAdapter;
import recycler.ViewHolderBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem;

import databinding.ListItemBinding;

import clicks.ClickUtils;

import diff.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

import listeners.AzkaarClickListener;

import holders.AzkaarViewHolder;

public final class AzkaarAdapter extends DiffListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public final AzkaarClickListener clickListener;

    public AzkaarAdapter(AzkaarClickListener onAzkaarClickListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onAzkaarClickListener, "onAzkaarClickListener");
        this.clickListener = onAzkaarClickListener;
    }


    // Inflates an azkaar card and looks up its child views; throws if one is missing.
    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558482, parent, false);
        MaterialCardView card = (MaterialCardView) view;
        // missingId moves to the title id just before its lookup, so the exception names the
        // counter view if it is absent and the title view only when the counter was found.
        int missingId = 2131362245;
        MaterialTextView counterText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362245);
        if (counterText != null) {
            missingId = 2131362267;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362267);
            if (titleText != null) {
                // The card root fills both the root and the primary slot; the bind step reads
                // primaryView back as the clickable card.
                ListItemBinding binding = new ListItemBinding(card, card, counterText, titleText, 0);
                return new AzkaarViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        AzkaarViewHolder holder = (AzkaarViewHolder) viewHolder;
        AzkaarItem item = (AzkaarItem) getItem(position);
        ListItemBinding binding = holder.binding;
        ((MaterialTextView) binding.textView).setText(String.valueOf(item.counter));
        ((MaterialTextView) binding.secondaryView).setText(item.title);

        MaterialCardView itemView = (MaterialCardView) binding.primaryView;
        Intrinsics.checkNotNullExpressionValue(itemView, "item");

        // Set on every bind so the attached action carries the item currently shown in this card,
        // not one from an earlier position.
        ClickUtils.setOnClick(
                itemView,
                new AzkaarItemClick(this, item)
        );
    }
}
