package com.melrario.module_hand.data;

/**
 * @brief 食指长度
 */
public enum HandResultType$IndexFingerLength {
    Short(0),    ///< 短食指
    Middle(1),    ///< 中食指
    Long(2),    ///< 长食指
    ;

    /**
     * getValue codes run 0 to 2 in declaration order, Short to Long.
     */
    private int value = 0;
    private HandResultType$IndexFingerLength(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
