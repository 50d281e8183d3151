/*
 * Shows ringtone items as rows whose background, title and play/stop icon come from each item,
 * with diffing handled by a shared callback given to the base adapter. Creating a row checks that
 * three child views exist and throws, naming the first missing one. Binding a row attaches three
 * click actions, on the icon, the root and the tone container, and each receives this adapter, the
 * item and its position.
 */
package com.jalsaro.ringtones.presentation.main.ringtones.adapters;

import recycler.DiffListAdapter;
import recycler.ViewHolderBase;

import diff.ItemDiffCallback;

import holders.RingtoneViewHolder;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalsaro.ringtones.R;
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem;

import bindings.ItemBinding;

import clicks.ClickUtils;

public final class RingtoneAdapter extends DiffListAdapter {
    public final RingtoneItemClickListener listener;

    public RingtoneAdapter(RingtoneItemClickListener onRingItemClickListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onRingItemClickListener, "onRingItemClickListener");
        this.listener = onRingItemClickListener;
    }

    @Override // recycler.DiffListAdapter
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        RingtoneViewHolder viewHolder = (RingtoneViewHolder) holder;
        RingtoneItem ringtoneItem = (RingtoneItem) getItem(position);
        ItemBinding itemBinding = viewHolder.binding;
        ((ConstraintLayout) itemBinding.fourthView).setBackgroundResource(ringtoneItem.background);
        ((MaterialTextView) itemBinding.thirdView).setText(ringtoneItem.title);
        // The icon reflects isPlaying at bind time, so a change to the flag shows only once the
        // row is bound again.
        boolean playing = ringtoneItem.isPlaying;
        ImageView imageView = (ImageView) itemBinding.secondView;
        if (playing) {
            imageView.setImageResource(2131230963);
        } else {
            imageView.setImageResource(2131230964);
        }
        // The position passed here is the one at bind time and is not updated if the item later
        // moves without a rebind.
        ClickUtils.setOnClick(imageView, new PlayRingtoneAction(this, ringtoneItem, position));
        ClickUtils.setOnClick(itemBinding.root, new ShowSetupRingtoneDialogAction(this, ringtoneItem, position));
        ConstraintLayout toneItem = (ConstraintLayout) itemBinding.fourthView;
        // Throws if the tone container is null.
        Intrinsics.checkNotNullExpressionValue(toneItem, "toneItem");
        ClickUtils.setOnClick(toneItem, new OpenRingtoneDetailsAction(this, ringtoneItem, position));
    }

    @Override // recycler.DiffListAdapter
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131558487, parent, false);
        // missingId is updated before each lookup so the exception below reports whichever child
        // was absent first; with ivToneStartStop missing, for example, the message names that ID.
        int missingId = R.id.ivRingtoneFavourite;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivRingtoneFavourite);
        if (imageView != null) {
            missingId = R.id.ivToneStartStop;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivToneStartStop);
            if (imageView2 != null) {
                missingId = R.id.tvToneTitle;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvToneTitle);
                if (materialTextView != null) {
                    // The inflated root is passed twice, once as the row root and once as the last
                    // view argument.
                    ItemBinding itemBinding = new ItemBinding((ConstraintLayout) viewInflate, imageView, imageView2, materialTextView, (ConstraintLayout) viewInflate, 2);
                    return new RingtoneViewHolder(itemBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * One callback instance shared by every adapter and passed to the base class in the
     * constructor.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
}
