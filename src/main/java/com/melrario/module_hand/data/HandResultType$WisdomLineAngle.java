package com.melrario.module_hand.data;

/**
 * @brief 智慧线角度
 */
public enum HandResultType$WisdomLineAngle {
    Small(0),  ///< 智慧线是平的
    Large(2),    ///< 智慧线是陡的
    ;

    /**
     * Large has code 2, not 1, so getValue and ordinal() differ here.
     */
    private int value = 0;
    private HandResultType$WisdomLineAngle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
