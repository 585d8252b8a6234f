/*
 * Loads and caches one tab's question data. loadMoreData publishes the repository's cached list
 * for the tab if it has questions. Otherwise it requests the page, stores the result in the
 * repository under its tab and publishes it through getDataList. Status goes out through
 * uc.finishLoadData. Network results and errors apply only while QuizsQuestionListActivity.mCurTab
 * equals the requested tab, so a reply that arrives after the user switched tabs changes neither
 * the list nor the status.
 */
package com.melrario.module_quizs.ui.list.fragment;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;
import app.core.RxUtils;

import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.data.source.net.response.GetQuizsDataResponseBody;
import com.melrario.module_quizs.entity.NewDataBean;
import com.melrario.module_quizs.entity.NewQuestionBean;
import com.melrario.module_quizs.entity.NewQuizsBean;
import com.melrario.module_quizs.ui.list.QuizsQuestionListActivity;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * One instance per tab fragment. mDataBean holds that tab's most recently published data.
 */
public class TabListViewModel extends BaseViewModel<QuizsRepository> {

    /**
     * Same codes as the activity's view model, so the fragment's comparison with ERROR matches
     * what is sent here.
     */
    public int LOADING = 0;
    public int SUCCESS = 1;
    public int ERROR = 2;

    /**
     * Overwritten by every successful response for this tab.
     */
    public int totalSize = 0;//返回的总数目
    /**
     * Number of questions held for this tab. The fragment's load-more listener compares it with
     * totalSize.
     */
    public int currentSize = 0;//已经获取的数目

    //描述:UI事件
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        //加载结果状态
        public SingleLiveEvent<Integer> finishLoadData = new SingleLiveEvent<>();
        //刷新点击回调
        public SingleLiveEvent refreshOnClick = new SingleLiveEvent<>();
    }

    public TabListViewModel(@NonNull Application application) {
        super(application);
    }

    public TabListViewModel(@NonNull Application application, QuizsRepository model) {
        super(application, model);
    }

    /**
     * Publishes the bean the repository holds for the tab. The fragment rebuilds its adapter on
     * every publish.
     */
    public void getDataList(String tab){
        getNewDataLiveData().setValue(model.getListQuestionBeans(tab));
    }

    /**
     * Publishing null makes the fragment show an empty list until new data is published.
     */
    public void clearData(){
        mDataBean.setValue(null);
    }

    public void getNewData(Context context, String tab){
        getNewDataLiveData().setValue(model.getNewDataBean(context, tab));
    }
    //描述：请求数据源
    public MutableLiveData<NewDataBean> mDataBean = new MutableLiveData<>();
    public MutableLiveData<NewDataBean> getNewDataLiveData(){
        return mDataBean;
    }

    public void loadMoreData(Context context, String tab, int currentPage){
        // The cache is used only when the tab's stored list has questions. A null or empty list
        // goes to the network.
        if(model.getListQuestionBeans(tab).getTqs() == null || model.getListQuestionBeans(tab).getTqs().size() == 0){
            model.getNewQuizsBean(context, tab, currentPage)
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .subscribe(new Consumer<GetQuizsDataResponseBody<NewQuizsBean>>() {
                        @Override
                        public void accept(GetQuizsDataResponseBody<NewQuizsBean> response) throws Exception {
                            // Error code 0 counts as success; any other code reports ERROR, but
                            // only for the current tab.
                            if(response.getErrorCode() == 0){
                                NewDataBean newDataBean = response.getData().getDataBean();
                                totalSize = newDataBean.getTotalSize();
                                // The result is stored under the tab named in the response, and
                                // getDataList reads it back under the same key.
                                String curTab = newDataBean.getTab();
                                if(QuizsQuestionListActivity.mCurTab.equals(tab)){
                                    // Page 0 or 1 replaces the stored list, and later pages append
                                    // to the published one. For example, page 1 with 10 questions
                                    // sets currentSize to 10, and page 2 with 10 more makes it 20.
                                    if(newDataBean.getCurrentPage() == 0 || newDataBean.getCurrentPage() == 1){
                                        model.setListQuestionBeans(curTab, newDataBean);
                                        currentSize = newDataBean.getTqs().size();
                                    }else if(newDataBean.getCurrentPage() > 0){
                                        NewDataBean oldData = getNewDataLiveData().getValue();
                                        oldData.getTqs().addAll(newDataBean.getTqs());
                                        model.setListQuestionBeans(newDataBean.getTab(), oldData);
                                        currentSize = oldData.getTqs().size();
                                    }

                                    getDataList(curTab);
                                    // Sent after publishing, so the fragment sets its empty view
                                    // on the rebuilt adapter.
                                    uc.finishLoadData.setValue(SUCCESS);
                                }//判断是否为当前tab
                            }else {
                                if(QuizsQuestionListActivity.mCurTab.equals(tab)){
                                    uc.finishLoadData.setValue(ERROR);
                                }//判断是否为当前tab
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Thrown errors pass the same current-tab filter as error codes.
                            if(QuizsQuestionListActivity.mCurTab.equals(tab)){
                                uc.finishLoadData.setValue(ERROR);
                            }//判断是否为当前tab
                        }
                    });
        }else {
            // Cache hit: the list is republished with no request, and SUCCESS is sent without
            // checking mCurTab.
            getDataList(tab);
            currentSize = model.getListQuestionBeans(tab).getTqs().size();
            uc.finishLoadData.setValue(SUCCESS);
        }
    }

    public void setSelectTqs(NewQuestionBean tqs){
        // Stores the chosen question in the repository, which is shared with the answer screen's
        // view model.
        model.setTqs(tqs);
    }
}
