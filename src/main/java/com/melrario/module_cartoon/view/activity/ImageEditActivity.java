/*
 * Lets the user apply an effect to one photo and save the result. The photo is read from
 * PathConfig.imagePath, downsampled to about screen size and rotated by the degree BitmapUtils
 * reports. Tab 1 runs GPU filters through a FastImageProcessingPipeline: imageSource feeds the
 * chosen filter, and the filter renders into originalTarget, which draws into mImageViewTarget.
 * Tab 2 runs PhotoProcessing.filterPhoto on a fresh copy of originalBitmap and puts the result
 * straight into the same view. Saving reads whatever bitmap mImageViewTarget holds and hands it to
 * the presenter, which reports back through saveImageSuccess or saveImageFailed. The presenter
 * also supplies the list for the filter tab.
 */
package com.melrario.module_cartoon.view.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.BitmapUtils;
import app.core.CartoonGroupFilter;
import app.core.FilterItem;
import app.core.GlCapability;
import app.core.ImageEditPresenter;
import app.core.ImageEditView;
import app.core.ImagePipelineTexture;
import app.core.ImageViewTexture;
import app.core.PathConfig;
import app.core.RemoteConfig;
import app.core.RxBus;
import app.core.RxSubscriptions;
import app.core.SizeAwareFilter;
import app.core.Texture;
import app.core.TextureSizedRenderer;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.LuckyCameraPrefs;
import com.app.utils.ScreenUtils;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravidor.libimagefilters.filters.cartoon.CartoonFilter;
import com.dravidor.libimagefilters.filters.cmarker.CMarkerFilter;
import com.dravidor.libimagefilters.filters.comic.ComicFilter;
import com.dravidor.libimagefilters.filters.flow.FlowFilter;
import com.dravidor.libimagefilters.filters.glam.GlamFilter;
import com.dravidor.libimagefilters.filters.lucid.LucidFilter;
import com.dravidor.libimagefilters.filters.marker.MarkerFilter;
import com.dravidor.libimagefilters.filters.stamp.StampFilter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mmin18.widget.RealtimeBlurView;
import com.melrario.module_cartoon.R;
import com.melrario.module_cartoon.R2;
import com.melrario.module_cartoon.base.BaseActivity;
import com.melrario.module_cartoon.view.adapter.FilterItemAdapter;
import com.melrario.module_cartoon.view.view.FilterSelectionItemView;
import com.melrario.module_cartoon.view.view.ImageViewTarget;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.FastImageProcessingView;

@Route(path = "/cartoon/edit")
public class ImageEditActivity extends BaseActivity<ImageEditPresenter> implements ImageEditView {
    @BindView(R2.id.cartoon_image)
    ImageViewTarget mImageViewTarget;
    @BindView(R2.id.img_view)
    FastImageProcessingView mFastImageProcessingView;
    @BindView(R2.id.img_try_vip)
    AppCompatImageView mImgTryVip;
    @BindView(R2.id.img_switch)
    AppCompatImageView imgSwitch;
    @BindView(R2.id.cl_tab_cartoon)
    ConstraintLayout mClTabCartoon;
    @BindView(R2.id.cl_tab_filter)
    ConstraintLayout mClTabFilter;
    @BindView(R2.id.cl_cartoon)
    ConstraintLayout mClCartoon;
    @BindView(R2.id.cl_filter)
    ConstraintLayout mClFilter;
    @BindView(R2.id.original)
    FilterSelectionItemView mItemOriginal;
    @BindView(R2.id.original_filetr)
    FilterSelectionItemView mItemOriginalFilter;
    @BindView(R2.id.cartoon)
    FilterSelectionItemView mItemCartoon;
    @BindView(R2.id.comic)
    FilterSelectionItemView mItemComic;
    @BindView(R2.id.flow)
    FilterSelectionItemView mItemFlow;
    @BindView(R2.id.stamp)
    FilterSelectionItemView mItemStamp;
    @BindView(R2.id.lucid)
    FilterSelectionItemView mItemLucid;
    @BindView(R2.id.marker)
    FilterSelectionItemView mItemMarker;
    @BindView(R2.id.popart)
    FilterSelectionItemView mItemPopart;
    @BindView(R2.id.rv_filter)
    RecyclerView mRvFilter;
    @BindView(R2.id.glam)
    FilterSelectionItemView mItemGlam;
    @BindView(R2.id.cmarker)
    FilterSelectionItemView mItemCMarker;
    @BindView(R2.id.cvVipDia)
    CardView cvVipDia;
    @BindView(R2.id.blurLayout)
    RealtimeBlurView blurLayout;
    /**
     * Key into filters for the active tab-1 effect; an empty string means the unfiltered photo is
     * routed directly to originalTarget.
     */
    private String selectedFilter = "";
    /**
     * RxBus subscription that toggles the VIP card; it is registered with RxSubscriptions in
     * initView and removed in onDestroy.
     */
    private Disposable subscription;

