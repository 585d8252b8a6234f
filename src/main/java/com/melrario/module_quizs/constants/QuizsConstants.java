/*
 * Defines the three quiz type codes, psychology 1, prediction 2 and numerology 3, plus string keys
 * for a question's type, subtitle, index, score and VIP flag and for the chosen answer's index.
 */
package com.melrario.module_quizs.constants;

public class QuizsConstants {

    public final static int TYPE_NUMEROLOGY = 3;
    public final static int TYPE_PREDICTION = 2;
    public final static int TYPE_PSYCHOLOGY = 1;

    //问题类型
    public final static String QUESTION_TYPE = "question_type";
    //问题副标题
    public final static String QUESTION_SUBTITLE = "question_subtitle";
    //测试问题的索引
    public final static String QUESTION_INDEX = "question_index";
    //测试问题的分数
    public final static String QUESTION_SCORE = "question_score";
    //答案的索引
    public final static String ANSWER_INDEX = "answer_index";
    //问题是否是VIP问题
    public final static String QUESTION_ISVIP = "question_isvip";
}
