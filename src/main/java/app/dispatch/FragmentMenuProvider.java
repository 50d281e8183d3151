/*
 * Supplies options menus for several fragments. onCreateMenu inflates a menu resource picked by
 * kind, and onMenuItemSelected casts the stored fragment to the type that kind expects, then
 * handles settings navigation, notice dialogs, ringtone setup or text sharing. The same kind
 * drives both callbacks, and the fragment given to the constructor must match the cast for its
 * kind, or a ClassCastException follows. Each branch returns false for item IDs it does not act
 * on, leaving them to other handlers.
 */
package app.dispatch;

import actions.DialogAction;
import actions.PlayerDialogAction;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.navigation.ActionOnlyNavDirections;

import base.BaseFragment;

import callbacks.DialogCallback;

import com.jalsaro.ringtones.R;
import com.jalsaro.ringtones.helpers.extensions.FragmentExtensionsKt;
import com.jalsaro.ringtones.presentation.dialogs.DialogUtilsKt;
import com.jalsaro.ringtones.presentation.features.azkaar.datamodel.AzkaarItem;
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentAzkaarDetails;
import com.jalsaro.ringtones.presentation.features.azkaar.ui.FragmentFazailDetails;
import com.jalsaro.ringtones.presentation.features.calendar.ui.FragmentRamadanCalendar;
import com.jalsaro.ringtones.presentation.main.explore.FragmentExplore;
import com.jalsaro.ringtones.presentation.main.ramadan.ui.FragmentRamadan;
import com.jalsaro.ringtones.presentation.main.ringtones.datamodel.RingtoneItem;
import com.jalsaro.ringtones.presentation.main.ringtones.ui.FragmentRingtones;
import com.jalsaro.ringtones.presentation.player.FragmentPlayer;

import di.PrayerDiComponent;

import helpers.ModelHelpers;

import kotlin.jvm.internal.Intrinsics;

import sharing.ShareUtils;

// One options menu implementation shared by several fragments; kind selects the fragment.
public final class FragmentMenuProvider implements MenuProvider {
    /**
     * Branch selector for both callbacks: 0 calendar, 1 explore, 2 Ramadan, 3 ringtones, 4 player,
     * 5 azkaar details, and any other value fazail details.
     */
    public final int kind;
    /**
     * Held as the common base type and cast per kind inside onMenuItemSelected.
     */
    public final BaseFragment fragment;

