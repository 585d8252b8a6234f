/*
 * Screen where the user picks a sign from a three-column grid and saves it as a preference before
 * moving on to StarLuckActivity. initView reads the saved name first. initStarList then builds the
 * twelve entries, marks the saved one (or the first) as selected and copies its position into the
 * adapter's select index. Tapping an item moves both the flag and that index. confirmStar stores
 * the name found at the index under sp_select_star_name, opens StarLuckActivity and calls
 * ActivityStack.finishAllOfStar. If a name is already saved and the intent does not set not_check
 * to true, the screen forwards at once.
 */
package com.melrario.module_star.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.SelectStarPresenter;
import app.core.StarSelectView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.utils.ActivityStack;
import com.app.utils.LuckyCameraPrefs;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.module_star.R;
import com.melrario.module_star.R2;
import com.melrario.module_star.base.BaseActivity;
import com.melrario.module_star.data.bean.SelectStarItemBean;
import com.melrario.module_star.view.adapter.SelectStarItemAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path= "/star/SELECT_STAR")
public class SelectStarActivity extends BaseActivity<SelectStarPresenter> implements StarSelectView {

    /**
     * Loaded from prefs in initView before the list is built. getStarListData compares it with
     * getSpName().
     */
    String selectedStarName="";
    /**
     * getStarListData appends to this list without clearing it, so it must run only once per
     * instance. The adapter is built from this same list, and confirmStar indexes into it.
     */
    List<SelectStarItemBean> starItems=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.star_activity_select_star;
    }

    @Override
    protected void initPresenter() {
        presenter = new SelectStarPresenter();
    }

    /**
     * Reached through the click listener set in SelectStarActivity_ViewBinding; the id check lets
     * only the confirm button trigger the save.
     */
    @OnClick(R2.id.btn_confirm)
    public void confirmStar(View view){

        if(view.getId()== R.id.btn_confirm){
         confirmStar();

        }
    }

    @Override
    protected void initParams() {
        //方法在继承Activity的setContentView()方法之前使用,在setContentView之前先去除title
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //方法在继承Activity的setContentView()方法之前使用去除状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


    }

    @OnClick(R2.id.img_back)
    public void goBack(View view){

        if(view.getId()==R.id.img_back){
            finish();
        }

    }

    @BindView(R2.id.rv_star)
    RecyclerView mRvStar;
    private SelectStarItemAdapter starAdapter;

    /**
     * Appends the twelve signs in zodiac order, so position 0 is aries and 11 is pisces, each
     * built from its icon, its *_name_lower string and its date string. It then flags every entry
     * whose getSpName equals the saved name. With no saved name, aries at index 0 is flagged. A
     * saved name that matches no entry leaves every flag false.
     */
    private List<SelectStarItemBean> getStarListData() {

        SelectStarItemBean sAriesItem=new SelectStarItemBean(R.drawable.ic_aries_samll, getResources().getString(R.string.star_aries_name_lower),getResources().getString(R.string.star_aries_date));
        starItems.add(sAriesItem);
        SelectStarItemBean sTaurusItem=new SelectStarItemBean(R.drawable.ic_taurus_samll, getResources().getString(R.string.star_taurus_name_lower),getResources().getString(R.string.star_taurus_date));
        starItems.add(sTaurusItem);
        SelectStarItemBean sGeminiItem=new SelectStarItemBean(R.drawable.ic_gemini_samll, getResources().getString(R.string.star_gemini_name_lower),getResources().getString(R.string.star_gemini_date));
        starItems.add(sGeminiItem);
        SelectStarItemBean sCancerItem=new SelectStarItemBean(R.drawable.ic_cancer_samll, getResources().getString(R.string.star_cancer_name_lower),getResources().getString(R.string.star_cancer_date));
        starItems.add(sCancerItem);
        SelectStarItemBean sLeoItem=new SelectStarItemBean(R.drawable.ic_leo_samll, getResources().getString(R.string.star_leo_name_lower),getResources().getString(R.string.star_leo_date));
        starItems.add(sLeoItem);
        SelectStarItemBean sVirgoItem=new SelectStarItemBean(R.drawable.ic_virgo_samll, getResources().getString(R.string.star_virgo_name_lower),getResources().getString(R.string.star_virgo_date));
        starItems.add(sVirgoItem);
        SelectStarItemBean sLibraItem=new SelectStarItemBean(R.drawable.ic_libra_samll, getResources().getString(R.string.star_libra_name_lower),getResources().getString(R.string.star_libra_date));
        starItems.add(sLibraItem);
        SelectStarItemBean sScorpioItem=new SelectStarItemBean(R.drawable.ic_scorpio_samll, getResources().getString(R.string.star_scorpio_name_lower),getResources().getString(R.string.star_scorpio_date));
        starItems.add(sScorpioItem);
        SelectStarItemBean sSagittariusItem=new SelectStarItemBean(R.drawable.ic_sagittarius_samll, getResources().getString(R.string.star_sagittarius_name_lower),getResources().getString(R.string.star_sagittarius_date));
        starItems.add(sSagittariusItem);
        SelectStarItemBean sCapricornItem=new SelectStarItemBean(R.drawable.ic_capriconrn_samll, getResources().getString(R.string.star_capricorn_name_lower),getResources().getString(R.string.star_capricorn_date));
        starItems.add(sCapricornItem);
        SelectStarItemBean sAquariusItem=new SelectStarItemBean(R.drawable.ic_aquariusa_samll, getResources().getString(R.string.star_aquarius_name_lower),getResources().getString(R.string.star_aquarius_date));
        starItems.add(sAquariusItem);
        SelectStarItemBean sPiscesItem=new SelectStarItemBean(R.drawable.ic_pisces_samll, getResources().getString(R.string.star_pisces_name_lower),getResources().getString(R.string.star_pisces_date));
        starItems.add(sPiscesItem);

    if(!selectedStarName.isEmpty())
    {
        for (SelectStarItemBean starItem:starItems) {
            if(starItem.getSpName().equals(selectedStarName)){
                starItem.setSelect(true);
            }
        }

    } else{

        starItems.get(0).setSelect(true);
    }
        return starItems;
    }

    private void loadConfirmFullAd(){

    }


    private void initStarList() {

        // Entries must exist before the loop below reads their flags. If none is flagged,
        // setSelectIndex is never called and the adapter keeps its own starting index. If several
        // are flagged, the last one wins.
        starAdapter=new SelectStarItemAdapter(getStarListData());
        // The index starts at the item marked above. confirmStar reads this index, not
        // the select flags.
        for (int i = 0; i < starItems.size(); i++) { if (starItems.get(i).isSelect()) starAdapter.setSelectIndex(i); }
        starAdapter.bindToRecyclerView(mRvStar);
        // Clears every flag before setting the tapped one, so at most one item shows as selected.
        // It then stores the position as the index confirmStar will read and redraws the whole
        // grid.
        starAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               for(Object selectedItemBean:adapter.getData()){
                   if(selectedItemBean instanceof SelectStarItemBean){
                       ((SelectStarItemBean) selectedItemBean).setSelect(false);
                   }
               }
                SelectStarItemBean selectStarItem=(SelectStarItemBean) adapter.getData().get(position) ;
                selectStarItem.setSelect(true);
                starAdapter.setSelectIndex(position);
                starAdapter.notifyDataSetChanged();

            }
        });
        // Three columns, so the twelve signs fill four rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRvStar.setLayoutManager(manager);
        mRvStar.setAdapter(starAdapter);
        starAdapter.notifyDataSetChanged();
    }



    @Override
    protected void initView() {
        selectedStarName= LuckyCameraPrefs.get(this,"sp_select_star_name","");
        initStarList();
        // For example, with a saved name and no extra, action is false, so StarLuckActivity opens
        // and this activity finishes, even though the grid was already built.
        boolean action=getIntent().getBooleanExtra("not_check",false);
        // a star was chosen before: go straight to the luck page unless told not to
        if(!TextUtils.isEmpty(selectedStarName)&&!action){
                startActivity(new Intent(this,StarLuckActivity.class));
                finish();
        }
    }

    /**
     * Uses the adapter's select index, not the select flags. The two agree as long as only
     * initStarList and the click listener change them. The stored getSpName is what
     * getStarListData matches against on the next visit.
     */
    private void confirmStar() {
        SelectStarItemBean selectedStarItemBean= starItems.get(starAdapter.getSelectIndex());
        //default set aries
        if(null==selectedStarItemBean){
            selectedStarItemBean=new SelectStarItemBean(R.drawable.ic_aries_samll, getResources().getString(R.string.star_aries_name),getResources().getString(R.string.star_aries_date));
        }
       // Stored under the same key initView reads, using the application context.
       LuckyCameraPrefs.put(getApplicationContext(), "sp_select_star_name",selectedStarItemBean.getSpName());

        Intent intent=new Intent();
        intent.setClass(this,StarLuckActivity.class);
        startActivity(intent);
        // Runs after startActivity, so StarLuckActivity is already requested when finishAllOfStar
        // is called.
        ActivityStack.finishAllOfStar();

    }
}
