package com.melrario.module_quizs.entity;

import java.util.List;

/**
 * The quiz service's answer: the tab names, and the page of quizzes of the tab asked for.
 */
public class NewQuizsBean {
    private List<String> tabs;
    private NewDataBean dataBean;

    public List<String> getTabs() {
        return tabs;
    }

    public NewDataBean getDataBean() {
        return dataBean;
    }
}
