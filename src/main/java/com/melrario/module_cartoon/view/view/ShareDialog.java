/*
 * Shows a preview of the image file at a given path in a dialog, and on request shares that image
 * through the system chooser. getView inflates the layout, keeps the preview ImageView in a field
 * and wires the close and share buttons. The constructor then decodes the file into that view, and
 * init sizes the dialog window and centres it.
 */
package com.melrario.module_cartoon.view.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.ab.view.customize.BaseDialog;
import com.melrario.module_cartoon.R;

/**
 * Shows the saved picture and shares it through the system's chooser.
 */
public class ShareDialog extends BaseDialog {
    private Context context;
    private String imagePath;
    private ImageView imageView;

    public ShareDialog(Context ctx, String imagePath) {
        super(ctx);
        this.context = ctx;
        this.imagePath = imagePath;
        // imageView is assigned only in getView, so this line needs getView to have run during
        // super(ctx); a null decode, such as for a missing file, leaves the preview empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private void shareImage() {
        try {
            // insertImage returns null when it fails, so Uri.parse throws and the failure toast shows.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // Each share inserts a new copy of the bitmap into the media store and sends its
            // content Uri rather than the raw file path.
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.cartoon_share)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.fail_to_share), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected View getView(Context ctx) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.cartoon_dialog_share, null);
        imageView = view.findViewById(R.id.img_share);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
                // dismiss runs after shareImage even when sharing failed, since shareImage catches
                // its own exceptions and only shows a toast.
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected void init(Activity ctx) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The cast truncates: a 1080-pixel-wide display gives 972, while 1079 gives 971.1, stored
        // as 971.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_background);
    }
}
