/*
 * Shows a generated animal face that is stored in preferences as a string, and a horizontal list
 * of levels. Picking a level starts a spinner, disables the list and asks the presenter to
 * regenerate; the presenter then calls finishAnimalFace, which redraws from preferences and ends
 * the loading state. A layout check sends the user home unless a final result exists and the user
 * is a VIP or has watched the video. Closing the page for good resets those flags and empties the
 * six per-level face caches.
 */
package com.melrario.module_animal.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FilterItem;
import app.core.AnimalResultPresenter;
import app.core.AnimalResultView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.AppContext;
import com.app.utils.BitmapUtils;
import com.app.utils.LuckyCameraPrefs;
import com.app.utils.VipManager2;
import com.ab.view.customize.NewRatingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.module_animal.AnimalMainActivity;
import com.melrario.module_animal.R;
import com.melrario.module_animal.base.BaseActivity;
import com.melrario.module_animal.view.adapter.AnimalItemAdapter;
import com.melrario.module_animal.view.customize.ShareAnimalDialog;

/**
 * ARouter resolves this path to this activity.
 */
@Route(path = "/Animal/SelectResult")
public class AnimalSelectResultActivity extends BaseActivity<AnimalResultPresenter> implements AnimalResultView {

    @BindView(R.id.iv_animal_home)
    ImageView ivHome;

    @BindView(R.id.iv_animal_frame)
    ImageView ivAnimalFace;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @BindView(R.id.btn_animal_save)
    TextView btnSave;

    @BindView(R.id.btn_animal_share)
    TextView btnShare;

    @BindView(R.id.rv_select_animal)
    RecyclerView rvSelectAnimal;

    /**
     * Stays null until initCommonFilter runs; the loading helpers check for that.
     */
    private AnimalItemAdapter adapter ;

    private Animation loadingAnimation;

    /**
     * Created in initView; onResume skips the rating post while it is still null.
     */
    private Handler handler;
    /**
     * True only between onResume and onPause; the delayed rating task reads it when it fires.
     */
    private boolean resumed;
    /**
     * Kept in memory only, so a recreated activity can offer the rating again.
     */
    private boolean ratingShown;

