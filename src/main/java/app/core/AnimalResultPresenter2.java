/*
 * Reads a face image stored as a string in preferences and decodes it to a bitmap. It writes the
 * bitmap as a timestamped JPEG under DCIM/Camera on external storage and records that path in
 * preferences. It then registers the file with MediaStore, asks the media scanner to index it, and
 * tells the view the save succeeded.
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
import com.melrario.module_animal.base.BasePresenter;
import com.melrario.module_animal.view.activity.AnimalResultActivity;

import java.io.File;
import java.io.FileNotFoundException;

public class AnimalResultPresenter2 extends BasePresenter<AnimalResultActivity> implements PlaceholderContract {


    /**
     * Nothing happens, and the view is never notified, when string2Bitmap yields null.
     */
    public void saveAnimalPicture() {
        Bitmap faceBitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_RESULT_FACE", ""));
        // The file name is the current time in milliseconds, so two saves within the same
        // millisecond would target the same path.
        String filePath = Environment.getExternalStorageDirectory()+"/DCIM/Camera/"+System.currentTimeMillis()+".jpg";
        if (faceBitmap != null) {
            BitmapUtils.saveBitmap(faceBitmap, filePath);
            // The path is stored before the MediaStore insert, so it stays recorded even when that
            // insert fails.
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_PATH", filePath);

            File file = new File(filePath);

            try {
                // A second currentTimeMillis call supplies the title, so it can differ from the
                // file's own name.
                MediaStore.Images.Media.insertImage(AppContext.getInstance().getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis()+".jpg" , null);
                Log.d("AnimalResultPresenter", "AnimalResultPresenter_dev saveAnimalPicture file.getAbsolutePath()=" + file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The file and the stored path are left in place, but no scan broadcast or success
                // callback follows.
                return;
            }
            Log.d("AnimalResultPresenter", "AnimalResultPresenter_dev saveAnimalPicture file.getAbsolutePath()=" + file.getAbsolutePath());
            AppContext.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            // Reached only when the MediaStore insert found the file.
            view.savePictureSuccess();
        }
    }
}
