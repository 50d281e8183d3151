/*
 * Builds and shows four dialogs: three plain Dialogs whose layouts are inflated from resource ids,
 * and one RingtoneDialog themed from bottomSheetDialogTheme that offers five ringtone options.
 * Each method returns quietly on a null context. It then looks up every required child view in
 * turn, and wires clicks and shows the dialog only after all of them are found. If any lookup
 * fails, it throws a NullPointerException that names the missing resource. Each click goes to a
 * small action object built with the caller's listener and the dialog itself.
 */
package com.jalsaro.ringtones.presentation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalsaro.ringtones.R;

import display.ScreenUtils;

import sheets.SheetCallback;

import ui.RingtoneDialog;

import clicks.ClickUtils;

import callbacks.DialogActionListener;

import callbacks.RingtoneSetListener;

public abstract class DialogUtilsKt
{
    /**
     * Shows a notice with agree and deny buttons. Each button gets its own action type, built with
     * the listener and this dialog.
     */
    public static final void showNoticeDialog(Context context, DialogActionListener listener)
    {
        // With a null context nothing is inflated or shown, and the listener is never called.
        if (context == null) return;

        Dialog noticeDialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131558450, null, false);
        // i always holds the id of the view being sought, so the throw at the end names the first
        // lookup that failed. For example, if the deny button is found but the agree button isn't,
        // i still holds the agree id when control falls out of the nested ifs.
        int i = 2131361943;
        MaterialButton denyButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131361943);
        if (denyButton != null)
        {
            i = 2131361966;
            MaterialButton agreeButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131361966);
            if (agreeButton != null)
            {
                // The cast assumes the inflated root is a ConstraintLayout. It runs before the
                // remaining lookups, but rootView is used only once all of them succeed.
                ConstraintLayout rootView = (ConstraintLayout) root ;
                i = 2131362258;
                MaterialTextView contentText = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362258);
                if (contentText != null)
                {
                    i = 2131362267;
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362267);
                    if (titleText != null)
                    {
                        // requestWindowFeature has to come before setContentView, because the
                        // platform rejects window features requested after content is set.
                        noticeDialog.requestWindowFeature(1);
                        noticeDialog.setContentView(rootView);
                        // Outside taps leave the notice open, unlike the ringtone and setup
                        // dialogs, which set this to true.
                        noticeDialog.setCanceledOnTouchOutside(false);
                        rootView.requestLayout();
                        // The width is 90% of the screen width, truncated toward zero; a screen
                        // width of 1080 gives 972. getLayoutParams is non-null here because
                        // setContentView just attached the root to the window.
                        rootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(context) * 0.9d);
                        // Lets the content text scroll when it is longer than its view.
                        contentText.setMovementMethod(new ScrollingMovementMethod());
                        ClickUtils.setOnClick( agreeButton, new NoticeOkAction(listener, noticeDialog));
                        ClickUtils.setOnClick( denyButton, new NoticeDismissAction(listener, noticeDialog));
                        noticeDialog.show();
                        return;
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the id held in i
        // into its full resource name for the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Follows the same lookup pattern with a single action button and a caller-supplied title,
     * content and image. Unlike the notice, a tap outside cancels this dialog.
     */
    public static final void showRingtoneDialog(Context context, String title, String content, int imageResId, DialogActionListener listener)
    {
        if (context == null) return;

        Dialog ringtoneDialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131558451, null, false);
        int i = 2131361932;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131361932);
        if (actionButton != null)
        {
            ConstraintLayout rootView = (ConstraintLayout) root ;
            i = 2131362153;
            ImageView coverImageView = (ImageView) ViewBindings.findChildViewById(root, 2131362153);
            if (coverImageView != null)
            {
                i = 2131362258;
                MaterialTextView contentText = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362258);
                if (contentText != null)
                {
                    i = 2131362267;
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362267);
                    if (titleText != null)
                    {
                        ringtoneDialog.requestWindowFeature(1);
                        ringtoneDialog.setContentView(rootView);
                        ringtoneDialog.setCanceledOnTouchOutside(true);
                        rootView.requestLayout();
                        rootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(context) * 0.9d);
                        titleText.setText(title);
                        contentText.setText(content);
                        // imageResId goes straight to setImageResource, so it must be an image
                        // resource id.
                        coverImageView.setImageResource(imageResId);
                        ClickUtils.setOnClick( actionButton, new RingtoneDialogOkAction(listener, ringtoneDialog));
                        ringtoneDialog.show();
                        return;
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same lookups as the notice, plus an icon. The icon is set to a fixed drawable rather than a
     * caller value, and the title and content text are left as the layout defines them.
     */
    public static final void showSettingPermissionDialog(Context context, DialogActionListener listener)
    {
        if (context == null) return;

        Dialog permissionDialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131558452, null, false);
        int i = 2131361943;
        MaterialButton denyButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131361943);
        if (denyButton != null)
        {
            i = 2131361966;
            MaterialButton grantButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131361966);
            if (grantButton != null)
            {
                ConstraintLayout rootView = (ConstraintLayout) root;
                i = 2131362153;
                ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(root, 2131362153);
                if (iconImageView != null)
                {
                    i = 2131362258;
                    MaterialTextView contentText = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362258);
                    if (contentText != null)
                    {
                        i = 2131362267;
                        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362267);
                        if (titleText != null)
                        {
                            permissionDialog.requestWindowFeature(1);
                            permissionDialog.setContentView(rootView);
                            // As with the notice, outside taps are ignored.
                            permissionDialog.setCanceledOnTouchOutside(false);
                            rootView.requestLayout();
                            rootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(context) * 0.9d);
                            iconImageView.setImageResource(R.drawable.ic_setting_permission);
                            // Grant and deny each get their own action type, and both carry the
                            // listener and this dialog.
                            ClickUtils.setOnClick( grantButton, new SettingPermissionOkAction(listener, permissionDialog));
                            ClickUtils.setOnClick( denyButton, new SettingPermissionDismissAction(listener, permissionDialog));
                            permissionDialog.show();
                            return;
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds a RingtoneDialog by setting its fields directly, then inflates a layout with five
     * option views, each tied to a different RingtoneSetListener action.
     */
    public static final void showSetupRingtoneDialog(Context context, RingtoneSetListener listener)
    {
        if (context == null) return;

        TypedValue typedValue = new TypedValue();
        int themeResId = 2132017722;

        // When the context theme defines bottomSheetDialogTheme, its resolved style is used.
        // Otherwise the fixed style id already in themeResId stays. With resolveRefs set to true,
        // the final resource id lands in typedValue.resourceId.
        if (context.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, typedValue, true))
        {
            themeResId = typedValue.resourceId;
        }

        RingtoneDialog setupDialog = new RingtoneDialog(context, themeResId);
        setupDialog.cancelable = true;
        setupDialog.canceledOnTouchOutside = true;

        // The sheet callback takes the dialog itself, so it can only be assigned after the dialog
        // is constructed.
        setupDialog.sheetCallback = new SheetCallback(setupDialog);

        // The no-title feature is requested here on the delegate and again on the dialog below.
        // Both calls come before setContentView.
        setupDialog.getDelegate().requestWindowFeature(1);

        // edgeToEdgeEnabled is read from the dialog's own context theme and falls back to false
        // when enableEdgeToEdge is not set.
        setupDialog.edgeToEdgeEnabled = setupDialog.getContext().getTheme().obtainStyledAttributes(new int[]{com.google.android.material.R.attr.enableEdgeToEdge}).getBoolean(0, false);
        setupDialog.edgeToEdgeEnabled = setupDialog.getContext().getTheme().obtainStyledAttributes(new int[]{com.google.android.material.R.attr.enableEdgeToEdge}).getBoolean(0, false);

        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131558453, null, false);
        // Same rule for i as in the other dialogs: the five option views are checked in order, and
        // i names the one being sought.
        int i = 2131361939;
        MaterialTextView option1 = (MaterialTextView) ViewBindings.findChildViewById(root, 2131361939);
        if (option1 != null)
        {
            i = 2131361942;
            MaterialTextView option2 = (MaterialTextView) ViewBindings.findChildViewById(root, 2131361942);
            if (option2 != null)
            {
                i = 2131361946;

                MaterialTextView option3 = (MaterialTextView) ViewBindings.findChildViewById(root, 2131361946);
                if (option3 != null)
                {
                    i = 2131361955;
                    MaterialTextView option4 = (MaterialTextView) ViewBindings.findChildViewById(root, 2131361955);
                    if (option4 != null)
                    {
                        i = 2131361969;
                        MaterialTextView option5 = (MaterialTextView) ViewBindings.findChildViewById(root, 2131361969);
                        if (option5 != null)
                        {
                            // The root is cast to LinearLayout here, while the other three layouts
                            // are cast to ConstraintLayout.
                            LinearLayout rootView = (LinearLayout) root;

                            setupDialog.requestWindowFeature(1);
                            setupDialog.setContentView(rootView);
                            setupDialog.setCanceledOnTouchOutside(true);

                            // Handlers are paired by view, not by option number: option2 sets the call ringtone,
                            // option1 the alarm, option4 the notification, option5 shares, option3 downloads. Keep that pairing if
                            // these lines are reordered.
                            ClickUtils.setOnClick( option2, new SetCallRingtoneAction(listener, setupDialog));
                            ClickUtils.setOnClick( option1, new SetAlarmRingtoneAction(listener, setupDialog));
                            ClickUtils.setOnClick( option4, new SetNotificationRingtoneAction(listener, setupDialog));
                            ClickUtils.setOnClick( option5, new ShareRingtoneAction(listener, setupDialog));
                            ClickUtils.setOnClick( option3, new DownloadRingtoneAction(listener, setupDialog));

                            // show runs only after every option has its handler, so no option can
                            // be tapped without one.
                            setupDialog.show();
                            return;
                        }
                    }
                }
            }
        }
        // The failure message matches the other methods, though it is built with string
        // concatenation rather than concat.
        String missingId = "Missing required view with ID: " + root.getResources().getResourceName(i);
        throw new NullPointerException(missingId);
    }
}
