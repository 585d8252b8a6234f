package com.ab.model.facepp;

/**
 * The attributes asked for with return_attributes: gender and ethnicity values, emotion scores.
 */
public class Attributes {
    private Value gender;
    private Value ethnicity;
    private Emotion emotion;

    public Value getGender() {
        return this.gender;
    }

    public Value getEthnicity() {
        return this.ethnicity;
    }

    public Emotion getEmotion() {
        return this.emotion;
    }

    /**
     * A named value, e.g. "Female" or "ASIAN".
     */
    public static class Value {
        private String value;

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Confidence of each emotion, 0..100, summing to 100.
     */
    public static class Emotion {
        private float anger;
        private float disgust;
        private float fear;
        private float happiness;
        private float neutral;
        private float sadness;
        private float surprise;
    }
}
