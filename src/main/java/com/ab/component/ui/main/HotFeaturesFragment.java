/*
 * Shows a two-column grid of effect items for one function type. On a tap it saves the item's
 * effect to LuckyCameraPrefs and opens that item's feature module. The function type chooses which
 * MainViewModel list feeds TabListAdapter. setFunctionEffect writes the effect before
 * goFunctionPage starts navigation. goFunctionPage routes through ARouter, stores a module code
 * under KEY_CURRENT_MODULE and uploads the same code with a PFC02 event.
 */
package com.ab.component.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ab.component.databinding.FragmentHotFeaturesBinding;
import com.ab.component.entity.FunctionEffect;
import com.ab.component.entity.FunctionType;
import com.ab.component.entity.HotFeatureEffectItem;
import com.ab.component.ui.main.adapter.TabListAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.utils.AnalyticsHelper;
import com.app.utils.AppContext;
import com.app.utils.LuckyCameraPrefs;
import app.core.Logger2;
import com.facial.cartoon.ai.palmistry.camera.R;

import me.goldze.mvvmhabit.base.BaseFragment;

public class HotFeaturesFragment extends BaseFragment<FragmentHotFeaturesBinding, MainViewModel> {
    private static final String TAG = "HotFeaturesFragment";

    /**
     * Defaults to Cartoon, so a fragment built with the no-argument constructor shows the cartoon
     * list.
     */
    private FunctionType mFunctionType = FunctionType.Cartoon;

    private TabListAdapter mTabAdapter;

    private static final String CARTOON_NAME = "cartoon";
    private static final String COMIC_NAME = "comic";
    private static final String STAMP_NAME = "stamp";
    private static final String GLAM_NAME = "glam";
    private static final String POPART_NAME = "popart";
    private static final String FLOW_NAME = "flow";
    private static final String CMARKER_NAME = "cmarker";
    private static final String MARKER_NAME = "marker";
    private static final String LUCID_NAME = "lucid";

    /**
     * Android re-creates fragments through a public no-argument constructor. The type is not kept
     * in the fragment arguments, so a re-created instance falls back to the Cartoon default.
     */
    public HotFeaturesFragment() {

    }

    public HotFeaturesFragment(FunctionType functionType) {
        mFunctionType = functionType;
    }

    /**
     * Only AGE, Cartoon and Beauty create mTabAdapter, so mFunctionType must be one of these three
     * when this runs. Each call builds a new adapter and listener instead of reusing the previous
     * ones.
     */
    private void initTabList() {
        switch (mFunctionType) {
            case AGE:
                mTabAdapter = new TabListAdapter(viewModel.getAgingTabList());
                break;

            case Cartoon:
                mTabAdapter = new TabListAdapter(viewModel.getCartoonTabList());
                break;

            case Beauty:
                mTabAdapter = new TabListAdapter(viewModel.getBeautyTabList());
                break;

        }
        // The clicked item supplies both values. Its effect goes to setFunctionEffect, and its own
        // function type, not the fragment's, picks the destination in goFunctionPage.
        mTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            Logger2.d(TAG, "setOnItemClickListener " + ((HotFeatureEffectItem) mTabAdapter.getData().get(position)).getmFunctionEffect());
            setFunctionEffect(((HotFeatureEffectItem) mTabAdapter.getData().get(position)).getmFunctionEffect());
            goFunctionPage(((HotFeatureEffectItem) mTabAdapter.getData().get(position)).getmFunctionType());
        });
        // Span count 2 lays the items out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(mTabAdapter);
        mTabAdapter.notifyDataSetChanged();
    }


    /**
     * Maps a chosen effect to a stored setting. Aging effects store level 1, 2 or 3 under
     * KEY_AGING_LEVEL. Cartoon effects store a style name under KEY_CARTOON_EFFECT, and beauty
     * effects store a filter name under KEY_BEAUTY_EFFECT. An effect without a case writes
     * nothing, so the value saved earlier stays. For example, Aging_Sixty stores 2.
     */
    private void setFunctionEffect(FunctionEffect functionEffect) {
        switch (functionEffect) {
            case Aging_Forty:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_LEVEL", 1);
                break;
            case Aging_Sixty:
                Log.d(TAG, "setFunctionEffect: effect=" + functionEffect);
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_LEVEL", 2);
                break;
            case Aging_Eighty:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_AGING_LEVEL", 3);
                break;
            case Cartoon_Stamp:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_CARTOON_EFFECT", STAMP_NAME);
                break;
            case Cartoon_Popart:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_CARTOON_EFFECT", POPART_NAME);
                break;
            case Cartoon_Marker:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_CARTOON_EFFECT", MARKER_NAME);
                break;
            case Cartoon_Flow:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_CARTOON_EFFECT", FLOW_NAME);
                break;
            case Beauty_A_10:
                // The beauty names come from string resources, so the stored text follows the
                // device locale. getString also requires the fragment to be attached at click
                // time.
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_BEAUTY_EFFECT", getString(R.string.cartoon_filter_sahara_name));
                break;
            case Beauty_A_01:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_BEAUTY_EFFECT", getString(R.string.cartoon_filter_instafix_name));
                break;
            case Beauty_A_05:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_BEAUTY_EFFECT", getString(R.string.cartoon_filter_retro_name));
                break;
            case Beauty_A_08:
                LuckyCameraPrefs.put(AppContext.getInstance(), "KEY_BEAUTY_EFFECT", getString(R.string.cartoon_filter_cyano_name));
                break;
        }
    }

    /**
     * A null type returns before any navigation or write, and a type without a case does nothing.
     * Each handled type opens its ARouter path, stores its module code and uploads that same code.
     * For example, a tapped AGE item opens /aging/Main and records 101 in both places.
     */
    private void goFunctionPage(FunctionType functionType) {
        if (null == functionType) {
            return;
        }
        switch (functionType) {
            case AGE:
                ARouter.getInstance().build("/aging/Main").navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 101);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "101");
                break;
            case Cartoon:
                ARouter.getInstance().build("/cartoon/Main").navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 109);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "109");
                break;
            // Beauty reuses the cartoon route and module code 109 and differs from Cartoon only in
            // the IS_FILTER extra set to true.
            case Beauty:
                ARouter.getInstance().build("/cartoon/Main")
                        .withBoolean("IS_FILTER", true).navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 109);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "109");
                break;
            case Animal:
                ARouter.getInstance().build("/Animal/Main").navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 108);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "108");
                break;
            case Gender:
                ARouter.getInstance().build("/gender/Main").navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 102);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "102");
                break;
            case Baby:
                ARouter.getInstance().build("/main/Main").navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 103);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "103");
                break;
            case Star:
                ARouter.getInstance().build("/star/STAR_LUCK").navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 110);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "110");
                break;
            case Hand:
                ARouter.getInstance().build("/hand/Main").navigation();
                LuckyCameraPrefs.put(getActivity(), "KEY_CURRENT_MODULE", 111);
                AnalyticsHelper.getInstance().upload2Service("PFC02", 0, "111");
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        Logger2.d(TAG, "initData");
        // Builds the grid from the current mFunctionType each time the base class calls initData.
        initTabList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_hot_features;
    }

    @Override
    public int initVariableId() {
        return 1;
    }
}
