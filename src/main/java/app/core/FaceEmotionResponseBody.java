/*
 * The nested Face, Attributes and Emotion classes mirror the JSON's nesting, so a reader reaches
 * the seven scores through getFaces(), then getAttributes(), then getEmotion(). No field is set in
 * this code: they are filled by whatever parses the answer. A key absent from the JSON leaves an
 * object field null and a score at 0.0.
 */
package app.core;

import java.util.List;

/**
 * The face service's detect answer with return_attributes=emotion:
 * {"faces": [{"attributes": {"emotion": {"anger": .., "disgust": .., ..}}}]}; the values are
 * percentages.
 */
public class FaceEmotionResponseBody {
    /**
     * Null when the parsed answer has no faces key, so callers must check for null and for an
     * empty list before reading element 0.
     */
    private List<Face> faces;

    public List<Face> getFaces() {
        return faces;
    }

    public static class Face {
        private Attributes attributes;

        public Attributes getAttributes() {
            return attributes;
        }

        public static class Attributes {
            private Emotion emotion;

            public Emotion getEmotion() {
                return emotion;
            }

            public static class Emotion {
                /**
                 * A missing score reads as 0.0, which cannot be told apart from a real zero
                 * percentage.
                 */
                private double anger;
                private double disgust;
                private double fear;
                private double happiness;
                private double neutral;
                private double sadness;
                private double surprise;

                public double getAnger() {
                    return anger;
                }

                public double getDisgust() {
                    return disgust;
                }

                public double getFear() {
                    return fear;
                }

                public double getHappiness() {
                    return happiness;
                }

                public double getNeutral() {
                    return neutral;
                }

                public double getSadness() {
                    return sadness;
                }

                public double getSurprise() {
                    return surprise;
                }

                @Override
                public String toString() {
                    // Prints all seven scores in declaration order, for logging one face's
                    // emotions.
                    return "Emotion{anger=" + anger + ", disgust=" + disgust + ", fear=" + fear
                            + ", happiness=" + happiness + ", neutral=" + neutral
                            + ", sadness=" + sadness + ", surprise=" + surprise + "}";
                }
            }
        }
    }
}
