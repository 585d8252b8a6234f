package com.melrario.module_hand.data;

/**
 * @brief 智慧线长度
 */
public enum HandResultType$WisdomLineLength {
    Short(0),   ///< 短智慧线
    Long(1),    ///< 长智慧线
    ;

    /**
     * Only two codes exist here: 0 for Short and 1 for Long.
     */
    private int value = 0;
    private HandResultType$WisdomLineLength(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
