package com.ab.component.entity;

/**
 * 功能类型
 */
public enum  FunctionType {
    /**
     * Ordinal values follow declaration order. Reordering changes ordinal() and compareTo results.
     */
    AGE,//老化
     Animal,//动物脸
     Cartoon,//卡通脸
      Gender,//性转
       Baby,//宝宝脸
   Beauty,//美白
      Star,//明星脸
       Hand,//手相
        Protrait,//绝美人像
       Quizs, //益智教育类
}
