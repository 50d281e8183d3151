package app.dispatch;

import android.view.View;

import bindings.BaseBinding;

import checks.Intrinsics;

import databinding.CalendarBinding;
import databinding.RamadanBinding;

import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanCalendar;
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan;

import base.BaseFragment;

// Shows the overlay and hides the content views when visible is true, and the other way round otherwise.
public final class VisibilityUpdater implements Runnable {
    public final int kind;
    public final boolean visible;
    public final BaseFragment fragment;

    public VisibilityUpdater(boolean visible, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 expects a FragmentRamadanCalendar and any other kind a FragmentRamadan; passing
        // the other fragment type makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0: {
                FragmentRamadanCalendar calendar = (FragmentRamadanCalendar) this.fragment;
                Intrinsics.checkNotNullParameter(calendar, "this$0");
                // Content views are hidden with INVISIBLE so they keep their layout space and
                // nothing shifts under the overlay, while the overlay itself goes GONE when hidden
                // and takes no space.
                if (this.visible) {
                    // The binding is re-read and null-checked before every view, so running this
                    // while the fragment's binding is null throws at the first view and changes
                    // nothing.
                    BaseBinding binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).overlay.setVisibility(View.VISIBLE);
                    binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).header.setVisibility(View.INVISIBLE);
                    binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).body.setVisibility(View.INVISIBLE);
                    binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).footer.setVisibility(View.INVISIBLE);
                } else {
                    BaseBinding binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).overlay.setVisibility(View.GONE);
                    binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).header.setVisibility(View.VISIBLE);
                    binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).body.setVisibility(View.VISIBLE);
                    binding = calendar.binding;
                    Intrinsics.checkNotNull(binding);
                    ((CalendarBinding) binding).footer.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                // This screen toggles only the overlay and body inside the content binding, with
                // the same INVISIBLE and GONE rule as the calendar.
                FragmentRamadan ramadan = (FragmentRamadan) this.fragment;
                Intrinsics.checkNotNullParameter(ramadan, "this$0");
                if (this.visible) {
                    BaseBinding binding = ramadan.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RamadanBinding) binding).content.overlay.setVisibility(View.VISIBLE);
                    binding = ramadan.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RamadanBinding) binding).content.body.setVisibility(View.INVISIBLE);
                } else {
                    BaseBinding binding = ramadan.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RamadanBinding) binding).content.overlay.setVisibility(View.GONE);
                    binding = ramadan.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RamadanBinding) binding).content.body.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
