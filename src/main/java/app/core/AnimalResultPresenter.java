/*
 * Turns a chosen animal position into an animal-face result and lets the view save it.
 * updateAnimal records the position and reuses a per-animal result cached in LuckyCameraPrefs when
 * one exists; otherwise it starts a new FaceppMergeModel merge. Results come back through two
 * Handlers bound to the constructing thread's Looper: message 112 clears pending work and calls
 * finishAnimalFace, and error codes go to animalError. saveAnimalPicture decodes the current
 * result from KEY_ANIMAL_RESULT_FACE, writes it as a JPEG under DCIM/Camera, and registers it with
 * the media store.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import app.core.Logger2;
import com.melrario.module_animal.R;
import com.melrario.module_animal.base.BasePresenter;
import com.melrario.module_animal.view.activity.AnimalSelectResultActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class AnimalResultPresenter extends BasePresenter<AnimalSelectResultActivity> implements AnimalListView {
    private FaceppMergeModel mFaceMergeTask;
    private boolean isMerging;
    private int animal;
    /**
     * Passes msg.what to view.animalError unchanged as the error code, on the Handler's thread
     * rather than the merge callback's thread.
     */
    private Handler mErrorHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            view.animalError(msg.what);
        }
    };

    /**
     * Wraps the code in a pooled Message so the error reaches the view through mErrorHandler.
     */
    private void sendErrorMessage(int errorCode) {
        Message message = Message.obtain();
        message.what = errorCode;
        mErrorHandler.sendMessage(message);
    }
    /**
     * Only what == 112 is acted on; the 110 and 111 progress messages sent by the merge callbacks
     * fall to default and are dropped.
     */
    private Handler mMessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 112: the animal face is ready
                case 112:
                    // Clearing both queues and the merge task before finishAnimalFace means no
                    // later queued message or request reaches the view after it is told the face
                    // is ready.
                    cancelAllRequest();
                    view.finishAnimalFace();
                    break;
                default:
                    break;
            }
        }
    };
    private void sendMessage(int message) {
        Message msg = Message.obtain();
        msg.what = message;
        mMessageHandler.sendMessage(msg);
    }

    /**
     * Only animal 1..6 maps to a cache key. Any other value leaves imagePath empty, so a merge is
     * always started. The level is stored as an int, as aging and gender read it.
     */
    private void startChangeAnimalFace(int animal) {
        Log.d("AnimalResultPresenter","AnimalResultPresenter_jdoe startScanFace animal = "+animal);
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_LEVEL", animal);
        String imagePath = "";
        if (animal == 1) {
            imagePath = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_1", "");
        } else if (animal == 2) {
            imagePath = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_2", "");
        } else if (animal == 3) {
            imagePath = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_3", "");
        } else if (animal == 4) {
            imagePath = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_4", "");
        } else if (animal == 5) {
            imagePath = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_5", "");
        } else if (animal == 6) {
            imagePath = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_6", "");
        }
        // A cached result for this animal is reused instead of merging again
        if (!TextUtils.isEmpty(imagePath)) {
            // Copying the cached value into KEY_ANIMAL_RESULT_FACE makes it the current result,
            // which is what saveAnimalPicture reads.
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_RESULT_FACE",imagePath);
            sendMessage(112);
            return;
        }

        AnimalEffect.setAnimalEffect(animal);
        startFaceMergeFace();
    }

    /**
     * Each call builds a new FaceppMergeModel and replaces the field, so cancelAllRequest reaches
     * only the most recent task.
     */
    private void startFaceMergeFace() {
        mFaceMergeTask = new FaceppMergeModel(new FaceppMergeModel.FaceppCallback() {
            @Override
            public void analysisFaceppSuccess() {
                Logger2.d("AnimalResultPresenter","AnimalResultPresenter_jdoe analysisFaceppSuccess ");
                sendMessage(111);
            }

            @Override
            public void getFaceppKeySuccess() {
                Logger2.d("AnimalResultPresenter","AnimalResultPresenter_jdoe getFaceppKeySuccess ");
                sendMessage(110);
            }

            @Override
            public void mergeFaceppSuccess() {
                // Cancelling first clears any queued 110 or 111 messages; the 112 sent next is
                // queued after the clear, so it still arrives.
                cancelAllRequest();
                Logger2.d("AnimalResultPresenter","AnimalResultPresenter_jdoe mergeFaceppSuccess ");
                sendMessage(112);
                // The merged result is copied from KEY_ANIMAL_RESULT_FACE into the key for the
                // animal field as it stands now, so a later updateAnimal with the same value takes
                // the cached branch, e.g. animal 3 fills KEY_ANIMAL_3.
                String imagePath = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_RESULT_FACE", "");
                if (animal == 1) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_1", imagePath);
                } else if (animal == 2) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_2", imagePath);
                } else if (animal == 3) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_3", imagePath);
                } else if (animal == 4) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_4", imagePath);
                } else if (animal == 5) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_5", imagePath);
                } else if (animal == 6) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_6", imagePath);
                }
            }

            @Override
            public void mergeFaceppFail(int errorCode) {
                isMerging = false;
                // The failure code is forwarded as is, and the view's animalError receives it
                // through mErrorHandler.
                sendErrorMessage(errorCode);
            }
        });
        mFaceMergeTask.startFaceppMerge();
    }

    /**
     * A null token removes every pending message and callback from each Handler; the merge task is
     * cancelled only if a merge was ever started.
     */
    public void cancelAllRequest() {
        if (mMessageHandler != null) {
            mMessageHandler.removeCallbacksAndMessages(null);
        }
        if (mErrorHandler != null) {
            mErrorHandler.removeCallbacksAndMessages(null);
        }
        if (mFaceMergeTask != null) {
            mFaceMergeTask.cancelAllRequest();
        }
    }

    /**
     * Builds a new six-item list on each call from the attached view's resources, so a view must
     * be bound when it is called.
     */
    @Override
    public List<FilterItem> getAnimalItemList() {

        List<FilterItem> animalItems = new ArrayList<>();
        animalItems.add(new FilterItem(view.getResources().getString(R.string.animal_animal_1), R.drawable.animal_1));
        animalItems.add(new FilterItem(view.getResources().getString(R.string.animal_animal_2), R.drawable.animal_2));
        animalItems.add(new FilterItem(view.getResources().getString(R.string.animal_animal_3), R.drawable.animal_3));
        animalItems.add(new FilterItem(view.getResources().getString(R.string.animal_animal_4), R.drawable.animal_4));
        animalItems.add(new FilterItem(view.getResources().getString(R.string.animal_animal_5), R.drawable.animal_5));
        animalItems.add(new FilterItem(view.getResources().getString(R.string.animal_animal_6), R.drawable.animal_6));
        return animalItems;
    }

    /**
     * If the stored string does not decode to a bitmap, nothing is written and no callback fires;
     * otherwise the file name is the current millisecond count, e.g. DCIM/Camera/12345.jpg.
     */
    public void saveAnimalPicture() {
        String animalStr = LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ANIMAL_RESULT_FACE","");
        Bitmap bitmap = BitmapUtils.string2Bitmap(animalStr);
        String filePath = Environment.getExternalStorageDirectory()+"/DCIM/Camera/"+System.currentTimeMillis()+".jpg";
        if (bitmap != null) {
            BitmapUtils.saveBitmap(bitmap, filePath);
            // The saved path is stored under KEY_AGING_FACE_PATH before the media-store insert, so
            // it is recorded even if that insert fails.
            LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_FACE_PATH", filePath);
            File file = new File(filePath);
            try {
                // A FileNotFoundException here ends the save without the scan broadcast or
                // savePictureSuccess.
                MediaStore.Images.Media.insertImage(AppContext.getInstance().getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis()+".jpg", null);
                Log.d("AnimalResultPresenter","AnimalResultPresenter_jdoe saveAnimalPicture file.getAbsolutePath()="+file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            Log.d("AnimalResultPresenter","AnimalResultPresenter_jdoe saveAnimalPicture file.getAbsolutePath()="+file.getAbsolutePath());
            // Asks the media scanner to index the new file, and only then reports success to the
            // view.
            AppContext.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            view.savePictureSuccess();
        }
    }

    /**
     * The position is stored before the merge starts because mergeFaceppSuccess reads the animal
     * field to choose the cache key.
     */
    @Override
    public void updateAnimal(int position) {
        animal = position;
        startChangeAnimalFace(position);
    }
}
