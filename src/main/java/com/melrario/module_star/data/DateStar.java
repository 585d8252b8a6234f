package com.melrario.module_star.data;

/**
 * Horoscope periods. Names differ in case, so year.name() gives "year".
 */
public enum DateStar {
    /**
     * 今天
     */
    Today,
    /**
     * 明天
     */
    TMW,
    /**
     * 一周
     */
    Week,
    /**
     * 一个月
     */
    Month,

    year,
}
