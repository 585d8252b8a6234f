/*
 * Shows the emotion score for the stored portrait and saves an image of the finished screen.
 * initView loads the portrait from PathConfig.PROTRAIT_PATH and reads the score extra, which sets
 * the text, the star view and one of three icon tiers. It then posts a snapshot of rootLayout to
 * external storage and, one second later, a rating prompt. mScore is set by initScore before the
 * posted snapshot runs, so the saved record carries the score that is shown.
 */
package com.melrario.module_protrait.ui.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.core.PathConfig;
import app.core.RemoteConfig;

import com.app.utils.ActivityStack;
import com.app.utils.BitmapUtils;
import com.ab.view.customize.NewRatingDialog;
import com.melrario.module_protrait.BR;
import com.melrario.module_protrait.R;
import com.melrario.module_protrait.databinding.ProtraitActivityProtraitResultBinding;
import com.melrario.module_protrait.ui.BaseImmersionBarActivity;

import java.io.File;

public class ProtraitResultActivity extends BaseImmersionBarActivity<ProtraitActivityProtraitResultBinding, ProtraitResultViewModel> {

    /**
     * Set once in initScore and read by saveProtrait when it records the last saved score.
     */
    private int mScore;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.protrait_activity_protrait_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void initView() {
        super.initView();

        initProtraitBitmap();

        initScore();

        //保存照片
        binding.rootLayout.post(new Runnable() {
            @Override
            public void run() {
                saveProtrait();
            }
        });
        initClick();

        // Skipped when the activity is already finishing, so the dialog is not attached to a
        // closing activity.
        binding.rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    NewRatingDialog.showNewDialogIfNeverRate(ProtraitResultActivity.this);
                }
            }
        },1000L);
    }

    private void initClick() {
        // Tapping the background hands off to ActivityStack.finishAllOfProtrait instead of only
        // finishing this activity.
        binding.imgBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.finishAllOfProtrait();
            }
        });
    }

    private void initScore() {
        // A missing extra falls back to 81, which lands in the middle tier below.
        mScore = getIntent().getIntExtra("score", 81);

        // Concatenated to a String because TextView.setText(int) would treat the number as a
        // string resource id.
        binding.resultText.setText(""+mScore);

        binding.starView.setScore(mScore);

        // Tiers are 85 and above, 70 to 84, and below 70; for example 84 picks the calm icons and
        // 85 the happy ones.
        if (mScore >= 85) {
            binding.imgStar.setBackgroundResource(R.drawable.protrait_im_halo_y);
            binding.imgClose.setImageResource(R.drawable.protrait_ic_happy);
            binding.imgShare.setImageResource(R.drawable.protrait_ic_love);
        } else if (mScore >= 70) {
            binding.imgStar.setBackgroundResource(R.drawable.protrait_im_halo_p);
            binding.imgClose.setImageResource(R.drawable.protrait_ic_calm);
            binding.imgShare.setImageResource(R.drawable.protrait_ic_calmheart);
        } else {
            binding.imgStar.setBackgroundResource(R.drawable.protrait_im_halo_b);
            binding.imgClose.setImageResource(R.drawable.protrait_ic_sad);
            binding.imgShare.setImageResource(R.drawable.protrait_ic_broken_heart);
        }
    }

    private void initProtraitBitmap() {
        // decodeFile returns null when the file is missing or unreadable, and the avatar then
        // keeps the image from its layout.
        Bitmap bitmap = BitmapFactory.decodeFile(PathConfig.PROTRAIT_PATH);
        if (bitmap != null) {
            binding.avatarImage.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDestroy() {

        // Any error from clearing the children is swallowed so that super.onDestroy still runs.
        try {
            if (binding.frameContainer != null) {
                binding.frameContainer.removeAllViews();
            }
        }catch (Throwable e) {

        }

        super.onDestroy();
    }

    public void saveProtrait(){
        String fileName = Environment.getExternalStorageDirectory()+ "/Protrait/Base/";
        String filePath = fileName + "scap.png";
        try {
            if (binding.rootLayout == null) return;
            // Draws the whole root layout, as it currently appears, into an ARGB_4444 bitmap of
            // the same size.
            Bitmap bitmap = Bitmap.createBitmap(binding.rootLayout.getWidth(),
                    binding.rootLayout.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            binding.rootLayout.draw(canvas);
            File cachePath = new File(fileName);
            // mkdirs also creates any missing parent folders; the PNG goes to the same scap.png
            // path on every save.
            if (!cachePath.exists())
                cachePath.mkdirs();
            BitmapUtils.saveBitmapPng(bitmap, filePath);
            // Time and score are recorded only after saveBitmapPng returns without throwing.
            RemoteConfig.getInstance("protrait_sp_name").put("protrait_last_save_time", System.currentTimeMillis());
            RemoteConfig.getInstance("protrait_sp_name").put("protrait_last_save_score", mScore);
        }catch (Exception e) {
            // On failure, whatever file is at the path is deleted, whether it came from this
            // attempt or from an earlier save.
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
