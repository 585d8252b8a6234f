/*
 * Carries the reply of a merge call: a request id, a result string and the time used as an int,
 * each stored and returned as given; time_used reads 0 until it is set.
 */
package com.ab.model.facepp;

public class MergeFace {
    private String request_id;
    private String result;
    private int time_used;

    public String getRequest_id() {
        return this.request_id;
    }

    public String getResult() {
        return this.result;
    }

    public int getTime_used() {
        return this.time_used;
    }

    public void setRequest_id(String requestId) {
        this.request_id = requestId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTime_used(int timeUsed) {
        this.time_used = timeUsed;
    }
}
