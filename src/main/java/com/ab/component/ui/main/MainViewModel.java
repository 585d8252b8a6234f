/*
 * Builds the fixed home-screen content once at construction: banner entries chosen by device
 * language, nine hot-feature shortcuts and three lists of effect previews. Each set is kept in a
 * plain list field and posted to a MutableLiveData, which views read through getters or observe.
 * The tab-selection methods repost one of the three effect lists. Two click commands open settings
 * or one of three purchase screens; each purchase screen gets a callback that fires the
 * vipSuccessEvent in UiEvents on success.
 */
package com.ab.component.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BindingCommand;
import app.core.RemoteConfig;

import com.ab.component.entity.FunctionEffect;
import com.ab.component.entity.FunctionType;
import com.ab.component.entity.HomeBannerInfo;
import com.ab.component.entity.HotFeatureEffectItem;
import com.ab.component.entity.HotFeatureItem;
import com.ab.component.ui.setting.SettingActivity;
import com.app.utils.VipManager2;
import com.ab.view.activity.RateVipActivity;
import com.ab.view.activity.VipActivity;
import com.ab.view.activity.VipSubsActivity;
import app.core.Logger2;
import com.facial.cartoon.ai.palmistry.camera.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MainViewModel extends BaseViewModel<BaseModel> {
    /**
     * The three purchase callbacks in this package fire vipSuccessEvent, and MainActivity observes
     * it to hide its purchase button.
     */
    public MainViewModel.UiEvents uiEvents = new MainViewModel.UiEvents();
    /* banner */
    public MutableLiveData<List<HomeBannerInfo>> homeBannerLiveData = new MutableLiveData<>();
    public List<HomeBannerInfo> homeBannerList = new ArrayList<>();

    /* hot feature */
    public MutableLiveData<List<HotFeatureItem>> hotFeatureLiveData = new MutableLiveData<>();
    /**
     * Nine shortcuts in display order; MainActivity's three-row horizontal grid lays them out
     * column by column.
     */
    public List<HotFeatureItem> hotFeatureList = new ArrayList<>();

    /* tab */
    public MutableLiveData<List<HotFeatureEffectItem>> tabLiveData = new MutableLiveData<>();
    /**
     * Backing lists for the three effect tabs; tabLiveData is only ever posted one of these three
     * list objects.
     */
    public List<HotFeatureEffectItem> agingTabList = new ArrayList<>();
    public List<HotFeatureEffectItem> cartoonTabList = new ArrayList<>();
    public List<HotFeatureEffectItem> beautyTabList = new ArrayList<>();


    public class UiEvents{
        /**
         * A raw SingleLiveEvent; call() emits it with no payload.
         */
        SingleLiveEvent vipSuccessEvent = new SingleLiveEvent<Object>();
    }

    public BindingCommand settingOnClickCommand = new BindingCommand<>(() -> {
        Logger2.d("MainViewModel", "settingOnClickCommand");
        startActivity(SettingActivity.class);
    });

    /**
     * The rating-based screen wins when VipManager2 asks for it. Otherwise the remote flag
     * KEY_OPEN_SUBS_REMOTE_VIP picks VipSubsActivity when true and VipActivity when false. Each
     * screen starts from the application context with a callback holding this view model.
     */
    public BindingCommand vipOnClickCommand = new BindingCommand<>(() -> {
        if(VipManager2.needShowRateVipActivity()) {
            RateVipActivity.startActivity(getApplication(), new RateVipCallback(this));
        }else {
            boolean isSubs = RemoteConfig.getInstance().getBoolean("KEY_OPEN_SUBS_REMOTE_VIP");
            if(isSubs) {
                VipSubsActivity.startActivity(getApplication(), new VipSubsCallback(this));
            }else {
                VipActivity.startActivity(getApplication(), new VipActivityCallback(this));
            }
        }
    });

    /**
     * All data is built here, so every list is filled and every LiveData has a value posted before
     * the view model is used.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);
        initData();
    }

    private void initData() {
        initbannerData();
        initHotFeatureData();
        initTabListData();
    }

    /**
     * Titles are read through the application's resources once, so they follow the locale in
     * effect at construction.
     */
    private void initHotFeatureData() {
        hotFeatureList.add(new HotFeatureItem(FunctionType.AGE, getApplication().getResources().getString(R.string.main_title_aging), true));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Cartoon, getApplication().getResources().getString(R.string.main_title_cartoon), true));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Star, getApplication().getResources().getString(R.string.main_title_horoscope)));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Animal, getApplication().getResources().getString(R.string.main_title_animal), true));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Gender, getApplication().getResources().getString(R.string.main_title_gender)));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Hand, getApplication().getResources().getString(R.string.main_title_palm_reader), true));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Protrait, getApplication().getResources().getString(R.string.main_title_protrait), true));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Quizs, getApplication().getResources().getString(R.string.main_title_quizs)));
        hotFeatureList.add(new HotFeatureItem(FunctionType.Baby, getApplication().getResources().getString(R.string.main_title_baby), true));
        // postValue hands this same list object to the main thread later;
        // getHotFeatureItemBeanList sees it only after that dispatch runs.
        hotFeatureLiveData.postValue(hotFeatureList);
    }

    private void initTabListData() {
        // Each entry pairs an effect with its preview drawable; all three aging entries share the
        // aging title.
        agingTabList.add(new HotFeatureEffectItem(FunctionType.AGE, FunctionEffect.Aging_Forty,
                getApplication().getResources().getString(R.string.main_title_aging),
                R.drawable.main_tab_aged1));
        agingTabList.add(new HotFeatureEffectItem(FunctionType.AGE, FunctionEffect.Aging_Sixty,
                getApplication().getResources().getString(R.string.main_title_aging),
                R.drawable.main_tab_aged2));
        agingTabList.add(new HotFeatureEffectItem(FunctionType.AGE, FunctionEffect.Aging_Eighty,
                getApplication().getResources().getString(R.string.main_title_aging),
                R.drawable.main_tab_aged3));

        cartoonTabList.add(new HotFeatureEffectItem(FunctionType.Cartoon, FunctionEffect.Cartoon_Stamp,
                getApplication().getResources().getString(R.string.main_title_cartoon),
                R.drawable.main_tab_cartoon1));
        cartoonTabList.add(new HotFeatureEffectItem(FunctionType.Cartoon, FunctionEffect.Cartoon_Popart,
                getApplication().getResources().getString(R.string.main_title_cartoon),
                R.drawable.main_tab_cartoon2));
        cartoonTabList.add(new HotFeatureEffectItem(FunctionType.Cartoon, FunctionEffect.Cartoon_Flow,
                getApplication().getResources().getString(R.string.main_title_cartoon),
                R.drawable.main_tab_cartoon3));
        cartoonTabList.add(new HotFeatureEffectItem(FunctionType.Cartoon, FunctionEffect.Cartoon_Marker,
                getApplication().getResources().getString(R.string.main_title_cartoon),
                R.drawable.main_tab_cartoon4));

        beautyTabList.add(new HotFeatureEffectItem(FunctionType.Beauty, FunctionEffect.Beauty_A_10,
                getApplication().getResources().getString(R.string.main_title_beauty),
                R.drawable.main_tab_filter1));
        beautyTabList.add(new HotFeatureEffectItem(FunctionType.Beauty, FunctionEffect.Beauty_A_01,
                getApplication().getResources().getString(R.string.main_title_beauty),
                R.drawable.main_tab_filter2));
        beautyTabList.add(new HotFeatureEffectItem(FunctionType.Beauty, FunctionEffect.Beauty_A_05,
                getApplication().getResources().getString(R.string.main_title_beauty),
                R.drawable.main_tab_filter3));
        beautyTabList.add(new HotFeatureEffectItem(FunctionType.Beauty, FunctionEffect.Beauty_A_08,
                getApplication().getResources().getString(R.string.main_title_beauty),
                R.drawable.main_tab_filter4));

        // Starts on the cartoon list, the same tab MainActivity selects during setup.
        tabLiveData.postValue(cartoonTabList);
    }

    private void initbannerData() {
        // Japanese-language devices get the _jp artwork. Both branches use the same five function
        // types in the same order, so a tap on a given slot leads to the same feature either way.
        if ("ja".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_anim_jp, FunctionType.Animal));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_oldify_jp, FunctionType.AGE));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_xingzuo_jp, FunctionType.Star));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_hand_jp, FunctionType.Hand));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_cartoon_jp, FunctionType.Cartoon));
        } else {
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_anim, FunctionType.Animal));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_oldify, FunctionType.AGE));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_xingzuo, FunctionType.Star));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_hand, FunctionType.Hand));
            homeBannerList.add(new HomeBannerInfo(R.drawable.banner_cartoon, FunctionType.Cartoon));
        }
        homeBannerLiveData.postValue(homeBannerList);
    }

    /**
     * These getters return the live list fields, not copies, so a caller that edits them changes
     * the view model's data.
     */
    public List<HotFeatureEffectItem> getAgingTabList() {
        return agingTabList;
    }

    public List<HotFeatureEffectItem> getBeautyTabList() {
        return beautyTabList;
    }

    public List<HotFeatureEffectItem> getCartoonTabList() {
        return cartoonTabList;
    }

    /**
     * Returns the LiveData's current value, not homeBannerList; because postValue delivers on the
     * main thread later, this is null until that dispatch has run.
     */
    public List<HomeBannerInfo> getHomeBannerList() {
        return homeBannerLiveData.getValue();
    }

    /**
     * Reads hotFeatureLiveData the same way as getHomeBannerList, with the same timing.
     */
    public List<HotFeatureItem> getHotFeatureItemBeanList() {
        return hotFeatureLiveData.getValue();
    }

    /**
     * Each select method reposts one of the prebuilt lists, so observers get the same object again
     * on repeat calls.
     */
    public void selectAgingTab() {
        tabLiveData.postValue(agingTabList);
    }

    public void selectBeautyTab() {
        tabLiveData.postValue(beautyTabList);
    }

    public void selectCartoonTab() {
        tabLiveData.postValue(cartoonTabList);
    }


}
