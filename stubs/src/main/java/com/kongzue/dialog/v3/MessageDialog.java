/*
 * Collects settings on an AlertDialog.Builder; show stores the built dialog in the inherited
 * field, which the button handlers read to pass on the tapped button.
 */
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

/**
 * Stand-in for Kongzue DialogV3's MessageDialog: shows a plain AlertDialog with the title, the
 * message and the two buttons, each calling its listener. Theme and style are taken and ignored.
 */
public class MessageDialog extends BaseDialog {
    private final AlertDialog.Builder builder;

    private MessageDialog(AppCompatActivity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public static MessageDialog build(AppCompatActivity activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public MessageDialog setTheme(DialogSettings.THEME theme) {
        return this;
    }

    public MessageDialog setStyle(DialogSettings.STYLE style) {
        return this;
    }

    public MessageDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(this, ((AlertDialog) dialog).getButton(which)));
        return this;
    }

    public MessageDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(this, ((AlertDialog) dialog).getButton(which)));
        return this;
    }

    public MessageDialog show() {
        dialog = builder.show();
        return this;
    }
}
