/*
 * A dialog that shows the animal result over a base photo, with a share button and a close button.
 * Sharing hides both buttons, captures the content layout as a bitmap, saves it to the media store
 * and opens a system chooser for ACTION_SEND. getView inflates the layout, keeps its child views
 * and wires the buttons, while init sizes the window to 95% of the screen width and centres it.
 * setResultView, called from the constructor, reads the result face from KEY_ANIMAL_RESULT_FACE
 * and the base photo from a file on external storage, and sets each one only when it decodes and
 * its view exists.
 */
package com.melrario.module_animal.view.customize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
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

import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.ab.view.customize.BaseDialog;
import com.melrario.module_animal.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShareAnimalDialog extends BaseDialog {
    /**
     * The constructor context is kept for the prefs, the content resolver, the strings and
     * startActivity.
     */
    private Context context;
    private ImageView closeView;
    private Button shareButton;
    private ImageView frameView;
    private ConstraintLayout contentLayout;
    private RoundedImageView baseImageView;

    public ShareAnimalDialog(Context ctx) {
        super(ctx);
        this.context = ctx;
        setResultView();
    }

    private void setResultView() {
        String imagString = LuckyCameraPrefs.get(context, "KEY_ANIMAL_RESULT_FACE", "");
        Bitmap shareBitmap = BitmapUtils.string2Bitmap(imagString);
        // A missing image or an unset view leaves that view as the layout made it.
        if(shareBitmap!=null){
            if(frameView!=null){
                frameView.setImageBitmap(shareBitmap);
            }
        }
        Bitmap bitmap = BitmapUtils.fileToBitmap(Environment.getExternalStorageDirectory() + "/com.oldify.facecamera/.Base/base.jpg");
        if(bitmap!=null){
            if(baseImageView!=null){
                baseImageView.setImageBitmap(bitmap);
            }
        }
    }

    private void shareAnimalResult() {
        try {
            // The buttons are hidden before the capture so that they do not appear in the shared
            // image.
            closeView.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            Bitmap bitmap = BitmapUtils.view2Bitmap(contentLayout);
            if(bitmap==null){
                // The fallback is the decor view's drawing cache, which getView enables and
                // builds.
                bitmap = dialog.getWindow().getDecorView().getDrawingCache();
            }
            // insertImage returns the saved image's content URI as a string; a null return makes
            // Uri.parse throw, and the catch then shows the failure toast.
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // A wildcard image type lets any image-handling app appear in the chooser.
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.aging_share_title)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.fail_to_share), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected View getView(Context ctx) {
        // With a null root, attachToRoot has no effect, so the inflated view is returned
        // unattached.
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_animal_share, null, true);
        closeView = view.findViewById(R.id.iv_share_close);
        shareButton = view.findViewById(R.id.btn_share_animal_confirm);
        frameView = view.findViewById(R.id.iv_share_frame);
        contentLayout = view.findViewById(R.id.cl_share_content);
        baseImageView = view.findViewById(R.id.riv_share_base);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareAnimalResult();
                // The chooser is started before the dialog is dismissed.
                dismiss();
            }
        });
        // The cache is built here so that shareAnimalResult has a fallback bitmap when view2Bitmap
        // returns null.
        dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        dialog.getWindow().getDecorView().buildDrawingCache();
        return view;
    }

    @Override
    protected void init(Activity ctx) {
        Window dialogWindow = dialog.getWindow();
        // Without a window there is nothing to size, so the method stops here.
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(d);
        Rect rect = new Rect();
        View view = ctx.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // For example, a display 1080 px wide gives a dialog (int)(1080 * 0.95) = 1026 px wide.
        lp.width = (int) (d.widthPixels * 0.95);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
        // Keeps the soft keyboard hidden whenever the dialog window takes focus.
        int mode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        dialogWindow.setSoftInputMode(mode);
    }
}
