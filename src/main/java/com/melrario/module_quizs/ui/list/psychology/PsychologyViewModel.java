/*
 * Supplies the psychology list's data: getQuestionList(Context) returns the repository's
 * psychology questions, and mQuestionList is the LiveData the fragment observes. The two-argument
 * constructor provides the repository that the Context overload reads through model.
 */
package com.melrario.module_quizs.ui.list.psychology;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.entity.QuestionBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class PsychologyViewModel extends BaseViewModel<QuizsRepository> {
    //定义数据源
    public MutableLiveData<List<QuestionBean>> mQuestionList = new MutableLiveData<>();

    public PsychologyViewModel(@NonNull Application application) {
        super(application);
    }

    public PsychologyViewModel(@NonNull Application application, QuizsRepository repository) {
        super(application, repository);
    }

    public MutableLiveData<List<QuestionBean>> getQuestionList() {
        return mQuestionList;
    }

    public List<QuestionBean> getQuestionList(Context context) {
        // Hands the repository's list straight back to the caller without posting it to
        // mQuestionList.
        return model.getPyschologyQuestionList(context);
    }
}
