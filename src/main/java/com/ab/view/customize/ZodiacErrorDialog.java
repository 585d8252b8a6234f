/*
 * Shows an error dialog with a title, a message and two buttons, retake and try again, whose
 * texts, visibility and click callbacks the caller sets after construction. getView inflates the
 * layout and stores the four views. Each setter checks its view for null first and does nothing
 * when the view is absent. Click callbacks are kept in fields and read when the button is tapped,
 * and the two small listener interfaces keep callers away from Android view types. The window is
 * centered and sized to 80% of the display width.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ab.base.R;

public class ZodiacErrorDialog extends BaseDialog {

    private TextView titleView;
    private TextView messageView;
    private AppCompatButton retakeButton;
    private RetakeClickListener retakeListener;
    private AppCompatButton tryAgainButton;
    private TryAgainClickListener tryAgainListener;

    public ZodiacErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View inroView = LayoutInflater.from(context).inflate(R.layout.dialog_zodiac_error, null,
                true);
        titleView = inroView.findViewById(R.id.tv_title);
        messageView = inroView.findViewById(R.id.tv_msg);
        retakeButton = inroView.findViewById(R.id.btn_retake);
        tryAgainButton = inroView.findViewById(R.id.btn_try_again);

        ImageView imageView = inroView.findViewById(R.id.img_icon);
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
        // Width is 80% of the display's pixel width, truncated to an int: a 1080-pixel-wide screen
        // gives 864.
        lp.width = (int) (d.widthPixels * 0.8);

        lp.gravity = Gravity.CENTER;

        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setReTakeText(String text) {
        if (retakeButton != null) {
            retakeButton.setText(text);
        }
    }

    /**
     * Stores the listener and attaches a click handler that calls it. If the button has not been
     * inflated yet, the listener is kept but no handler is attached, so the call has to be made
     * again once the view exists.
     */
    public void setRetakeClickListener(RetakeClickListener listener) {
        this.retakeListener = listener;
        if (retakeButton != null) {
            retakeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retakeListener.onClick();
                }
            });
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Works like setRetakeClickListener, for the try-again button.
     */
    public void setTryAgainClickListener(TryAgainClickListener listener) {
        this.tryAgainListener = listener;
        if (tryAgainButton != null) {
            tryAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tryAgainListener.onClick();
                }
            });
        }
    }

    public void setTryAgainText(String text) {
        if (tryAgainButton != null) {
            tryAgainButton.setText(text);
        }
    }

    /**
     * Hiding uses GONE, so the button also gives up its layout space instead of leaving a gap.
     */
    public void showTryAgain(boolean show) {
        if (tryAgainButton != null) {
            tryAgainButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public interface RetakeClickListener {
        void onClick();
    }

    public interface TryAgainClickListener {
        void onClick();
    }

}
