/*
 * Fills two circular images from stored encoded photos and picks a badge image from the stored
 * gender value. On the share button, it draws the content area into a bitmap, inserts that bitmap
 * into the device image store and opens a send chooser for it. The constructor calls
 * setResultView, which reads view fields that only getView assigns, so getView must already have
 * run inside the parent constructor. init sizes and centres the window against the display width.
 * Any exception while sharing ends in a long failure toast instead of propagating.
 */
package com.melrario.module_gender.view.customize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.ab.view.customize.BaseDialog;
import com.ab.view.customize.CircleImageView;
import com.melrario.module_gender.R;

/**
 * Shows the face before and after the gender swap with its badge, and shares a snapshot of the
 * content.
 */
public class ShareGenderDialog extends BaseDialog {
    private Context context;
    private ImageView closeView;
    private Button shareButton;
    private ConstraintLayout contentLayout;
    private CircleImageView baseImageView;
    private CircleImageView resultImageView;
    private ImageView typeView;

    public ShareGenderDialog(Context ctx) {
        super(ctx);
        this.context = ctx;
        // This runs after super(ctx). If the parent constructor did not call getView first,
        // baseImageView and the other view fields would still be null and this call would throw.
        setResultView();
    }

    private void setResultView() {
        // When the key is absent the stored value defaults to an empty string. When decoding
        // yields null, the view keeps whatever picture its layout gave it, and the result face
        // below follows the same rule.
        Bitmap baseBitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(context, "KEY_FACE_GENDER_PHOTO", ""));
        if (baseBitmap != null) {
            baseImageView.setImageBitmap(baseBitmap);
        }
        Bitmap resultBitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(context, "KEY_GENDER_RESULT_FACE", ""));
        if (resultBitmap != null) {
            resultImageView.setImageBitmap(resultBitmap);
        }
        // Same badge as the result screen: gender 1 turns a man into a woman.
        if (LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_FACE_GENDER", 1) == 1) {
            typeView.setImageResource(R.drawable.img_gender_man_to_woman);
        } else {
            typeView.setImageResource(R.drawable.img_gender_woman_to_man);
        }
    }

    private void shareGenderResult() {
        try {
            // Close and share are hidden so they stay out of the shared picture.
            closeView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            // view2Bitmap draws only the content layout, after the two buttons are gone. A null
            // result falls back to the window's drawing cache, which getView enables and builds.
            Bitmap bitmap = BitmapUtils.view2Bitmap(contentLayout);
            if (bitmap == null) {
                bitmap = dialog.getWindow().getDecorView().getDrawingCache();
            }
            // insertImage writes the bitmap to the shared image store and returns its content URI
            // as a string, or null on failure. Uri.parse throws on null, and the catch turns that
            // into the failure toast.
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            // The image goes as EXTRA_STREAM with a wildcard image type, so the chooser lists apps
            // that accept any image.
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.aging_share_title)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.fail_to_share), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected View getView(Context ctx) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_gender_share, null, true);
        closeView = view.findViewById(R.id.iv_share_close);
        shareButton = view.findViewById(R.id.btn_share_gender_confirm);
        contentLayout = view.findViewById(R.id.cl_share_content);
        baseImageView = view.findViewById(R.id.civ_share_base_face);
        resultImageView = view.findViewById(R.id.iv_share_result);
        typeView = view.findViewById(R.id.iv_share_gender_type);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareGenderResult();
                // Dismissal follows the share directly, so the close and share buttons hidden for
                // the snapshot are not made visible again before the dialog goes away.
                dismiss();
            }
        });
        // Fallback picture for the share when the content can't be drawn.
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();
        return view;
    }

    @Override
    protected void init(Activity ctx) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The int cast truncates the width to 95 percent of the display. On a display 1080 pixels
        // wide, 1080 × 0.95 = 1026 pixels, and on a 720-pixel display it is 684.
        lp.width = (int) (d.widthPixels * 0.95);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
