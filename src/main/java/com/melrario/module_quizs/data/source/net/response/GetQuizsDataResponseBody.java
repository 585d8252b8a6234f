package com.melrario.module_quizs.data.source.net.response;

/**
 * The quiz service's reply: errorCode 0 means data holds the answer.
 */
public class GetQuizsDataResponseBody<T> {
    private int errorCode;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }
}
