/*
 * Shows a full-screen guide dialog whose only job is to be dismissed. getView inflates the guide
 * layout and wires its two controls, and init sizes and styles the window that BaseDialog holds in
 * its dialog field.
 */
package com.melrario.module_hand.view.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.utils.ScreenUtils;
import com.ab.view.customize.BaseDialog;
import com.melrario.module_hand.R;

public class HandGuidDialog extends BaseDialog {


    private AppCompatImageView backImage;
    private ConstraintLayout confirmButton;


    public HandGuidDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        // With a null parent, the attachToRoot flag has no effect, so this returns the inflated
        // layout root itself for BaseDialog to use as content.
        View view = LayoutInflater.from(context).
                inflate(R.layout.dialog_guide, null, true);

        confirmButton = view.findViewById(R.id.btn_confirm);

        backImage = view.findViewById(R.id.img_back);

        // Both the confirm button and the back image only dismiss the dialog; neither reports back
        // to the caller.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }


    @Override
    protected void init(Activity activity) {
        // If the dialog has no window yet, the method returns before touching size, background or
        // keyboard mode, so the dialog keeps its default look.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();

        double widthPixels = ScreenUtils.getScreenWidth(activity);
        // A factor of 1.0 gives full screen width: a 1080-pixel screen gives a width of 1080, and
        // the height fills the parent.
        attributes.width = (int) (widthPixels * 1.0);
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(R.drawable.hand_shape_guide_page_bg);
        // Keeps the soft keyboard hidden while the guide is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


}
