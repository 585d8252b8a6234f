/*
 * Shows a dialog with a result text chosen by hand type, a close image and an unlock button.
 * getView reads handType, which is set only by the two-argument constructor, to pick one string
 * resource. init then sizes the window relative to the display. Closing through the image also
 * notifies an optional CloseListener, while unlocking only dismisses.
 */
package com.melrario.module_hand.view.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ab.view.customize.BaseDialog;
import com.melrario.module_hand.R;
import com.melrario.module_hand.data.HandResultType;

public class RetainDialog extends BaseDialog {


    private AppCompatImageView closeImage;

    private Button unlockButton;

    /**
     * Stays 0 when the one-argument constructor is used, so the result text is replaced only if 0
     * equals one of the hand type values.
     */
    private int handType;

    private TextView handResultText;

    /**
     * Must be set before the close image is tapped to receive onClose; it may stay null.
     */
    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Package-visible and nullable; the click handler checks it before calling.
     */
    CloseListener closeListener;

    public RetainDialog(Context context,int handDefailType) {
        super(context);
        this.handType = handDefailType;
    }

    public RetainDialog(Context context) {
        super(context);
    }


    @Override
    protected View getView(Context context) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.dialog_retain, null, true);
        closeImage = view.findViewById(R.id.img_close);
        unlockButton = view.findViewById(R.id.btn_unlock);
        handResultText = view.findViewById(R.id.tv_hand_result);
        // Each check compares against one HandType value, and if none matches, the text keeps
        // whatever the layout defines.
        if (handType == HandResultType.HandType.Wood_HAND.getValue()) {
            handResultText.setText(context.getResources().getString(R.string.hand_wood_hand_result));
        } else if (handType == HandResultType.HandType.Metal_Hand.getValue()) {
            handResultText.setText(context.getResources().getString(R.string.hand_metal_hand_result));
        }

        if (handType == HandResultType.HandType.Water_Hand.getValue()) {
            handResultText.setText(context.getResources().getString(R.string.hand_water_hand_result));
        }

        if (handType == HandResultType.HandType.Fire_Hand.getValue()) {
            handResultText.setText(context.getResources().getString(R.string.hand_fire_hand_result));
        }

        if (handType == HandResultType.HandType.Earth_Hand.getValue()) {
            handResultText.setText(context.getResources().getString(R.string.hand_earth_hand_result));
        }
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then notifies the listener, so onClose runs with the dialog
                // already dismissed.
                dismiss();
                if (closeListener != null)
                    closeListener.onClose();
            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlocking does not call closeListener, so a caller can tell the two exits apart.
                dismiss();
            }
        });
        return view;
    }


    @Override
    protected void init(Activity activity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Rect rectangle = new Rect();
        Window windows = activity.getWindow();
        windows.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // Sizes come from the display metrics and are truncated by the cast: for 1080 by 1920 the
        // window becomes 864 wide and 1440 high.
        attributes.width = (int) (metrics.widthPixels * 0.8);
        attributes.height = (int) (metrics.heightPixels * 0.75);
        attributes.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(R.drawable.dialog_background);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Callback fired only from the close image, after dismiss.
     */
    public interface CloseListener {
        void onClose();
    }
}