    /**
     * Filter instances built once in initFilters and looked up by the same keys that
     * selectedFilter and lastFilter hold.
     */
    private Map<String, SizeAwareFilter> filters = new HashMap<>();

    private FastImageProcessingPipeline renderPipeline;
    /**
     * Root of the render graph; it always targets pipelineOutput and, depending on the selection,
     * one filter or originalTarget.
     */
    private Texture imageSource;
    /**
     * Render target that draws frames into mImageViewTarget; every filter also targets it, so all
     * outputs end up in the same view.
     */
    private ImageViewTexture originalTarget;
    /**
     * Filter detached on the next selection change; onFilterSelect sets it from the outgoing
     * selectedFilter before picking the new one.
     */
    SizeAwareFilter previousFilter;
    /**
     * Filter attached for the incoming selection, or null when "original" is chosen.
     */
    SizeAwareFilter currentFilter;

    /**
     * Effect remembered by the img_switch toggle, so a second press can restore it after the first
     * press showed the original.
     */
    private String lastFilter = "";
    private Bitmap originalBitmap;
    //存储最新的处理图片
    private Bitmap filteredBitmap;

    /**
     * Static mirror of whether the try-VIP badge is currently visible; showVipTry sets it together
     * with the badge's visibility.
     */
    public static boolean vipTryShown = false;

    /**
     * Tab-1 effects that need VIP to save; saveImage and showVipTry both check selectedFilter
     * against this list.
     */
    private List<String> vipFilterNames = new ArrayList<>();
    private ProgressDialog savingDialog;

    private FilterItemAdapter filterAdapter;

    /**
     * Active tab: 1 for cartoon effects (GPU pipeline), 2 for common filters (PhotoProcessing); it
     * starts at 1.
     */
    private int tabType = 1;
    private int selectedCommonIndex = -1;        // 应用的 常用 类型滤镜，-1为不应用
    /**
     * Pipeline end point that imageSource and every filter feed, in addition to their
     * per-selection targets.
     */
    private TextureSizedRenderer pipelineOutput;


    /**
     * Each name maps to a single filter; adding under an existing name replaces the earlier
     * filter.
     */
    private void addFilter(String name, SizeAwareFilter filter) {
        if (filters.containsKey(name)) {
            filters.remove(name);
        }
        filters.put(name, filter);
    }

    /**
     * Bound to img_save; with the storage permission already granted it saves at once.
     */
    @OnClick(R2.id.img_save)
    public void saveProcessImage(View v) {
        if (v.getId() == R.id.img_save) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                // Without the permission this click asks for it under request code 292; the save
                // follows in onRequestPermissionsResult once it is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 292);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 292 triggers the save; a denial or any other request code
        // does nothing here.
        if (requestCode == 292 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        }
    }

    /**
     * The dialog is created lazily in showSavingDialog, so it may still be null if saving never
     * started.
     */
    private void hideSavingDialog() {
        if (savingDialog != null) {
            savingDialog.dismiss();
        }
    }

