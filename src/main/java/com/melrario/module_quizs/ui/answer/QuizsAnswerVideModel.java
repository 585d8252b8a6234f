/*
 * Serves both answer screens: it passes question lookups on to QuizsRepository and keeps the
 * selected option and running score between item taps and button presses. The list methods call
 * model.getCurrentQuestions() again on each call, so the count and the fetched items come from the
 * repository's list at that moment. A back command closes the screen.
 */
package com.melrario.module_quizs.ui.answer;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.core.BindingCommand;
import app.core.VoidAction;

import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.entity.NewQuestionItemBean;
import com.melrario.module_quizs.entity.QuestionBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class QuizsAnswerVideModel extends BaseViewModel<QuizsRepository> {
    /**
     * Running score for the multi-question quiz; the activity resets it to 0 on start and adds to
     * it through the accessors.
     */
    public int mQuestionGetScore = 0;
    // 选中的答案
    private NewQuestionItemBean.Option selectedOption;

    public QuizsAnswerVideModel(@NonNull Application application) {
        super(application);
    }

    //使用 自定义的 ViewModelFactory 来创建ViewModel，如果不重写该构造方法，则需要以其他方式传入Factory
    public QuizsAnswerVideModel(@NonNull Application application, QuizsRepository model) {
        super(application, model);
    }

    public QuestionBean getQuestionBean(Context context, int questionType, int questionIndex) {
        return model.getQuestionBean(context, questionType, questionIndex);
    }

    public NewQuestionItemBean getNextQuestionBean(int currentQuestion) {
        List<NewQuestionItemBean> currentQuestionList = model.getCurrentQuestions();
        // List.get throws IndexOutOfBoundsException for an index outside the list;
        // NewQuizsAnswerActivity only asks for indexes below getTotalNumber().
        return currentQuestionList.get(currentQuestion);
    }

    public NewQuestionItemBean.Option getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(NewQuestionItemBean.Option selectedOption) {
        this.selectedOption = selectedOption;
    }

    public int getTotalNumber() {
        List<NewQuestionItemBean> currentQuestionList = model.getCurrentQuestions();
        // The answer screen uses this count both to stop the quiz and for the "n/total" hint.
        return currentQuestionList.size();
    }

    public int getmQuestionGetScore() {
        return mQuestionGetScore;
    }

    public void setmQuestionGetScore(int mQuestionGetScore) {
        this.mQuestionGetScore = mQuestionGetScore;
    }

    //------------------------------------视图事件区--------------------------------------------------
    //返回
    public BindingCommand imgBckOnClickCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
