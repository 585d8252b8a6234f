package com.melrario.module_quizs.entity;

import java.util.List;

/**
 * One result of a server quiz. tactics holds the lowest and highest score (as text) that lead to it.
 */
public class NewAnswersBean {
    private List<String> tactics;
    private String answerTitle;
    private String answerDesc;

    public List<String> getTactics() {
        return tactics;
    }

    public String getAnswerTitle() {
        return answerTitle;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }
}
