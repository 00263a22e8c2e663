package com.kongzue.dialog.util;

import android.app.Dialog;

/** Stand-in for Kongzue DialogV3: a dialog that its button listeners can dismiss. */
public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
