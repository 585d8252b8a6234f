/*
 * Shows a scan-failure message with a retake button and a try-again button whose text, visibility
 * and icon callers can set. getView inflates the layout, keeps its views and paints the retake
 * label with a gradient, and init sizes the window. The setters change the views only after
 * getView has found them and otherwise do nothing; click listeners are attached the same way.
 */
package com.ab.view.customize;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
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

public class ScanErrorDialog extends BaseDialog{

    private TextView messageView;
    private AppCompatButton retakeButton;
    private AppCompatButton tryAgainButton;
    private ImageView iconView;
    private RetakeListener retakeListener;
    private TryAgainListener tryAgainListener;
    public ScanErrorDialog(Context context) {
        super(context);
    }


    @Override
    protected View getView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_error, null, true);
        messageView = view.findViewById(R.id.tv_msg);
        retakeButton = view.findViewById(R.id.btn_retake);
        tryAgainButton = view.findViewById(R.id.btn_try_again);
        iconView = view.findViewById(R.id.img_icon);
        // The gradient runs from the text origin to the label's measured width and text size, so
        // its two colours meet the ends of the text; beyond that, CLAMP holds the end colour.
        float titleWidth = retakeButton.getPaint().measureText(retakeButton.getText().toString());

        LinearGradient lg = new LinearGradient(0, 0, titleWidth, retakeButton.getPaint().getTextSize(), new int[]{Color.parseColor("#FFFF2ABC"), Color.parseColor("#FF687EF2")}, new float[]{0, 1}, Shader.TileMode.CLAMP);

        retakeButton.getPaint().setShader(lg);
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();
        return view;
    }

    @Override
    protected void init(Activity activity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // 80% of the display width, for example 864 for a 1080-pixel display; the window is
        // centred and the keyboard is kept hidden.
        params.width = (int) (0.8d * metrics.widthPixels);
        params.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(R.drawable.dialog_background);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void setMessage(final String message) {
        if(messageView!=null) {
            messageView.setText(message);
        }
    }

    public void setReTakeText(final String str) {
        if(retakeButton!=null) {
            retakeButton.setText(str);
            // Re-measured because the gradient is sized to the text; a longer label under the old
            // shader would show only the end colour past the old width.
            float titleWidth = retakeButton.getPaint().measureText(retakeButton.getText().toString());

            LinearGradient lg = new LinearGradient(0, 0, titleWidth, retakeButton.getPaint().getTextSize(), new int[]{Color.parseColor("#FFFF2ABC"), Color.parseColor("#FF687EF2")}, new float[]{0, 1}, Shader.TileMode.CLAMP);

            retakeButton.getPaint().setShader(lg);
        }
    }

    /**
     * The listener is stored, and it is attached only if getView already ran; an earlier call
     * stores it but wires no click.
     */
    public void setRetakeClickListener(final RetakeListener listener) {
        this.retakeListener = listener;
        if(retakeButton!=null) {
            retakeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so a later setter call replaces the callback.
                    retakeListener.onClick();
                }
            });
        }
    }

    public void setTryAgainClickListener(final TryAgainListener listener) {
        this.tryAgainListener = listener;
        if(tryAgainButton!=null) {
            tryAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tryAgainListener.onClick();
                }
            });
        }
    }


    public void setTryAgainText(final String str) {
        if(tryAgainButton!=null) {
            tryAgainButton.setText(str);
        }
    }

    /**
     * Also swaps the icon: one drawable when try-again is shown, another when it is gone.
     */
    public void showTryAgain(boolean isShow) {
        if(tryAgainButton!=null) {
            tryAgainButton.setVisibility(isShow? View.VISIBLE:View.GONE);
            iconView.setImageResource(isShow? R.drawable.im_sun:R.drawable.im_sun1);
        }
    }

    /**
     * A single no-argument callback, run when retake is pressed.
     */
    public interface RetakeListener {
        public void onClick();
    }

    /**
     * The same shape, run when try-again is pressed.
     */
    public interface TryAgainListener {
        public void onClick();
    }
}