    /**
     * Index 0 gives the cartoon tab title and 1 gives the filter tab title; any other index falls
     * back to the cartoon title.
     */
    private String getTitleByIndex(int index) {
        String title;
        switch (index) {
            case 0:
                title = this.getResources().getString(R.string.cartoon_tab_cartoon_title);
                break;
            case 1:
                title = this.getResources().getString(R.string.cartoon_tab_filter_title);
                break;
            default:
                title = this.getResources().getString(R.string.cartoon_tab_cartoon_title);
        }

        return title;
    }


    /**
     * The names added here must match the keys used in initFilters and onFilterSelect, or the VIP
     * check in saveImage will not match them.
     */
    private void initVipFilters() {
        vipFilterNames.add("cartoon");
        vipFilterNames.add("flow");
        vipFilterNames.add("stamp");
        vipFilterNames.add("popart");
        vipFilterNames.add("lucid");

        mItemCartoon.setShowVip(true);
        mItemFlow.setShowVip(true);
        mItemStamp.setShowVip(true);
        mItemPopart.setShowVip(true);
        mItemLucid.setShowVip(true);
    }

    /**
     * Sets up the horizontal list of common filters and its click handling; it starts with the
     * cartoon tab marked as selected.
     */
    private void initCommonFilter() {
        mClTabCartoon.setSelected(true);
        mClTabFilter.setSelected(false);
        filterAdapter = new FilterItemAdapter(presenter.getCommonFilterList());
        mRvFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // A list pick clears the "original" chip and every item flag, so at most one item
                // ends up selected; resumeCommonFilter depends on this.
                mItemOriginalFilter.setSelect(false);
                // 更新其他选项状态为false
                for (Object item : adapter.getData()) {
                    if (item instanceof FilterItem) {
                        ((FilterItem) item).setSelect(false);
                    }
                }

                if (adapter.getData().get(position) instanceof FilterItem) {
                    ((FilterItem) adapter.getData().get(position)).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                // Each pick filters a fresh mutable copy of originalBitmap, so picking effect 3
                // after effect 1 shows effect 3 on the unedited photo rather than stacked on
                // effect 1.
                filteredBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);

                // filterPhoto ids are one-based: list position 0 applies id 1 and position 4
                // applies id 5.
                mImageViewTarget.setImageBitmap(PhotoProcessing.filterPhoto(filteredBitmap, position + 1));
                // The stored index stays zero-based; -1 is reserved for "no common filter".
                selectedCommonIndex = position;
            }
        });
        mRvFilter.setAdapter(filterAdapter);
    }


    //初始化滤镜效果
    private void initFilterEffect(boolean isCommonEffect) {
        // The IS_FILTER intent extra chooses which preference supplies a preset effect; each
        // preference is cleared after use, so a preset applies only once.
        if (isCommonEffect) {
            String filterEffect = LuckyCameraPrefs.get(this, "KEY_BEAUTY_EFFECT", "");
            // With no saved preset the common branch still opens the filter tab; the cartoon
            // branch below leaves the default cartoon tab as it is.
            if ("".equals(filterEffect)) {
                selectCommonFilter();
            } else {
                initCommonFilterEffect(filterEffect);
                LuckyCameraPrefs.put(this, "KEY_BEAUTY_EFFECT", "");
            }
        } else {
            String filterEffect = LuckyCameraPrefs.get(this, "KEY_CARTOON_EFFECT", "");
            if ("".equals(filterEffect)) {
            } else {
                initCartoonFilterEffect(filterEffect);
                LuckyCameraPrefs.put(this, "KEY_CARTOON_EFFECT", "");
            }
        }
    }

    /**
     * Opens the filter tab and preselects the list item whose name equals filterEffect; with no
     * match the tab opens with nothing applied.
     */
    private void initCommonFilterEffect(String filterEffect) {
        tabType = 2;
        mClCartoon.setVisibility(View.GONE);
        mClFilter.setVisibility(View.VISIBLE);
        mClTabFilter.setSelected(true);
        mClTabCartoon.setSelected(false);

        // 更新其他选项状态为false
        for (Object item : filterAdapter.getData()) {
            if (item instanceof FilterItem) {
                ((FilterItem) item).setSelect(false);
            }
        }

        // Skips entries that are not FilterItem or have another name; the first match is applied
        // and the loop stops.
        for (int i = 0; i < filterAdapter.getItemCount(); i++) {
            if (!(filterAdapter.getData().get(i) instanceof FilterItem)
                    || !((FilterItem) filterAdapter.getData().get(i)).getName().equals(filterEffect)) {
                continue;
            }
            ((FilterItem) filterAdapter.getData().get(i)).setSelect(true);
            // Applies the same one-based id rule as a manual pick: a match at i = 2 runs
            // filterPhoto with id 3.
            filteredBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
            mImageViewTarget.setImageBitmap(PhotoProcessing.filterPhoto(filteredBitmap, i + 1));
            this.selectedCommonIndex = i;
            filterAdapter.notifyDataSetChanged();
            break;
        }
        // The "original" chip is cleared even when no item matched.
        mItemOriginalFilter.setSelect(false);
    }

    /**
     * Only stamp, popart, flow and marker are recognised; any other name leaves currentFilter null
     * and selectedFilter empty, so the original photo is attached below.
     */
    private void initCartoonFilterEffect(String filterEffect) {
        mClCartoon.setVisibility(View.VISIBLE);
        mClFilter.setVisibility(View.GONE);
        mClTabFilter.setSelected(false);
        mClTabCartoon.setSelected(true);

        if ("stamp".equals(filterEffect)) {
            this.currentFilter = filters.get("stamp");
            mItemStamp.setSelect(true);
            selectedFilter = "stamp";
        } else if ("popart".equals(filterEffect)) {
            this.currentFilter = filters.get("popart");
            mItemPopart.setSelect(true);
            selectedFilter = "popart";
        } else if ("flow".equals(filterEffect)) {
            this.currentFilter = filters.get("flow");
            mItemFlow.setSelect(true);
            selectedFilter = "flow";
        } else if ("marker".equals(filterEffect)) {
            this.currentFilter = filters.get("marker");
            mItemMarker.setSelect(true);
            selectedFilter = "marker";
        }
        // Rewires the graph with the same pause, detach, attach, start steps that onFilterSelect
        // uses.
        mItemOriginal.setSelect(false);
        renderPipeline.pauseRendering();
        if (previousFilter != null) {
            imageSource.removeTarget(previousFilter);
            renderPipeline.addFilterToDestroy(previousFilter);
        }
        if (currentFilter != null) {
            imageSource.addTarget(currentFilter);
        }

        if (TextUtils.isEmpty(selectedFilter)) {
            imageSource.addTarget(originalTarget);
        }

        renderPipeline.startRendering();
        mFastImageProcessingView.requestRender();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupWindow() {
        // 无标题栏
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cartoon_activity_imae_editctivity;
    }

    @Override
    protected void createPresenter() {
        presenter = new ImageEditPresenter();
    }

    /**
     * initFilters must run before initCommonFilter, because it sets originalBitmap; if decoding
     * fails it finishes the activity and leaves originalBitmap null, so the filter-tab setup is
     * skipped.
     */
    @Override
    protected void initView() {
        //页面初始化，先隐藏图片view
        mFastImageProcessingView.setAlpha(0f);
        //更新初始选中状态
        mItemOriginal.setSelect(true);
        // Marks the VIP chips before any selection can call showVipTry.
        initVipFilters();
        initFilters();
        if (originalBitmap != null) {
            initCommonFilter();
            initFilterEffect(getIntent().getBooleanExtra("IS_FILTER", false));
        }
        // Only the exact strings "cartoonVip" and "cartoonNotVip" change the UI: the first shows
        // the VIP card and blur and hides the switch button, the second reverses this. Other
        // strings are ignored.
        subscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) throws Exception {
                        if (value.equals("cartoonVip")) {
                            cvVipDia.setVisibility(View.VISIBLE);
                            imgSwitch.setVisibility(View.GONE);
                            blurLayout.setVisibility(View.VISIBLE);
                        } else if (value.equals("cartoonNotVip")) {
                            cvVipDia.setVisibility(View.GONE);
                            imgSwitch.setVisibility(View.VISIBLE);
                            blurLayout.setVisibility(View.GONE);
                        }
                    }
                });
        RxSubscriptions.add(subscription);
    }

    /**
     * Every tab-1 chip goes through here. The graph is changed while the pipeline is paused, so a
     * frame is never drawn with a half-updated target list.
     */
    @OnClick({R2.id.original, R2.id.cartoon, R2.id.comic, R2.id.flow, R2.id.stamp, R2.id.lucid
            , R2.id.marker, R2.id.popart, R2.id.glam, R2.id.cmarker})
    public void onFilterSelect(View view) {
        // Captured before selectedFilter changes; with an empty selectedFilter the lookup gives
        // null and nothing is detached below.
        previousFilter = filters.get(selectedFilter);
        currentFilter = null;

        clearSelectItem();
        // originalTarget is attached to imageSource only while selectedFilter is empty, so it is
        // detached here before the new choice and attached again below only if the new choice is
        // also empty.
        if (TextUtils.isEmpty(selectedFilter)) {
            imageSource.removeTarget(originalTarget);
        }
        if (view.getId() == R.id.original) {
            mItemOriginal.setSelect(true);
            selectedFilter = "";
            lastFilter = "";
        } else if (view.getId() == R.id.cartoon) {
            currentFilter = filters.get("cartoon");
            mItemCartoon.setSelect(true);
            selectedFilter = "cartoon";
        } else if (view.getId() == R.id.comic) {
            currentFilter = filters.get("comic");
            mItemComic.setSelect(true);
            selectedFilter = "comic";
        } else if (view.getId() == R.id.flow) {
            currentFilter = filters.get("flow");
            mItemFlow.setSelect(true);
            selectedFilter = "flow";
        } else if (view.getId() == R.id.stamp) {
            currentFilter = filters.get("stamp");
            mItemStamp.setSelect(true);
            selectedFilter = "stamp";
        } else if (view.getId() == R.id.lucid) {
            currentFilter = filters.get("lucid");
            mItemLucid.setSelect(true);
            selectedFilter = "lucid";
        } else if (view.getId() == R.id.marker) {
            mItemMarker.setSelect(true);
            currentFilter = filters.get("marker");
            selectedFilter = "marker";
        } else if (view.getId() == R.id.popart) {
            currentFilter = filters.get("popart");
            mItemPopart.setSelect(true);
            selectedFilter = "popart";
        } else if (view.getId() == R.id.glam) {
            currentFilter = filters.get("glam");
            mItemGlam.setSelect(true);
            selectedFilter = "glam";
        } else if (view.getId() == R.id.cmarker) {
            currentFilter = filters.get("cmarker");
            mItemCMarker.setSelect(true);
            selectedFilter = "cmarker";
        }

        // The badge shows only for non-VIP users on a listed effect: "flow" shows it, while
        // "comic" or "original" hides it.
        showVipTry(!VipManager2.isVip(this) && !TextUtils.isEmpty(selectedFilter) && vipFilterNames.contains(selectedFilter));

        // The outgoing filter is detached and passed to addFilterToDestroy before the incoming one
        // is attached, so the source never feeds two filters at once.
        renderPipeline.pauseRendering();
        if (previousFilter != null) {
            imageSource.removeTarget(previousFilter);
            renderPipeline.addFilterToDestroy(previousFilter);
        }
        if (currentFilter != null) {
            imageSource.addTarget(currentFilter);
        }

        // 未选择特效时直接输出原图
        if (TextUtils.isEmpty(selectedFilter)) {
            imageSource.addTarget(originalTarget);
        }

        renderPipeline.startRendering();
        mFastImageProcessingView.requestRender();
    }

    /**
     * Clears all ten chips so the caller can mark exactly one.
     */
    private void clearSelectItem() {
        mItemOriginal.setSelect(false);
        mItemCartoon.setSelect(false);
        mItemComic.setSelect(false);
        mItemFlow.setSelect(false);
        mItemStamp.setSelect(false);
        mItemLucid.setSelect(false);
        mItemMarker.setSelect(false);
        mItemPopart.setSelect(false);
        mItemGlam.setSelect(false);
        mItemCMarker.setSelect(false);
    }

    @OnClick({R2.id.cl_tab_cartoon, R2.id.cl_tab_filter})
    public void selectFilterType(View v) {
        // A tap on the tab that is already active does nothing, so an applied effect is not reset.
        if (v.getId() == R.id.cl_tab_cartoon && tabType != 1) {
            selectCartoon();
        } else if (v.getId() == R.id.cl_tab_filter && tabType != 2) {
            // The filter tab has no VIP gate, so the VIP card and blur are hidden when entering
            // it.
            blurLayout.setVisibility(View.GONE);
            cvVipDia.setVisibility(View.GONE);
            selectCommonFilter();
        }
    }

    /**
     * Loads originalBitmap back into the pipeline source and the view, then re-evaluates the badge
     * for the effect still held in selectedFilter.
     */
    private void selectCartoon() {
        mClCartoon.setVisibility(View.VISIBLE);
        mClFilter.setVisibility(View.GONE);
        tabType = 1;
        // Only an ImagePipelineTexture accepts a new image; any other Texture keeps its current
        // input.
        if (imageSource instanceof ImagePipelineTexture) {
            ((ImagePipelineTexture) imageSource).setImage(originalBitmap);
        }
        mImageViewTarget.setImageBitmap(originalBitmap);
        mClTabFilter.setSelected(false);
        mClTabCartoon.setSelected(true);

        showVipTry(!VipManager2.isVip(this) && !TextUtils.isEmpty(selectedFilter) && vipFilterNames.contains(selectedFilter));
    }

    /**
     * Shows the original photo and then reapplies the list item still flagged as selected, if
     * there is one.
     */
    private void selectCommonFilter() {
        mClCartoon.setVisibility(View.GONE);
        mClFilter.setVisibility(View.VISIBLE);
        tabType = 2;
        mImageViewTarget.setImageBitmap(this.originalBitmap);
        mClTabFilter.setSelected(true);
        mClTabCartoon.setSelected(false);

        resumeCommonFilter();
        // Common filters are never VIP-gated, so the badge is always hidden on this tab.
        mImgTryVip.setVisibility(View.GONE);
    }

    /**
     * Resets the filter tab to the unfiltered photo and clears every item flag, so a later
     * img_switch press finds nothing to restore.
     */
    @OnClick(R2.id.original_filetr)
    public void clickCommonFilterOrigin(View view) {
        if (view.getId() == R.id.original_filetr) {
            selectedCommonIndex = -1;
            mImageViewTarget.setImageBitmap(originalBitmap);
            mItemOriginalFilter.setSelect(true);
            if (filterAdapter != null) {
                for (FilterItem filterItem : (List<FilterItem>) filterAdapter.getData()) {
                    filterItem.setSelect(false);
                    filterAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Before/after toggle. On tab 1 it swaps the active filter for originalTarget and back, using
     * lastFilter. On tab 2 it swaps between the original photo and the flagged list item.
     */
    @OnClick(R2.id.img_switch)
    public void onImageClick(View view) {
        if (view.getId() == R.id.img_switch) {
            if (tabType == 1) {
                // 1、切换特效
                if (!TextUtils.isEmpty(selectedFilter)) {
                    // First press with "comic" active: the comic filter is detached, lastFilter
                    // becomes "comic", selectedFilter becomes empty and originalTarget is
                    // attached.
                    renderPipeline.pauseRendering();
                    SizeAwareFilter filter = filters.get(selectedFilter);
                    if (filter != null) {
                        imageSource.removeTarget(filter);
                        renderPipeline.addFilterToDestroy(filter);
                    }
                    lastFilter = selectedFilter;
                    selectedFilter = "";
                    imageSource.addTarget(originalTarget);
                } else {
                    // Second press: originalTarget is detached, the filter named by lastFilter is
                    // reattached and selectedFilter takes its name again.
                    renderPipeline.pauseRendering();
                    imageSource.removeTarget(originalTarget);
                    SizeAwareFilter filter = filters.get(lastFilter);
                    if (filter != null) {
                        imageSource.addTarget(filter);
                    }
                    selectedFilter = lastFilter;
                }

                renderPipeline.startRendering();
                mFastImageProcessingView.requestRender();
            } else if (tabType == 2) {
                // Setting the index to -1 leaves the item's select flag alone, so the next press
                // can find that item again in resumeCommonFilter and restore its effect.
                if (selectedCommonIndex != -1) {
                    removeCommonFilter();
                    selectedCommonIndex = -1;
                } else {
                    resumeCommonFilter();
                }
            }
        }
    }

    /**
     * Shows the original photo only; the adapter's selection flags are left as they are.
     */
    private void removeCommonFilter() {
        if (mImageViewTarget != null && originalBitmap != null) {
            mImageViewTarget.setImageBitmap(originalBitmap);
        }
    }

    /**
     * Finds the first list item flagged as selected and reapplies its effect to a fresh copy of
     * originalBitmap. With no flagged item the view keeps what it shows.
     */
    private void resumeCommonFilter() {
        if (filterAdapter != null && filterAdapter.getData().size() > 0) {
            int index = -1;
            for (int i = 0; i < filterAdapter.getData().size(); i++) {
                if (((FilterItem) filterAdapter.getData().get(i)).isSelect()) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                selectedCommonIndex = index;
                // Same one-based id rule as a list click: index 0 applies id 1.
                filteredBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
                mImageViewTarget.setImageBitmap(PhotoProcessing.filterPhoto(filteredBitmap, index + 1));
            }

        }
    }

    /**
     * A true needShowRateVipActivity sends the user to RateVipActivity; otherwise the remote flag
     * KEY_OPEN_SUBS_REMOTE_VIP chooses between the subscription screen and the regular VIP screen.
     */
    private void goToVipActivity() {
        if (VipManager2.needShowRateVipActivity()) {
            startActivity(new Intent(this, RateVipActivity.class));
        } else {
            if (RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP")) {
                startActivity(new Intent(this, VipSubsActivity.class));
            } else {
                startActivity(new Intent(this, VipActivity.class));
            }
        }
    }

    /**
     * Keeps the static vipTryShown flag and the badge's visibility in step.
     */
    private void showVipTry(boolean tryVip) {
        if (tryVip) {
            vipTryShown = true;
            mImgTryVip.setVisibility(View.VISIBLE);
        } else {
            vipTryShown = false;
            mImgTryVip.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the pipeline, decodes the photo, builds every filter and wires the graph. The image
     * source and every filter also feed pipelineOutput.
     */
    private void initFilters() {
        renderPipeline = new FastImageProcessingPipeline();
        mFastImageProcessingView.setPipeline(renderPipeline);

        //获取照片Bitmap
        int degree = BitmapUtils.getPictureDegree(PathConfig.imagePath);
        // Two-pass decode: the first pass with inJustDecodeBounds returns no bitmap but fills in
        // the photo's dimensions, which set inSampleSize for the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(PathConfig.imagePath, options);
        // The sample size is computed against the screen's width and height, so the decoded bitmap
        // is sized for display rather than kept at full resolution.
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, ScreenUtils.getScreenWidth(this),
                ScreenUtils.getScreenHeight(this));
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(PathConfig.imagePath, options);
        // Rotation runs only when a non-zero degree was reported.
        if (degree != 0) {
            bitmap = BitmapUtils.getRotatedBitmap(bitmap, degree);
        }

        //解析失败，直接finish
        if (null == bitmap) {
            finish();
            return;
        }
        // originalBitmap is the unfiltered base for every tab-2 effect and for resetting the
        // pipeline image in selectCartoon.
        originalBitmap = bitmap;
        mImageViewTarget.setImageBitmap(bitmap);

        // The pipeline source and the direct image target are both created from this bitmap and
        // view before any filter is built.
        imageSource = new ImagePipelineTexture(mFastImageProcessingView, bitmap);
        originalTarget = new ImageViewTexture(mImageViewTarget);
        // Set before the filters below are constructed.
        GlCapability.supported = true;
        // The keys used here are the strings matched by onFilterSelect, initCartoonFilterEffect
        // and vipFilterNames.
        addFilter("cartoon", new CartoonFilter(this));
        addFilter("comic", new ComicFilter(this));
        addFilter("flow", new FlowFilter(this));
        addFilter("stamp", new StampFilter(this));
        addFilter("lucid", new LucidFilter(this));
        addFilter("marker", new MarkerFilter(this));
        addFilter("popart", new CartoonGroupFilter(this, R.drawable.popart2));
        addFilter("glam", new GlamFilter(this));
        addFilter("cmarker", new CMarkerFilter(this));

        // imageSource gets pipelineOutput as its first target; originalTarget is attached to it
        // only later, when a selection leaves selectedFilter empty.
        pipelineOutput = new TextureSizedRenderer(renderPipeline);
        imageSource.addTarget(pipelineOutput);
        for (String filterName : filters.keySet()) {
            if (filterName == null || filters == null || filters.get(filterName) == null) {
                continue;
            }
            // Each filter is wired to both outputs up front, so a selection change only needs to
            // attach or detach the filter at imageSource.
            filters.get(filterName).addTarget(pipelineOutput);
            //底图作为一个滤镜
            filters.get(filterName).addTarget(originalTarget);
        }
        // Registered as root after all targets are wired, then rendering starts with the initial
        // graph.
        renderPipeline.addRootRenderer(imageSource);

        renderPipeline.startRendering();
        mFastImageProcessingView.requestRender();
    }

    /**
     * Called by the presenter after the save; it closes the dialog, opens the finish screen with
     * the saved path and closes this activity.
     */
    @Override
    public void saveImageSuccess(String path) {
        hideSavingDialog();
        Toast.makeText(this, this.getResources().getString(R.string.cartoon_save_img_success), Toast.LENGTH_LONG).show();
        ImageSaveFinishActivity.startImageSaveFinishActivity(this, path);
        finish();
    }

    /**
     * The activity stays open on failure, so the user can try saving again.
     */
    @Override
    public void saveImageFailed() {
        hideSavingDialog();
        Toast.makeText(this, this.getResources().getString(R.string.cartoon_save_img_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Drops the RxBus subscription so VIP events no longer reach this activity's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(subscription);
    }

    @OnClick({R2.id.img_back})
    public void onBackClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @OnClick(R2.id.cvVipDia)
    public void clickVip(View view) {
        goToVipActivity();
    }

    /**
     * Non-VIP users with a VIP effect selected are sent to the VIP screen instead of saving, but
     * only on tab 1; tab 2 saves without a check.
     */
    private void saveImage() {
        if (!VipManager2.isVip(this) && vipFilterNames.contains(selectedFilter) && tabType != 2) {
            goToVipActivity();
            return;
        }

        // Saves whatever bitmap the view holds, which is the pipeline's rendered output on tab 1
        // and the PhotoProcessing result on tab 2.
        Bitmap bitmap = mImageViewTarget.getmBitmap();
        if (bitmap == null) {
            Toast.makeText(this, this.getResources().getString(R.string.cartoon_save_img_failed), Toast.LENGTH_LONG).show();
            return;
        } else {
            showSavingDialog();
            presenter.saveProcessImage(this, bitmap);
        }

    }

    /**
     * One dialog is created on first use and reused for later saves; hideSavingDialog dismisses it
     * when the presenter answers.
     */
    private void showSavingDialog() {
        if (savingDialog == null) {
            savingDialog = new ProgressDialog(this);
            savingDialog.setMessage(this.getResources().getString(R.string.cartoon_saving));
        }
        savingDialog.show();
    }
}
