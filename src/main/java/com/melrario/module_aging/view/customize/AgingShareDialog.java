/*
 * Builds a centred dialog that shows the user's aged face inside a frame, together with a base
 * photo and a read-only level bar, and lets the user share that picture as an image. getView
 * inflates the layout and wires the controls, init sizes the window, and fillContent, run from the
 * constructor, loads the stored bitmaps and the level. On confirm, the content area is rendered to
 * a bitmap, saved to the media store and offered to other apps through a share chooser, after
 * which the dialog closes.
 */
package com.melrario.module_aging.view.customize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.ab.view.customize.BaseDialog;
import com.melrario.module_aging.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AgingShareDialog extends BaseDialog {

    //显示部分
    private RoundedImageView frameImage;  //相框
    private ConstraintLayout contentLayout; //内容区域
    private RoundedImageView baseImage;  //头像

    //按钮
    private ImageView closeView;
    private Button confirmButton;

    //信息
    private SeekBar levelSeekBar;
    private Context context;   //上下文
    /**
     * Shown as the seek bar's progress; the dialog itself never changes it.
     */
    private int level;  //等级

    public AgingShareDialog(Context context, int level) {
        super(context);
        this.level=level;
        this.context = context;
        fillContent();
    }


    @Override
    protected View getView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null,true);
        closeView=contentView.findViewById(R.id.iv_share_close);
        confirmButton=contentView.findViewById(R.id.btn_share_confirm);
        levelSeekBar=contentView.findViewById(R.id.sb_share_level);
        frameImage=contentView.findViewById(R.id.iv_share_frame);
        contentLayout=contentView.findViewById(R.id.cl_share_content);
        baseImage=contentView.findViewById(R.id.riv_share_base);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAgingResult();
                dismiss();
            }
        });

        levelSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops the user from dragging the bar, so it only displays
                // the level.
                return true;
            }
        });

        // The decor view's drawing cache is built here so that shareAgingResult has a fallback
        // bitmap when rendering the content layout returns null.
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();

        return contentView;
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
        // The dialog takes 95% of the screen width, e.g. a 1080 px wide screen gives (int) 1026.0
        // = 1026 px; the height is not changed here.
        lp.width = (int) (d.widthPixels * 0.95);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
        // Keeps the soft keyboard hidden while the dialog is showing.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void fillContent() {
        //设置上一次保存的图片
        String imageString = LuckyCameraPrefs.get(context, "KEY_AGING_FACE", "");
        Log.d("ShareDialog", "devuser fillContent: imageString=" + imageString);
        // The saved frame picture is kept in preferences as a string; if the value is empty or
        // cannot be decoded, or frameImage has not been inflated yet, the frame is left without an
        // image.
        Bitmap bitmap = BitmapUtils.string2Bitmap(imageString);
        if (bitmap != null && frameImage != null) {
            frameImage.setImageBitmap(bitmap);
        }
        // The base photo is read from a fixed file under external storage; if it cannot be decoded
        // into a bitmap, the image view keeps whatever the layout gives it.
        Bitmap baseBitmap = BitmapUtils.fileToBitmap(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg");
        if(baseBitmap != null){
            baseImage.setImageBitmap(baseBitmap);
        }
        if(levelSeekBar != null){
            levelSeekBar.setProgress(level);
        }
    }

    /**
     * 分享衰老图片
     */
    private void shareAgingResult() {
        try {
            // The close and confirm controls are hidden first so that they do not appear in the
            // captured picture.
            closeView.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);

            Bitmap viewBitmap = BitmapUtils.view2Bitmap(contentLayout);
            if (viewBitmap == null) {
                viewBitmap = dialog.getWindow().getDecorView().getDrawingCache();
            }

            // insertImage saves the bitmap to the shared image collection and returns its content
            // URI as a string; if saving fails it returns null, Uri.parse then throws, and the
            // catch below reports the failure with a toast.
            String shareImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), viewBitmap, null, null);

            Uri imgUri = Uri.parse(shareImage);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);
            intent.setType("image/*");
            // The chooser lets the user pick the receiving app and shows a localized title.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.aging_share_title)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.fail_to_share), Toast.LENGTH_LONG).show();
        }
    }



}
