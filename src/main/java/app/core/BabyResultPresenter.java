package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.melrario.module_baby.base.BasePresenter;
import com.melrario.module_baby.view.activity.BabyResultActivity;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Presenter of the baby result screen: saves the son (gender 1) or daughter (gender 2) picture.
 */
public class BabyResultPresenter extends BasePresenter<BabyResultActivity> {

    /**
     * Saves the stored result of the given gender to DCIM/Camera and adds it to the gallery. With
     * no stored picture nothing is saved and savePictureSuccess is not called.
     */
    public void saveBabyPicture(int gender) {
        String key = gender == 2 ? "KEY_BABY_FEMALE_RESULT_FACE" : "KEY_BABY_MALE_RESULT_FACE";
        Bitmap bitmap = BitmapUtils.string2Bitmap(LuckyCameraPrefs.get(AppContext.getInstance(), key, ""));
        String filePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg";
        if (bitmap != null) {
            BitmapUtils.saveBitmap(bitmap, filePath);
            File file = new File(filePath);
            try {
                MediaStore.Images.Media.insertImage(AppContext.getInstance().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            AppContext.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            view.savePictureSuccess();
        }
    }
}
