/*
 * Supplies the tab names for the list activity. getTabsList copies the repository's tab list into
 * mTabsList. requestNetWork fetches quiz data, stores its tabs in the repository, republishes
 * them, then reports SUCCESS through uc.finishLoadData. A failure or a response without tabs
 * reports ERROR instead. Button commands forward clicks as single-shot events in uc, which the
 * activity observes.
 */
package com.melrario.module_quizs.ui.list;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.BindingCommand;
import io.reactivex.functions.Consumer;
import app.core.RxUtils;
import app.core.VoidAction;

import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.data.source.net.response.GetQuizsDataResponseBody;
import com.melrario.module_quizs.entity.NewQuizsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class QuizsQuestionListViewModel extends BaseViewModel<QuizsRepository> {

    /**
     * Status codes the activity hands to isLoadingStatus. They are instance fields, so callers
     * read them through the view model.
     */
    public int LOADING = 0;
    public int SUCCESS = 1;
    public int ERROR = 2;
    //描述：返回按钮事件
    public BindingCommand imgBckOnClickCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //描述：刷新点击事件
    public BindingCommand btnRefreshingOnClickCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            // The activity observes this event, shows loading again and repeats the request.
            uc.refreshOnClick.call();
        }
    });

    //描述：tab列表
    private MutableLiveData<List<String>> mTabsList = new MutableLiveData<>();
    //描述:UI事件
    public UIChangeObservable uc = new UIChangeObservable();

    //描述：界面UI事件观察View层接口类封装
    public class UIChangeObservable {
        //结束刷新
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //结束加载更多
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        //加载结果状态
        public SingleLiveEvent<Integer> finishLoadData = new SingleLiveEvent<>();
        //刷新点击回调
        public SingleLiveEvent refreshOnClick = new SingleLiveEvent<>();
    }

    public QuizsQuestionListViewModel(@NonNull Application application) {
        super(application);
    }

    public QuizsQuestionListViewModel(@NonNull Application application, QuizsRepository repository) {
        super(application, repository);
    }

    public void getTabsList(){
        // Reads whatever the repository currently holds and uses setValue, so it must run on the
        // main thread.
        getTabsListLiveData().setValue(model.getTabsBean());
    }

    public MutableLiveData<List<String>> getTabsListLiveData(){
        return mTabsList;
    }

    public void requestNetWork(Context context, String rsource, int appid){
        model.getNewQuizsBean(context, rsource, appid)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(QuizsQuestionListViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Observer<GetQuizsDataResponseBody<NewQuizsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream error, including a network failure, ends in ERROR for the
                        // activity.
                        Log.d("quizlog", "quizlog onError e=" + e);
                        uc.finishLoadData.setValue(ERROR);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(GetQuizsDataResponseBody<NewQuizsBean> response) {
                        Log.d("quizlog", "quizlog onError response=" + response);
                        // Missing data, a missing tab list or an empty tab list reports ERROR.
                        if(response.getData() == null || response.getData().getTabs() == null
                                || response.getData().getTabs().isEmpty()){
                            uc.finishLoadData.setValue(ERROR);
                        }else {
                            // The tabs must be stored before getTabsList, which reads them back
                            // from the repository. SUCCESS is sent afterwards, so the pager
                            // already exists when the views become visible.
                            model.setTabsBean(response.getData().getTabs());
                            getTabsList();
                            uc.finishLoadData.setValue(SUCCESS);
                        }
                    }
                });
    }
}
