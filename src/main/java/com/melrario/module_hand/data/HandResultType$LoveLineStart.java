package com.melrario.module_hand.data;

/**
 * @brief 感情线起点
 */
public enum HandResultType$LoveLineStart {
    Middle(0),    ///< 中指
    Index(1),    ///< 食指
    Ring(2),    ///< 无名指
    ;

    /**
     * The codes follow declaration order, not finger order: middle is 0, index 1, ring 2.
     */
    private int value = 0;
    private HandResultType$LoveLineStart(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
