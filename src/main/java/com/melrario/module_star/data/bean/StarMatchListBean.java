/*
 * Wraps a list of match results under a single data field; getData returns the stored list itself,
 * which stays null until setData is called.
 */
package com.melrario.module_star.data.bean;

import java.util.List;

public class StarMatchListBean {
    private List<StarMatchResultBean> data;

    public List<StarMatchResultBean> getData() {
        return data;
    }

    public void setData(List<StarMatchResultBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StarMatchListBean{" +
                "data=" + data +
                '}';
    }
}
