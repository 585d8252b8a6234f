package com.melrario.module_star.data;

/**
 * SelectStarItemBean.getSpName returns these constant names, so renaming a constant changes that
 * value.
 */
public enum StarType {
    /**
     * 白羊
     */
   Aries,
    /**
     * 金牛
     */
    Taurus,
    /**
     * 双子
     */
    Gemini,
    /**
     * 巨蟹
     */
    Cancer,
    /**
     * 狮子
     */
    Leo,
    /**
     * 处女
     */
    Virgo,
    /**
     * 天秤
     */
    Libra,
    /**
     * 天蝎
     */
    Scorpio,
    /**
     *  射手
     */
    Sagittarius,
    /**
     * 摩羯
     */
    Capricorn,
    /**
     * 水瓶
     */
    Aquarius,
    /**
     *  双鱼
     */
    Pisces,

}
