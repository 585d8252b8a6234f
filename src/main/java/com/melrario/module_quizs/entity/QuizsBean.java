package com.melrario.module_quizs.entity;

import java.util.List;

/**
 * The local quizzes of the asset quizs/quizs.json, one list per kind.
 */
public class QuizsBean {
    private List<QuestionBean> psychology;
    private List<QuestionBean> prediction;
    private List<QuestionBean> numerology;

    public List<QuestionBean> getPsychology() {
        return psychology;
    }

    public List<QuestionBean> getPrediction() {
        return prediction;
    }

    public List<QuestionBean> getNumerology() {
        return numerology;
    }
}