    @Override
    protected void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_result;
    }

    @Override
    protected void createPresenter() {
        presenter = new AnimalResultPresenter();
    }

    @Override
    protected void initView() {
        // Order matters here. initCommonFilter must build the adapter before initAnimalLevel reads
        // it, and the caches are emptied first so only the current level's face is cached.
        handler =new Handler();
        clearFaceSp();
        setAnimalFaceView();
        initCommonFilter();
        initAnimalLevel();
        initAnimation();
        // Leave the page when there is no result or the result has not been unlocked
        ivAnimalFace.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                    // Runs on every layout pass of the face view until it sends the user to main.
                    if (!LuckyCameraPrefs.get(AppContext.getInstance(),
                            "KEY_FINAL_RESULT", false)) {
                        // The listener removes itself before leaving, so the next layout pass does
                        // not send the user home a second time.
                        ivAnimalFace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Toast.makeText(AnimalSelectResultActivity.this,
                                getString(R.string.analyze_fail), Toast.LENGTH_LONG).show();
                        gotoMainActivity();
                    } else if (!VipManager2.isVip(AnimalSelectResultActivity.this)
                            && !LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_ALREADY_WATCH_VIDEO", false)) {
                        ivAnimalFace.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        gotoMainActivity();
                    }
                }
        });
    }

    /**
     * An empty string marks a level as not cached, since initAnimalLevel never stores an empty
     * face.
     */
    private void clearFaceSp() {
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_1", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_2", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_3", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_4", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_5", "");
        LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_6", "");
    }

    private void initAnimation() {
        // Spins around the view's own centre, one full turn per second, repeating until
        // clearAnimation.
        loadingAnimation =new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setFillAfter(true);
    }

    private void initAnimalLevel() {
        // The level is stored as a 1-based int: 1 selects adapter item 0 and caches under
        // KEY_ANIMAL_1.
        int index =LuckyCameraPrefs.get(AppContext.getInstance(), "KEY_AGING_LEVEL",1);
        String animalFace = LuckyCameraPrefs.get(AppContext.getInstance(),"KEY_ANIMAL_RESULT_FACE","");
        // The 1-based level is turned into a 0-based position: level 3 selects item 2. A level
        // outside 1 to 6 matches no case below, so nothing is cached.
        FilterItem item = adapter.getItem(index-1);
        item.setSelect(true);
        adapter.notifyDataSetChanged();
        // Cache the current face under the selected level's key
        switch (index) {
            case 1:
                // An empty face string is not cached, which leaves that level's key empty.
                if(!TextUtils.isEmpty(animalFace)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_1", animalFace);
                }
                break;
            case 2:
                if(!TextUtils.isEmpty(animalFace)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_2", animalFace);
                }
                break;
            case 3:
                if(!TextUtils.isEmpty(animalFace)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_3", animalFace);
                }
                break;
            case 4:
                if(!TextUtils.isEmpty(animalFace)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_4", animalFace);
                }
                break;
            case 5:
                if(!TextUtils.isEmpty(animalFace)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_5", animalFace);
                }
                break;
            case 6:
                if(!TextUtils.isEmpty(animalFace)) {
                    LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_ANIMAL_6", animalFace);
                }
                break;
        }
    }

    private void initCommonFilter() {
        // The presenter supplies the list contents; the list scrolls sideways.
        adapter =new AnimalItemAdapter(presenter.getAnimalItemList());
        rvSelectAnimal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are disabled before the request, so no second level can be picked until
                // stopLoadingAnimation enables them again.
                startLoadingAnimation();
                // Clearing every item first keeps exactly one item marked as selected.
                for(Object imageItem :adapter.getData()) {
                    if(imageItem instanceof FilterItem) {
                        FilterItem item = (FilterItem) imageItem;
                        item.setSelect(false);
                    }
                }
                if(adapter.getData().get(position) instanceof FilterItem) {
                    FilterItem item = (FilterItem) adapter.getData().get(position);
                    item.setSelect(true);
                }
                adapter.notifyDataSetChanged();
                // Turns the 0-based position into the 1-based level: tapping the third item asks
                // for level 3.
                presenter.updateAnimal(position+1);
            }
        });
        rvSelectAnimal.setAdapter(adapter);

    }

    private void setAnimalFaceView() {
        // If the string is empty or cannot be decoded, the previous image stays, but the spinner
        // below is still stopped.
        String imageString = LuckyCameraPrefs.get(this, "KEY_ANIMAL_RESULT_FACE", "");
        Log.d("AnimalActivity", "dev setScanFrameView: imageString=" + imageString);
        Bitmap scanFrameBitmap =  BitmapUtils.string2Bitmap(imageString);
        if(scanFrameBitmap !=null && ivAnimalFace !=null) {
            ivAnimalFace.setImageBitmap(scanFrameBitmap);
        }
        // Ends the loading state both on first display and after every regenerated face.
        stopLoadingAnimation();

    }

    @OnClick({R.id.iv_animal_home, R.id.cl_btn_save, R.id.cl_btn_share})
    public void onViewClick(View view) {
        if(view.getId() ==R.id.iv_animal_home) {
            gotoMainActivity();
        } else  if(view.getId() ==R.id.cl_btn_save){
            presenter.saveAnimalPicture();

        }else  if(view.getId() ==R.id.cl_btn_share) {
            ShareAnimalDialog dialog =new ShareAnimalDialog(this);
            dialog.show();
        }
    }

    private void startLoadingAnimation() {

        if(ivLoading!=null) {
            ivLoading.setVisibility(View.VISIBLE);
            ivLoading.startAnimation(loadingAnimation);
        }
        if(adapter!=null) {
            adapter.disableAllItemChoser();
        }
    }



    private void stopLoadingAnimation() {
        if(ivLoading!=null) {
            ivLoading.setVisibility(View.GONE);
            ivLoading.clearAnimation();
        }
        if(adapter!=null) {
            adapter.enableItemChoser();
        }

    }

    @Override
    public void finishAnimalFace() {
        setAnimalFaceView();
    }

    @Override
    public void animalError(int index) {

    }

    @Override
    public void savePictureSuccess() {
        // Callback from the presenter after saveAnimalPicture.
        Toast.makeText(AnimalSelectResultActivity.this,R.string.save_picture_success, Toast.LENGTH_LONG).show();
    }

    private void gotoMainActivity() {
        // The backToMain extra is passed to the main screen, and this page is finished.
        Intent intent = new Intent(AnimalSelectResultActivity.this, AnimalMainActivity.class);
        intent.putExtra("backToMain",true);
        startActivity(intent);
        this.finish();

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the main screen is opened with backToMain.
        super.onBackPressed();
        gotoMainActivity();
    }

    @Override
    protected void onDestroy() {
        // Both flags are reset when the page closes, so reopening it without a fresh result and
        // unlock is sent home by the layout check. A rotation keeps them and the faces.
        if (isFinishing()) {
            LuckyCameraPrefs.put(this,"KEY_ALREADY_WATCH_VIDEO",false);
            LuckyCameraPrefs.put(this,"KEY_FINAL_RESULT",false);
            clearFaceSp();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a pending rating task from showing the dialog while the page is not in front.
        resumed =false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed =true;
        if(handler!=null) {
            // Offer the rating dialog once, if the page is still in front after the delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each resume posts a new task, and ratingShown limits the dialog to one
                    // showing. If the page is paused within 3 seconds, nothing is shown and the
                    // next resume tries again.
                    if (resumed && !ratingShown) {
                        Log.d("AnimalActivity", "dev showRatingDialog");
                        NewRatingDialog.showNewDialogIfNeverRate(AnimalSelectResultActivity.this);
                        ratingShown=true;
                    }
                }
            }, 3000);
        }
    }
}
