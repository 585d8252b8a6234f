/*
 * Shows a centered, fixed-width info dialog whose top image and description text are picked by an
 * integer function type passed in at construction. getView inflates the layout and keeps the
 * image, text and button; init sizes and styles the window; setFunContentView fills the two views
 * for the type. The got-it button only dismisses the dialog, and a touch outside also cancels it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.base.R;
import com.app.utils.ScreenUtils;

public class FunctionInfoDialog extends BaseDialog {

    private Context context;
    private int functionType;
    private TextView descView;
    private ImageView topImage;
    private Button gotItButton;

    public FunctionInfoDialog(Context context, int functionType) {
        super(context);
        this.context = context;
        this.functionType = functionType;

        setFunContentView();
    }

    /**
     * Fills the image and text for functionType. It returns with nothing changed when either view
     * is still null, and any type other than 101, 102, 103 or 105 leaves the layout's own content
     * in place.
     */
    private void setFunContentView() {
        if (topImage == null || descView == null) {
            return;
        }

        if (functionType == 101) {
            topImage.setImageResource(R.drawable.img_function_aging);
            descView.setText(context.getString(R.string.function_aging_desc));
        } else if (functionType == 102) {
            topImage.setImageResource(R.drawable.img_function_gender);
            descView.setText(context.getString(R.string.function_gender_desc));
        } else if (functionType == 105) {
            topImage.setImageResource(R.drawable.img_function_racial);
            descView.setText(context.getString(R.string.function_racial_desc));
        } else if (functionType == 103) {
            topImage.setImageResource(R.drawable.img_function_baby);
            descView.setText(context.getString(R.string.function_baby_desc));
        }
    }

    @Override
    protected View getView(Context context) {
        View inroView = LayoutInflater.from(context).inflate(R.layout.dialog_function, null, true);

        // These views are the ones setFunContentView later fills, so it has an effect only after
        // this method has run.
        topImage = inroView.findViewById(R.id.iv_function_top);
        descView = inroView.findViewById(R.id.tv_function_desc);
        gotItButton = inroView.findViewById(R.id.btn_got_it);
        gotItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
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
        // Width is a fixed 288 dp passed through ScreenUtils.dp2px rather than a share of the
        // screen width; gravity centers the dialog.
        lp.width = ScreenUtils.dp2px(288);
        lp.gravity = Gravity.CENTER;

        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
        // Keeps the soft keyboard hidden while the dialog shows, and lets a touch outside the
        // window cancel it.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCanceledOnTouchOutside(true);
    }
}
