package com.melrario.module_hand.data;

/**
 * @brief 感情线长度
 */
public enum HandResultType$LoveLineLength {
    Short(0),   ///< 短感情线
    Middle(1),    ///< 中感情线
    Long(2),    ///< 长感情线
    ;

    /**
     * getValue codes run 0 to 2 in declaration order, Short to Long.
     */
    private int value = 0;
    private HandResultType$LoveLineLength(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