    public FragmentMenuProvider(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                boolean handled = true;
                // The cast runs before the item ID is checked, so a fragment of the wrong type
                // fails even for items this branch ignores.
                FragmentRamadanCalendar calendar = (FragmentRamadanCalendar) this.fragment;
                // Notice opens a dialog whose callback wraps this fragment with code 1. Settings
                // navigates with a fixed action. Any other item reports false.
                if (itemId != R.id.itemNotice) {
                    if (itemId != R.id.itemSettings) {
                        handled = false;
                    } else {
                        // ActionOnlyNavDirections carries only the action ID and no arguments.
                        // navigateTo also receives a separate numeric ID.
                        FragmentExtensionsKt.navigateTo(calendar, 2131362094, new ActionOnlyNavDirections(2131361861));
                    }
                } else {
                    DialogUtilsKt.showNoticeDialog(calendar.requireActivity(), new DialogCallback(calendar, 1));
                }
                return handled;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean handled;
                // Explore handles only settings. A notice item, if its menu has one, falls through
                // as unhandled.
                if (menuItem.getItemId() == R.id.itemSettings) {
                    ActionOnlyNavDirections direction = new ActionOnlyNavDirections(2131361859);
                    FragmentExtensionsKt.navigateTo((FragmentExplore) this.fragment, 2131362087, direction);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                boolean handled = true;
                // Same shape as kind 0, cast before the ID check included.
                FragmentRamadan ramadan = (FragmentRamadan) this.fragment;
                if (itemId != R.id.itemNotice) {
                    if (itemId != R.id.itemSettings) {
                        handled = false;
                    } else {
                        FragmentExtensionsKt.navigateTo(ramadan, 2131362093, new ActionOnlyNavDirections(2131361864));
                    }
                } else {
                    // Unlike kind 0, the dialog callback here is a DialogAction with code 8 rather
                    // than a DialogCallback.
                    DialogUtilsKt.showNoticeDialog(ramadan.requireActivity(), new DialogAction(ramadan, 8));
                }
                return handled;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean handled;
                // Ringtones mirrors kind 1, with its own action ID and navigateTo ID.
                if (menuItem.getItemId() == R.id.itemSettings) {
                    ActionOnlyNavDirections direction = new ActionOnlyNavDirections(2131361866);
                    FragmentExtensionsKt.navigateTo((FragmentRingtones) this.fragment, 2131362096, direction);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean handled;
                if (menuItem.getItemId() == R.id.itemSetRingtone) {
                    FragmentPlayer player = (FragmentPlayer) this.fragment;
                    // The current ringtone comes from a view model reached through a newly built
                    // PrayerDiComponent, not from the player fragment. The cast below accepts
                    // null.
                    Object value = new PrayerDiComponent().getRingtonesViewModel().getCurrentRingtone().getValue();
                    // The not-set sentinel means there is no current ringtone.
                    RingtoneItem ringtone = (RingtoneItem) value;
                    // With no current ringtone, no dialog is shown, yet the item is still reported
                    // as handled.
                    if (ringtone != null) {
                        DialogUtilsKt.showSetupRingtoneDialog(player.requireActivity(), new PlayerDialogAction(player, 4, ringtone));
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean handled;
                if (menuItem.getItemId() == R.id.itemShare) {
                    FragmentAzkaarDetails details = (FragmentAzkaarDetails) this.fragment;
                    // getContext() may give null, and in that case concat receives null instead of a
                    // package name.
                    Context context = details.getContext();
                    String appLink = ModelHelpers.concat("https://play.google.com/store/apps/details?id=",
                            context != null ? context.getPackageName() : null);
                    // Each read calls getArgs() again and takes its item field. The share text
                    // uses title, arabic, transliteration, translation and reference in that
                    // order.
                    AzkaarItem item1 = details.getArgs().item;
                    AzkaarItem item2 = details.getArgs().item;
                    AzkaarItem item3 = details.getArgs().item;
                    AzkaarItem item4 = details.getArgs().item;
                    AzkaarItem item5 = details.getArgs().item;
                    // Parts are separated by a blank line (two newlines) and the app link comes
                    // last. A null field appears as the text null through Java string
                    // concatenation.
                    String shareText = item1.title + "\n\n" + item2.arabic + "\n\n" + item3.transliteration + "\n\n"
                            + item4.translation + "\n\n" + item5.reference + "\n\n" + appLink;
                    // requireActivity throws if the fragment has been detached by the time the
                    // item is chosen.
                    ShareUtils.shareText(details.requireActivity(), shareText);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean handled;
                if (menuItem.getItemId() == R.id.itemShare) {
                    // Fazail details builds exactly the same share text as kind 5, read from its
                    // own args.
                    FragmentFazailDetails details = (FragmentFazailDetails) this.fragment;
                    Context context = details.getContext();
                    String appLink = ModelHelpers.concat("https://play.google.com/store/apps/details?id=",
                            context != null ? context.getPackageName() : null);
                    AzkaarItem item1 = details.getArgs().item;
                    AzkaarItem item2 = details.getArgs().item;
                    AzkaarItem item3 = details.getArgs().item;
                    AzkaarItem item4 = details.getArgs().item;
                    AzkaarItem item5 = details.getArgs().item;
                    String shareText = item1.title + "\n\n" + item2.arabic + "\n\n" + item3.transliteration + "\n\n"
                            + item4.translation + "\n\n" + item5.reference + "\n\n" + appLink;
                    ShareUtils.shareText(details.requireActivity(), shareText);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Each kind inflates one menu resource into the given menu. Kinds 1 and 3 share a
        // resource, as do kind 5 and the default, and in onMenuItemSelected those pairs react to
        // the same item ID.
        switch (this.kind) {
            case 0:
                // These checks throw if a null menu or inflater is passed.
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689474, menu);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689475, menu);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689476, menu);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689475, menu);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689473, menu);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689477, menu);
                break;
            default:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                menuInflater.inflate(2131689477, menu);
                break;
        }
    }
}
