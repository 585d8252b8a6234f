/*
 * Holds one palm analysis result filled from JSON by Gson. It carries a left-hand flag, point data
 * for the hand, the palm and each finger, an image URL, and three hand lines. Every shape is
 * stored as two integer lists read from the JSON keys x and y. The nested classes only carry data
 * and describe themselves in toString, with no checks or derived values.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 手掌分析的结构类
 */
public class PalmInfo {

    /**
     * Gson reads this flag from the JSON key isLeft and leaves it false when the key is absent.
     * Its accessors take their names, isIsLeft and setIsLeft, from that key rather than from the
     * field.
     */
    @SerializedName("isLeft")
    private boolean left;
    /**
     * Each object field stays null when its key is missing from the JSON, so code reading nested
     * lists must check every level for null first.
     */
    private Hand hand;
    private Palm palm;
    private Fingers fingers;
    private String imgUrl;
    private Lines lines;

    public Fingers getFingers() {
        return fingers;
    }

    public void setFingers(Fingers fingers) {
        this.fingers = fingers;
    }

    public Hand getHand() {
        return hand;
    }

    public void setHand(Hand hand) {
        this.hand = hand;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Lines getLines() {
        return lines;
    }

    public void setLines(Lines lines) {
        this.lines = lines;
    }

    public Palm getPalm() {
        return palm;
    }

    public void setPalm(Palm palm) {
        this.palm = palm;
    }

    public boolean isIsLeft() {
        return left;
    }

    public void setIsLeft(boolean isLeft) {
        this.left = isLeft;
    }

    @Override
    public String toString() {
        // The printed labels end in Bean instead of matching the class names. Nested objects print
        // through their own toString, so the whole tree appears in one string.
        return "PalmInfoBean{" +
                "isLeft=" + left +
                ", hand=" + hand +
                ", palm=" + palm +
                ", fingers=" + fingers +
                ", imgUrl='" + imgUrl + '\'' +
                ", lines=" + lines +
                '}';
    }

    public static class Hand {

        @SerializedName("x")
        private List<Integer> xPoints;
        @SerializedName("y")
        private List<Integer> yPoints;

        public List<Integer> getX() {
            return xPoints;
        }

        public void setX(List<Integer> x) {
            this.xPoints = x;
        }

        public List<Integer> getY() {
            return yPoints;
        }

        public void setY(List<Integer> y) {
            this.yPoints = y;
        }

        @Override
        public String toString() {
            return "HandBean{" +
                    "x=" + xPoints +
                    ", y=" + yPoints +
                    '}';
        }
    }

    /**
     * Carries the same pair of point lists as Hand plus a score.
     */
    public static class Palm {

        /**
         * A primitive double, so it reads 0.0 when the JSON has no score key, which cannot be told
         * apart from a real score of zero.
         */
        private double score;
        @SerializedName("x")
        private List<Integer> xPoints;
        @SerializedName("y")
        private List<Integer> yPoints;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public List<Integer> getX() {
            return xPoints;
        }

        public void setX(List<Integer> x) {
            this.xPoints = x;
        }

        public List<Integer> getY() {
            return yPoints;
        }

        public void setY(List<Integer> y) {
            this.yPoints = y;
        }

        @Override
        public String toString() {
            return "PalmBean{" +
                    "score=" + score +
                    ", x=" + xPoints +
                    ", y=" + yPoints +
                    '}';
        }
    }

    /**
     * Groups four Finger objects read from the JSON keys middle, ring, index and little. Any
     * finger absent from the JSON leaves its field null, and toString then prints null for it.
     */
    public static class Fingers {

        private Finger middle;
        private Finger ring;
        private Finger index;
        private Finger little;

        public Finger getIndex() {
            return index;
        }

        public void setIndex(Finger index) {
            this.index = index;
        }

        public Finger getLittle() {
            return little;
        }

        public void setLittle(Finger little) {
            this.little = little;
        }

        public Finger getMiddle() {
            return middle;
        }

        public void setMiddle(Finger middle) {
            this.middle = middle;
        }

        public Finger getRing() {
            return ring;
        }

        public void setRing(Finger ring) {
            this.ring = ring;
        }

        @Override
        public String toString() {
            return "FingersBean{" +
                    "middle=" + middle +
                    ", ring=" + ring +
                    ", index=" + index +
                    ", little=" + little +
                    '}';
        }

        /**
         * Holds one finger's points as x and y integer lists mapped from the JSON keys x and y,
         * the same layout that Hand, Palm and HandLine use.
         */
        public static class Finger {

            @SerializedName("x")
            private List<Integer> xPoints;
            @SerializedName("y")
            private List<Integer> yPoints;

            public List<Integer> getX() {
                return xPoints;
            }

            public void setX(List<Integer> x) {
                this.xPoints = x;
            }

            public List<Integer> getY() {
                return yPoints;
            }

            public void setY(List<Integer> y) {
                this.yPoints = y;
            }

            @Override
            public String toString() {
                return "FingerBean{" +
                        "x=" + xPoints +
                        ", y=" + yPoints +
                        '}';
            }
        }
    }

    /**
     * Maps the JSON keys LL, WL and AL to three HandLine fields. The getters and setters keep
     * those key spellings, such as getLL and setAL, while the fields have other names, so the JSON
     * and the accessors stay fixed when a field is renamed.
     */
    public static class Lines {

        @SerializedName("LL")
        private HandLine leftLine;
        @SerializedName("WL")
        private HandLine wristLine;
        @SerializedName("AL")
        private HandLine alLine;

        public HandLine getAL() {
            return alLine;
        }

        public void setAL(HandLine AL) {
            this.alLine = AL;
        }

        public HandLine getLL() {
            return leftLine;
        }

        public void setLL(HandLine LL) {
            this.leftLine = LL;
        }

        public HandLine getWL() {
            return wristLine;
        }

        public void setWL(HandLine WL) {
            this.wristLine = WL;
        }

        @Override
        public String toString() {
            return "LinesBean{" +
                    "LL=" + leftLine +
                    ", WL=" + wristLine +
                    ", AL=" + alLine +
                    '}';
        }

        /**
         * Holds one hand line's points as x and y integer lists mapped from the JSON keys x and y.
         * Either list is null when its key is absent.
         */
        public static class HandLine {

            @SerializedName("x")
            private List<Integer> xPoints;
            @SerializedName("y")
            private List<Integer> yPoints;

            public List<Integer> getX() {
                return xPoints;
            }

            public void setX(List<Integer> x) {
                this.xPoints = x;
            }

            public List<Integer> getY() {
                return yPoints;
            }

            public void setY(List<Integer> y) {
                this.yPoints = y;
            }

            @Override
            public String toString() {
                return "HandLineBean{" +
                        "x=" + xPoints +
                        ", y=" + yPoints +
                        '}';
            }
        }
    }
}
