package com.melrario.module_quizs.entity;

import java.util.List;

/**
 * A page of one tab's quizzes; totalSize counts all the quizzes of the tab.
 */
public class NewDataBean {
    private String tab;
    private int currentPage;
    private int totalSize;
    private List<NewQuestionBean> tqs;

    public String getTab() {
        return tab;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public List<NewQuestionBean> getTqs() {
        return tqs;
    }
}
