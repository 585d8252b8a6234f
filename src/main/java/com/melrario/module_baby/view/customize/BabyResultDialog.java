/*
 * Shows a shareable baby-result dialog. It holds the parents' faces and a boy or girl result
 * image, each read from preferences as a string and decoded to a bitmap, plus gender-specific
 * backgrounds. getView inflates the layout and stores its child views in fields, and init sizes
 * the window. setResultView, called from the constructor, fills those views. The confirm button
 * renders the content area to a bitmap, stores it in the media store, opens a share chooser and
 * then dismisses the dialog.
 */
package com.melrario.module_baby.view.customize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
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
import androidx.core.content.ContextCompat;

import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.ab.view.customize.BaseDialog;
import com.ab.view.customize.CircleImageView;
import com.melrario.module_baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BabyResultDialog extends BaseDialog {
    private Context context;
    private ImageView closeView;
    private Button confirmButton;
    /**
     * 1 selects the boy views and 2 the girl views; any other value sets only the parents' faces.
     */
    private int gender;
    RoundedImageView resultImageView;
    CircleImageView fatherFaceView;
    CircleImageView motherFaceView;
    ConstraintLayout contentLayout, resultLayout;
    ImageView sonView, girlView;

    public BabyResultDialog(Context context, int gender) {
        super(context);
        this.context = context;
        this.gender = gender;
        setResultView();
    }

    /*
            设置女孩界面
         */
    private void setBabyGirlView() {
        // A missing key yields the empty default. If no bitmap is decoded, the null check leaves
        // the result image as it is.
        Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(context, "KEY_BABY_FEMALE_RESULT_FACE", ""));
        // Every view is null-checked because these setters run from the constructor, and the
        // fields are filled only when getView runs.
        if (bitmap != null && resultImageView != null) {
            resultImageView.setImageBitmap(bitmap);
        }
        if (resultLayout != null) {
            resultLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_baby_result_female));
        }
        // The boy icon is grayed and the girl icon is in full color, which marks the girl result
        // as the chosen one.
        if (sonView != null) {
            sonView.setBackgroundResource(R.drawable.img_baby_boy_gray);
        }
        if (girlView != null) {
            girlView.setBackgroundResource(R.drawable.img_baby_girl);
        }
        if (contentLayout != null) {
            contentLayout.setBackgroundResource(R.drawable.share_girl_bg_round);
        }
        if (confirmButton != null) {
            confirmButton.setBackgroundResource(R.drawable.share_girl_btn_bg);
        }
    }

    /*
    设置男孩相关界面
     */
    private void setBabySonView() {
        Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(context, "KEY_BABY_MALE_RESULT_FACE", ""));
        if (bitmap != null && resultImageView != null) {
            resultImageView.setImageBitmap(bitmap);
        }

        if (resultLayout != null) {
            resultLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_baby_result_male));
        }

        if (sonView != null) {
            // This mirrors the girl branch: the boy icon is in full color and the girl icon is
            // grayed.
            sonView.setBackgroundResource(R.drawable.img_baby_boy);
        }
        if (girlView != null) {
            girlView.setBackgroundResource(R.drawable.img_baby_girl_gray);
        }
        if (contentLayout != null) {
            contentLayout.setBackgroundResource(R.drawable.share_boy_bg_round);
        }
        if (confirmButton != null) {
            confirmButton.setBackgroundResource(R.drawable.share_boy_btn_bg);
        }
    }

    /*
    设置丈夫和太太的头像
     */
    private void setFatherAndMotherView() {
        // The parents' photos come from the same preference keys the scan view reads, so both show
        // the same faces.
        Bitmap fatherBitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(context, "KEY_FACE_FATHER_PHOTO", ""));
        Bitmap motherBitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(context, "KEY_FACE_MOTHER_PHOTO", ""));
        if (fatherBitmap != null && fatherFaceView != null) {
            fatherFaceView.setImageBitmap(fatherBitmap);
        }
        if (motherBitmap != null && motherFaceView != null) {
            motherFaceView.setImageBitmap(motherBitmap);
        }
    }

    /*
    判断性别设置界面
     */
    private void setResultView() {
        setFatherAndMotherView();
        // For example, gender 2 first sets both parent faces and then applies the girl image and
        // backgrounds.
        if (gender == 1) {
            setBabySonView();
        } else if (gender == 2) {
            setBabyGirlView();
        }
    }

    /*
    分享头像
     */
    private void shareBabyResult() {

        try {
            // The close and confirm controls are hidden before the capture so they do not appear
            // in the shared image.
            closeView.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            Bitmap bitmap = BitmapUtils.view2Bitmap(contentLayout);
            if (bitmap == null) {
                // Falls back to the decor view's drawing cache, which getView enabled and built
                // for this case.
                bitmap = dialog.getWindow().getDecorView().getDrawingCache();
            }
            // insertImage stores the bitmap as a new image and returns its content URI string,
            // which is attached as the share stream. Any exception in these steps goes to the
            // catch, which shows a failure toast.
            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
            Intent shareIntent = new Intent();
            //设置分享行为
            shareIntent.setAction(Intent.ACTION_SEND);
            //设置分享内容
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            //设置分享内容的类型
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.aging_share_title)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.fail_to_share), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected View getView(Context context) {
        // With a null parent, the attach flag has no effect and the view's root layout params are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_baby_share, null, true);
        closeView = view.findViewById(R.id.iv_share_close);
        confirmButton = view.findViewById(R.id.btn_share_baby_confirm);
        resultImageView = view.findViewById(R.id.iv_baby_share_result);
        contentLayout = view.findViewById(R.id.cl_share_content);
        fatherFaceView = view.findViewById(R.id.civ_base_father_face);
        motherFaceView = view.findViewById(R.id.civ_base_mother_face);
        sonView = view.findViewById(R.id.iv_baby_son);
        girlView = view.findViewById(R.id.iv_baby_girl);
        resultLayout = view.findViewById(R.id.cl_result);
        contentLayout = view.findViewById(R.id.cl_share_content);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser activity is started before the dialog is dismissed.
                shareBabyResult();
                dismiss();
            }
        });
        // Prepares the drawing cache that shareBabyResult uses when view2Bitmap returns null.
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();
        return view;
    }

    @Override
    protected void init(Activity context) {
        Window window = dialog.getWindow();
        // Without a window, the default size and gravity are kept.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Rect outRect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        // The dialog takes 95% of the screen width; for example, 1080 px gives 1026 px.
        params.width = (int) (displayMetrics.widthPixels * 0.95);
        params.gravity = Gravity.CENTER;
        window.setBackgroundDrawableResource(R.drawable.dialog_background);
        // Keeps the soft keyboard hidden while the dialog is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
