package com.melrario.module_quizs.entity;

import java.util.List;

/**
 * One server quiz: its card (title, banner), its questions and the results its score leads to. A
 * VIP quiz shows its result to VIP users only.
 */
public class NewQuestionBean {
    private int type;
    private int number;
    private String title;
    private String subTitle;
    private String banner;
    private boolean isVip;
    private List<NewQuestionItemBean> questions;
    private List<NewAnswersBean> answers;

    public int getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getBanner() {
        return banner;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public List<NewQuestionItemBean> getQuestions() {
        return questions;
    }

    public List<NewAnswersBean> getAnswers() {
        return answers;
    }
}
