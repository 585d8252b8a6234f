package com.ab.view.customize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

/**
 * Base of the app's dialogs: a plain untitled Dialog whose content comes from getView(Context),
 * set up by init(Activity). Both run from the constructor, so a subclass's views are in place as
 * soon as its super call returns.
 */
public abstract class BaseDialog {

    protected Dialog dialog;

    public BaseDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getView(context));
        init((Activity) context);
    }

    protected abstract View getView(Context context);

    protected abstract void init(Activity activity);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public BaseDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }
}
