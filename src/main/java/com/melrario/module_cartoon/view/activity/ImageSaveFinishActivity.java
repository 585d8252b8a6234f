/*
 * Shows the image saved at a path passed in the start Intent and offers back, share, continue and
 * home actions. startImageSaveFinishActivity stores the path under the key "img_save_path", and
 * initData reads the same key, so the two must stay in step. initView runs initData, which loads
 * the bitmap into the bound image view. The click handlers close the screen, open a ShareDialog
 * with the path, or call ActivityStack.finishAllOfCartoon.
 */
package com.melrario.module_cartoon.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.ImageSaveFinishPresenter;
import app.core.ImageSaveFinishView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.ActivityStack;
import com.melrario.module_cartoon.R;
import com.melrario.module_cartoon.R2;
import com.melrario.module_cartoon.base.BaseActivity;
import com.melrario.module_cartoon.view.view.ShareDialog;

public class ImageSaveFinishActivity extends BaseActivity<ImageSaveFinishPresenter> implements ImageSaveFinishView {

    @BindView(R2.id.image)
    AppCompatImageView mImage;

    @BindView(R2.id.success_native_container)
    FrameLayout mNativeAdContainer;

    private String imagePath = "";

    /**
     * Window features must be requested before content is added, so this has to run before the
     * layout is set.
     */
    @Override
    protected void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cartoon_activity_image_save_finish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void createPresenter() {
        presenter = new ImageSaveFinishPresenter();
    }

    @Override
    protected void initView() {
        initData();
        initNativeAd();
    }

    private void initNativeAd() {
    }

    private void initData() {
        // getStringExtra returns null when the extra is absent. TextUtils.isEmpty treats null and
        // empty alike, so neither reaches decodeFile.
        imagePath = getIntent().getStringExtra("img_save_path");
        if (!TextUtils.isEmpty(imagePath)) {
            // decodeFile returns null when the file is missing or is not a readable image, and the
            // view then keeps whatever it showed before.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                mImage.setImageBitmap(bitmap);
            }
        }

    }

    public static void startImageSaveFinishActivity(Context context, String imgSavePath) {
        Intent intent = new Intent(context, ImageSaveFinishActivity.class);
        intent.putExtra("img_save_path", imgSavePath);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R2.id.cl_back)
    public void goBack(View view) {
        // Each handler is bound to a single id, so this check matches for clicks routed from that
        // binding.
        if (view.getId() == R.id.cl_back) {
            finish();
        }
    }

    @OnClick(R2.id.cl_share)
    public void share(View view) {
        if (view.getId() == R.id.cl_share) {
            new ShareDialog(this, imagePath).show();
        }
    }

    @OnClick(R2.id.cl_btn_continue)
    public void ClickContinue(View view) {
        if (view.getId() == R.id.cl_btn_continue) {
            finish();
        }
    }

    @OnClick(R2.id.cl_btn_home)
    public void ClickHome(View view) {
        if (view.getId() == R.id.cl_btn_home) {
            // Unlike the back and continue handlers, this one does not call finish() itself.
            ActivityStack.finishAllOfCartoon();
        }
    }
}
