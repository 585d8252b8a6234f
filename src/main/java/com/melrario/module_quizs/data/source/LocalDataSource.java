package com.melrario.module_quizs.data.source;

import android.content.Context;

import com.melrario.module_quizs.entity.NewDataBean;
import com.melrario.module_quizs.entity.NewQuestionBean;
import com.melrario.module_quizs.entity.NewQuestionItemBean;
import com.melrario.module_quizs.entity.QuestionBean;

import java.util.List;

/**
 * The quizzes kept on the device: the local quizzes of the assets, the pages of server quizzes
 * fetched so far (by tab), the tabs and the quiz chosen.
 */
public interface LocalDataSource {
    QuestionBean getQuestionBean(Context context, int type, int index);

    List<?> getQuestionBean(Context context);

    List<QuestionBean> getPyschologyQuestionList(Context context);

    List<QuestionBean> getPredictionQuestionList(Context context);

    List<QuestionBean> getNumberologyQuestionList(Context context);

    NewDataBean getListQuestionBeans(String key);

    void setListQuestionBeans(String key, NewDataBean value);

    NewDataBean getNewDataBean(Context context, String theme);

    List<String> getTabsBean();

    void setTabsBean(List<String> tabsBeans);

    NewQuestionBean getTqs();

    void setTqs(NewQuestionBean selectedQuestion);

    List<NewQuestionItemBean> getCurrentQuestions();
}
