package com.melrario.module_hand.data;

/**
 * Each constant carries a fixed code from 0 to 4, which getValue returns.
 */
public enum HandResultType$HandType {
    Metal_Hand(0),
    Wood_HAND(1),
    Water_Hand(2),
    Fire_Hand(3),
    Earth_Hand(4);
    private int value = 0;
    private HandResultType$HandType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
