package com.melrario.module_hand.data;

/**
 * @brief 生命线长度
 */
public enum HandResultType$LifeLineLength {
    Short(0),   ///< 短生命线
    Middle(1),    ///< 中生命线
    Long(2),    ///< 长生命线
    ;

    /**
     * getValue codes run 0 to 2 in declaration order, Short to Long.
     */
    private int value = 0;
    private HandResultType$LifeLineLength(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
