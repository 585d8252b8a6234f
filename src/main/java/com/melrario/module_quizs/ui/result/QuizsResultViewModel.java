package com.melrario.module_quizs.ui.result;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.core.BindingCommand;
import app.core.VoidAction;

import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.entity.NewAnswersBean;
import com.melrario.module_quizs.entity.QuestionBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class QuizsResultViewModel extends BaseViewModel<QuizsRepository> {

    public BindingCommand imgBckOnClickCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public QuizsResultViewModel(@NonNull Application application) {
        super(application);
    }

    public QuizsResultViewModel(@NonNull Application application, QuizsRepository model) {
        super(application, model);
    }

    /**
     * Returns the first answer whose first two tactics, parsed as integers, hold the score, both
     * bounds included. Entries with fewer than two tactics are skipped. With no match, the first
     * answer is returned. For example, tactics "0" and "10" match scores 0 to 10. A
     * non-numeric tactic makes parseInt throw, and an empty list makes get(0) throw.
     */
    public NewAnswersBean getAnswerBean(int score) {
        List<NewAnswersBean> list = model.getTqs().getAnswers();
        for (NewAnswersBean bean : list) {
            if (bean.getTactics().size() > 1) {
                if (compleNum(score, Integer.parseInt(bean.getTactics().get(0)), Integer.parseInt(bean.getTactics().get(1)))) {
                    return bean;
                }
            }
        }
        return list.get(0);
    }

    public QuestionBean getQuestionBean(Context context, int type, int index) {
        return model.getQuestionBean(context, type, index);
    }

    public List<QuestionBean> getQuestionList(Context context, int type) {
        // Type 1 selects the psychology list and 2 the prediction list. Every other value falls
        // through to the numerology list.
        if (type == 1) {
            return model.getPyschologyQuestionList(context);
        } else if (type == 2) {
            return model.getPredictionQuestionList(context);
        } else {
            return model.getNumberologyQuestionList(context);
        }
    }

    /**
     * Both bounds are inclusive.
     */
    private boolean compleNum(int score, int min, int max) {
        if (score >= min && score <= max) {
            return true;
        } else {
            return false;
        }
    }
}
