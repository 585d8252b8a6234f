/*
 * Shows a centered confirmation dialog with one button whose tap is reported through
 * ConfirmListener. getView inflates the layout and wires the button; init sizes the window to 80%
 * of the display width and sets its background and keyboard mode.
 */
package com.ab.view.customize;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import com.ab.base.R;

public class ZodiacRatingFreeSuccessDialog extends BaseDialog {

    private AppCompatButton confirmButton;
    private ConfirmListener listener;

    public ZodiacRatingFreeSuccessDialog(Context context) {
        super(context);
    }

    /**
     * May be called before or after the view is built, because the click handler reads the field
     * only when the button is tapped.
     */
    public void setListener(ConfirmListener tListener) {
        this.listener = tListener;
    }

    @Override
    protected View getView(Context context) {
        View inroView = LayoutInflater.from(context).inflate(R.layout.dialog_rating_for_vip_success, null, true);
        confirmButton = inroView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing. The click handler never dismisses the
                // dialog itself, so the listener has to do that if the dialog should close.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();
        return inroView;
    }

    @Override
    protected void init(Activity context) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(d);
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 80% of the display pixel width, truncated: a 720-pixel-wide screen gives 576.
        lp.width = (int) (d.widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;

        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public interface ConfirmListener {
        void onClick();
    }
}
