/*
 * Serves as the single point through which the quiz screens reach data, implementing both source
 * interfaces by forwarding to one remote and one local source fixed at construction. Only
 * getNewQuizsBean goes to the remote source and returns an RxJava Observable. The other reads and
 * all setters go synchronously to the local source, except that getTabsBean adds a default and
 * getQuestionBean(Context) answers null on its own. One instance is shared through double-checked
 * locking, so the sources passed to the first getInstance call stay in use until destroyInstance
 * clears it.
 */
package com.melrario.module_quizs.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melrario.module_quizs.data.source.LocalDataSource;
import com.melrario.module_quizs.data.source.RemoteDataSource;
import com.melrario.module_quizs.data.source.net.response.GetQuizsDataResponseBody;
import com.melrario.module_quizs.entity.NewDataBean;
import com.melrario.module_quizs.entity.NewQuestionBean;
import com.melrario.module_quizs.entity.NewQuestionItemBean;
import com.melrario.module_quizs.entity.NewQuizsBean;
import com.melrario.module_quizs.entity.QuestionBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * 统一的数据管理层
 */

public class QuizsRepository extends BaseModel implements RemoteDataSource, LocalDataSource {
    /**
     * volatile makes the unlocked null check in getInstance see a fully constructed repository.
     */
    private volatile static QuizsRepository INSTANCE = null;
    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;

    private QuizsRepository(@NonNull RemoteDataSource remoteDataSource, @NonNull LocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Both arguments matter only on the first call; afterwards they are ignored and the existing
     * instance is returned, even if different sources are passed.
     */
    public static QuizsRepository getInstance(RemoteDataSource remoteDataSource,
                                              LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (QuizsRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new QuizsRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clearing the instance lets the next getInstance build a repository around new sources.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public List<NewQuestionBean> getQuestionBean(Context context) {
        return null;
    }

    @Override
    public List<NewQuestionItemBean> getCurrentQuestions() {
        return mLocalDataSource.getCurrentQuestions();
    }

    @Override
    public NewDataBean getListQuestionBeans(String typeVal) {
        return mLocalDataSource.getListQuestionBeans(typeVal);
    }

    @Override
    public NewDataBean getNewDataBean(Context context, String dir) {
        return mLocalDataSource.getNewDataBean(context,dir);
    }

    /**
     * This is the only method that reaches the remote source; it hands back the Observable as
     * received, so subscribing and threading are left to the caller.
     */
    @Override
    public Observable<GetQuizsDataResponseBody<NewQuizsBean>> getNewQuizsBean(Context context, String type, int page) {

        return mRemoteDataSource.getNewQuizsBean(context,type,page);
    }

    @Override
    public List<QuestionBean> getNumberologyQuestionList(Context context) {
        return mLocalDataSource.getNumberologyQuestionList(context);
    }

    @Override
    public List<QuestionBean> getPredictionQuestionList(Context context) {
        return mLocalDataSource.getPredictionQuestionList(context);
    }

    @Override
    public List<QuestionBean> getPyschologyQuestionList(Context context) {
        return mLocalDataSource.getPyschologyQuestionList(context);
    }

    @Override
    public QuestionBean getQuestionBean(Context context, int type, int index) {
        return mLocalDataSource.getQuestionBean(context,type,index);
    }

    @Override
    public List<String> getTabsBean() {
        // The local source is asked twice: when the first call gives null, a new list holding only
        // "Horos" is returned and not saved, so the next call builds it again; otherwise the
        // second call's result is returned.
        if (mLocalDataSource.getTabsBean() == null) {
            List<String> titles = new ArrayList<>();
            titles.add("Horos");
            return titles;
        }
        return mLocalDataSource.getTabsBean();
    }

    @Override
    public NewQuestionBean getTqs() {
        return mLocalDataSource.getTqs();
    }

    /**
     * Setters write only to the local source; nothing is sent to the remote one.
     */
    @Override
    public void setListQuestionBeans(String type, NewDataBean newQuestionBean) {
        mLocalDataSource.setListQuestionBeans(type,newQuestionBean);
    }

    @Override
    public void setTabsBean(List<String> tabsBean) {
        mLocalDataSource.setTabsBean(tabsBean);
    }

    @Override
    public void setTqs(NewQuestionBean tqs) {
        mLocalDataSource.setTqs(tqs);
    }
}
