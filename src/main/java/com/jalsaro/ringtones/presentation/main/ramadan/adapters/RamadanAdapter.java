/*
 * Binds a list of Ramadan items into rows inflated from a layout, with item diffing handled by a
 * shared callback given to the base adapter. Creating a row checks that seven child views exist
 * and wraps the needed ones in a binding held by the view holder. Binding a row writes the item's
 * title, translation and Arabic text into it and makes the whole row clickable with an action that
 * receives this adapter and the item.
 */
package com.jalsaro.ringtones.presentation.main.ramadan.adapters;

import recycler.DiffListAdapter;
import recycler.ViewHolderBase;

import holders.RamadanViewHolder;
import diff.ItemDiffCallback;

import listeners.RamadanItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.jalsaro.ringtones.R;
import com.jalsaro.ringtones.presentation.main.ramadan.datamodel.RamadanItem;

import bindings.ItemBinding;

import clicks.ClickUtils;

public final class RamadanAdapter extends DiffListAdapter {
    /**
     * Set once at construction and never reassigned; the constructor rejects null.
     */
    public final RamadanItemClickListener listener;

    public RamadanAdapter(RamadanItemClickListener onRamadanItemClickListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onRamadanItemClickListener, "onRamadanItemClickListener");
        this.listener = onRamadanItemClickListener;
    }

    @Override // recycler.DiffListAdapter
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        RamadanViewHolder viewHolder = (RamadanViewHolder) holder;
        RamadanItem data = (RamadanItem) getItem(position);
        ItemBinding itemBinding = viewHolder.binding;
        ((MaterialTextView) itemBinding.thirdView).setText(data.title);
        ((MaterialTextView) itemBinding.fourthView).setText(data.translation);
        ((MaterialTextView) itemBinding.secondView).setText(data.arabic);
        // The click action is replaced on every bind, so a recycled row's click refers to the item
        // bound last, not to one it showed earlier.
        ClickUtils.setOnClick(itemBinding.root, new ShareRamadanItemAction(this, data));
    }

    @Override // recycler.DiffListAdapter
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent so it gets layout parameters, but not attached to it.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(2131558486, parent, false);
        // Each lookup first records its ID in missingId, so the exception at the end names the
        // first child that could not be found; for example, if ivShare is absent the chain stops
        // there and the message reports ivShare's resource name.
        int missingId = R.id.ivDeleteDua;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivDeleteDua);
        if (imageView != null) {
            missingId = R.id.ivShare;
            // ivShare, mainLay and tvTranslation are only checked for presence; they are not
            // passed into the binding.
            if (((MaterialCardView) ViewBindings.findChildViewById(viewInflate, R.id.ivShare)) != null) {
                missingId = R.id.mainLay;
                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.mainLay)) != null) {
                    missingId = R.id.tvDua;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvDua);
                    if (materialTextView != null) {
                        missingId = R.id.tvDuaArabic;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvDuaArabic);
                        if (materialTextView2 != null) {
                            missingId = R.id.tvTranslation;
                            if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTranslation)) != null) {
                                missingId = R.id.tvTranslationText;
                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTranslationText);
                                if (materialTextView3 != null) {
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's top-level view must be of that type.
                                    ItemBinding itemBinding = new ItemBinding((ConstraintLayout) viewInflate, imageView, materialTextView, materialTextView2, materialTextView3, 1);
                                    return new RamadanViewHolder(itemBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * One callback instance shared by every adapter and passed to the base class in the
     * constructor.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
}
