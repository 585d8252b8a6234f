/*
 * Seven independent enums, one per palm-reading trait: hand element, index finger length, life,
 * love and wisdom line lengths, where the love line starts, and how steep the wisdom line is. Each
 * constant passes its integer code to its enum's constructor, which stores it in a private
 * per-constant field. Nothing is shared between the enums.
 */
package com.melrario.module_hand.data;

/**
 * The palm report's result types, each an enum with a fixed code that getValue returns.
 */
public final class HandResultType {
    /**
     * The codes 0 to 4 follow the order of declaration, so getValue equals ordinal() here:
     * Metal_Hand gives 0 and Earth_Hand gives 4.
     */
    public enum HandType {
        Metal_Hand(0),
        Wood_HAND(1),
        Water_Hand(2),
        Fire_Hand(3),
        Earth_Hand(4);
        /**
         * Every constant passes a code to the constructor, so this 0 initializer is always
         * overwritten.
         */
        private int value = 0;
        private HandType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @brief 食指长度
     */
    public enum IndexFingerLength {
        /**
         * The codes rise with length: Short 0, Middle 1, Long 2. The lone semicolon ends the
         * constant list before the fields.
         */
        Short(0),    ///< 短食指
        Middle(1),    ///< 中食指
        Long(2),    ///< 长食指
        ;

        private int value = 0;
        private IndexFingerLength(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @brief 生命线长度
     */
    public enum LifeLineLength {
        Short(0),   ///< 短生命线
        Middle(1),    ///< 中生命线
        Long(2),    ///< 长生命线
        ;

        private int value = 0;
        private LifeLineLength(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @brief 感情线长度
     */
    public enum LoveLineLength {
        Short(0),   ///< 短感情线
        Middle(1),    ///< 中感情线
        Long(2),    ///< 长感情线
        ;

        private int value = 0;
        private LoveLineLength(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @brief 感情线起点
     */
    public enum LoveLineStart {
        Middle(0),    ///< 中指
        Index(1),    ///< 食指
        Ring(2),    ///< 无名指
        ;

        private int value = 0;
        private LoveLineStart(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @brief 智慧线角度
     */
    public enum WisdomLineAngle {
        /**
         * The codes skip 1: Large.getValue() is 2, while Large.ordinal() is 1, so the code and the
         * ordinal cannot stand in for each other in this enum.
         */
        Small(0),  ///< 智慧线是平的
        Large(2),    ///< 智慧线是陡的
        ;

        private int value = 0;
        private WisdomLineAngle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * @brief 智慧线长度
     */
    public enum WisdomLineLength {
        /**
         * Here the codes are 0 and 1, which match ordinal(), unlike in WisdomLineAngle.
         */
        Short(0),   ///< 短智慧线
        Long(1),    ///< 长智慧线
        ;

        private int value = 0;
        private WisdomLineLength(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
