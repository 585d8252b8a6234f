package com.melrario.module_quizs.entity;

/**
 * One answer of a local quiz: the option shown (number is its 1-based place) and the result it
 * leads to (answerTitle, answerDesc).
 */
public class AnswersBean extends NewAnswersBean {
    private int number;
    private String option;

    public int getNumber() {
        return number;
    }

    public String getOption() {
        return option;
    }
}
