/*
 * Saves the gender result face, stored as a string in preferences, to a timestamp-named JPEG under
 * DCIM/Camera. It records that path, adds the image to the media store, broadcasts a media scan
 * and tells the view it succeeded. If the stored string gives no bitmap, nothing is saved and the
 * view is not told.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_gender.base.BasePresenter;
import com.melrario.module_gender.view.activity.GenderResultActivity;

import java.io.File;
import java.io.FileNotFoundException;

public class GenderResultPresenter extends BasePresenter<GenderResultActivity> implements PlaceholderContract {

    public void saveGenderPicture() {
        // A missing key yields an empty string; the save continues only when string2Bitmap returns
        // a non-null bitmap.
        String face = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_GENDER_RESULT_FACE", "");
        Bitmap bitmap = BitmapUtils.string2Bitmap(face);
        String savename = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg";
        if (bitmap != null) {
            BitmapUtils.saveBitmap(bitmap, savename);

            // The path is stored before the media-store insert, so it remains even if that insert
            // later fails.
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_PATH", savename);


            File file = new File(savename);
            try {
                // insertImage adds a second media-store entry under a new timestamp name. A
                // FileNotFoundException ends the save without the scan broadcast or success.
                MediaStore.Images.Media.insertImage(AppContext.getInstance().getContentResolver(),
                        file.getAbsolutePath(), System.currentTimeMillis() + ".jpg", null);
                Log.d("GenderResultPresenter","GenderResultPresenter_jdoe saveGenderPicture file.getAbsolutePath()="+file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            Log.d("GenderResultPresenter","GenderResultPresenter_jdoe saveGenderPicture file.getAbsolutePath()="+file.getAbsolutePath());

            //通知图库更新
            AppContext.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));

            view.savePictureSuccess();
        }
    }
}
