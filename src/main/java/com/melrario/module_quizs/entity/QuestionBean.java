package com.melrario.module_quizs.entity;

import java.util.List;

/**
 * One local quiz: a single question and its answers. type is 1 psychology, 2 prediction, 3
 * numerology; number is its 1-based place in its list.
 */
public class QuestionBean {
    private int type;
    private int number;
    private String title;
    private String subTitle;
    private String opHint;
    private List<AnswersBean> answers;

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

    public String getOpHint() {
        return opHint;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }
}
