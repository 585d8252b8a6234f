/*
 * Parses JSON shaped like the palm service's answer into HandPointInfo with Gson, then checks each
 * HandResultAnalyzer rule a pixel either side of its bounds. Every case is built from strings:
 * hand wraps the data, line adds one named line, left and right place a heart line, and fingers
 * sets two finger tips.
 */
package app.core;

import apptest.AppTest;

import com.google.gson.Gson;
import com.melrario.module_hand.data.HandResultType.IndexFingerLength;
import com.melrario.module_hand.data.HandResultType.LifeLineLength;
import com.melrario.module_hand.data.HandResultType.LoveLineLength;
import com.melrario.module_hand.data.HandResultType.LoveLineStart;
import com.melrario.module_hand.data.HandResultType.WisdomLineAngle;
import com.melrario.module_hand.data.HandResultType.WisdomLineLength;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The palm reading's rules over the palm service's points (read from its JSON as the scan reads
 * them): line lengths as shares of the palm, where the heart line ends, the head line's angle and
 * the finger lengths. The palm is 200 wide (x 300 to 100) and 300 tall (y 400 to 100). The rules
 * compare float ratios with double bounds, so the cases stay a pixel off the bounds that a float
 * does not hold exactly (0.7, 0.8, 0.95, 1.05).
 */
public class HandResultAnalyzerTest extends AppTest {
    /**
     * Palm point 0 is (300, 400) and point 1 is (100, 100); the rules measure against these.
     */
    private static final String PALM = "\"palm\":{\"x\":[300,100],\"y\":[400,100]}";

    /**
     * The callers' fragments are spliced in as raw JSON, so they must be valid members of the data
     * object.
     */
    private static HandPointInfo hand(String data) {
        return new Gson().fromJson("{\"code\":1,\"data\":{" + data + "}}", HandPointInfo.class);
    }

    /**
     * The JSON keeps x values together and y values together, so x0 and x1 land in x, and y0 and
     * y1 in y.
     */
    private static HandPointInfo line(String name, int x0, int y0, int x1, int y1) {
        return hand(PALM + ",\"lines\":{\"" + name + "\":{\"x\":[" + x0 + "," + x1 + "],\"y\":[" + y0 + "," + y1 + "]}}");
    }

    @Test
    public void lineLengthsAreTheirShareOfThePalm() {
        // The life line runs along y against the height of 300: 149 is Short, 150 (half) Middle,
        // 239 Middle and 241 Long, either side of 240 (0.8).
        assertEquals(LifeLineLength.Short, HandResultAnalyzer.getLifeLineLength(line("LL", 0, 100, 0, 249)));
        assertEquals(LifeLineLength.Middle, HandResultAnalyzer.getLifeLineLength(line("LL", 0, 100, 0, 250)));
        assertEquals(LifeLineLength.Middle, HandResultAnalyzer.getLifeLineLength(line("LL", 0, 100, 0, 339)));
        assertEquals(LifeLineLength.Long, HandResultAnalyzer.getLifeLineLength(line("LL", 0, 100, 0, 341)));

        // The heart line runs along x against the width of 200: 79 Short, 80 (0.4) Middle, 159
        // Middle, 161 Long around 160 (0.8); 279 to 200 and 100 to 259 show that point order does
        // not matter.
        assertEquals(LoveLineLength.Short, HandResultAnalyzer.getLoveLineLength(line("AL", 279, 0, 200, 0)));
        assertEquals(LoveLineLength.Middle, HandResultAnalyzer.getLoveLineLength(line("AL", 280, 0, 200, 0)));
        assertEquals(LoveLineLength.Middle, HandResultAnalyzer.getLoveLineLength(line("AL", 100, 0, 259, 0)));
        assertEquals(LoveLineLength.Long, HandResultAnalyzer.getLoveLineLength(line("AL", 100, 0, 261, 0)));

        // The head line has one bound: 139 Short, 141 Long, around 140, which is 0.7 of 200.
        assertEquals(WisdomLineLength.Short, HandResultAnalyzer.getWisdomLineLength(line("WL", 100, 0, 239, 0)));
        assertEquals(WisdomLineLength.Long, HandResultAnalyzer.getWisdomLineLength(line("WL", 100, 0, 241, 0)));

        // A palm of no height or width reads as long lines; no line at all as short ones.
        HandPointInfo flat = hand("\"palm\":{\"x\":[100,100],\"y\":[100,100]},\"lines\":{\"LL\":{\"x\":[0,0],\"y\":[0,10]},"
                + "\"AL\":{\"x\":[0,10],\"y\":[0,0]},\"WL\":{\"x\":[0,10],\"y\":[0,0]}}");
        assertEquals(LifeLineLength.Long, HandResultAnalyzer.getLifeLineLength(flat));
        assertEquals(LoveLineLength.Long, HandResultAnalyzer.getLoveLineLength(flat));
        assertEquals(WisdomLineLength.Long, HandResultAnalyzer.getWisdomLineLength(flat));
        // With no lines key at all, the angle also reads Small and the heart line start Index.
        HandPointInfo none = hand(PALM);
        assertEquals(LifeLineLength.Short, HandResultAnalyzer.getLifeLineLength(none));
        assertEquals(LoveLineLength.Short, HandResultAnalyzer.getLoveLineLength(none));
        assertEquals(WisdomLineLength.Short, HandResultAnalyzer.getWisdomLineLength(none));
        assertEquals(WisdomLineAngle.Small, HandResultAnalyzer.getWisdomAngleLength(none));
        assertEquals(LoveLineStart.Index, HandResultAnalyzer.getLoveLineStart(none));
    }

    @Test
    public void heartLineEndIsMeasuredFromTheLittleFingersEdgeOfEitherHand() {
        // A left hand's line ends at its last point, measured from palm point 0 (x 300).
        assertEquals(LoveLineStart.Index, HandResultAnalyzer.getLoveLineStart(left(250)));
        // The distance is 300 minus the end: 50 stays Index, 51 is Middle, 100 stays Middle, 101
        // is Ring; the bounds are a quarter and a half of the width, each inclusive.
        assertEquals(LoveLineStart.Middle, HandResultAnalyzer.getLoveLineStart(left(249)));
        assertEquals(LoveLineStart.Middle, HandResultAnalyzer.getLoveLineStart(left(200)));
        assertEquals(LoveLineStart.Ring, HandResultAnalyzer.getLoveLineStart(left(199)));
        // A right hand's at its first point, measured from palm point 1 (x 100).
        assertEquals(LoveLineStart.Index, HandResultAnalyzer.getLoveLineStart(right(150)));
        // Here the distance is the start minus 100: 50 Index, 100 Middle, 101 Ring, the same
        // bounds as the left hand.
        assertEquals(LoveLineStart.Middle, HandResultAnalyzer.getLoveLineStart(right(200)));
        assertEquals(LoveLineStart.Ring, HandResultAnalyzer.getLoveLineStart(right(201)));
    }

    private static HandPointInfo left(int end) {
        return hand("\"isLeft\":true," + PALM + ",\"lines\":{\"AL\":{\"x\":[120," + end + "],\"y\":[0,0]}}");
    }

    private static HandPointInfo right(int start) {
        return hand("\"isLeft\":false," + PALM + ",\"lines\":{\"AL\":{\"x\":[" + start + ",280],\"y\":[0,0]}}");
    }

    @Test
    public void headLineIsSmallAngledUpToThirtyDegrees() {
        // Over a run of 100, a rise of 57 is about 29.7 degrees and Small, 58 about 30.1 and
        // Large.
        assertEquals(WisdomLineAngle.Small, HandResultAnalyzer.getWisdomAngleLength(line("WL", 100, 200, 200, 257)));
        assertEquals(WisdomLineAngle.Large, HandResultAnalyzer.getWisdomAngleLength(line("WL", 100, 200, 200, 258)));
        // A vertical head line, with no run and a rise of 100, also reads Small.
        assertEquals(WisdomLineAngle.Small, HandResultAnalyzer.getWisdomAngleLength(line("WL", 100, 200, 100, 300)));
    }

    @Test
    public void indexFingerLengthIsMeasuredAgainstTheRingFinger() {
        // Finger lengths run from the palm's first y (400) to the finger's first point.
        assertEquals(IndexFingerLength.Short, HandResultAnalyzer.getIndexFingerLength(fingers(211, 200)));
        assertEquals(IndexFingerLength.Middle, HandResultAnalyzer.getIndexFingerLength(fingers(209, 200)));
        assertEquals(IndexFingerLength.Middle, HandResultAnalyzer.getIndexFingerLength(fingers(191, 200)));
        assertEquals(IndexFingerLength.Long, HandResultAnalyzer.getIndexFingerLength(fingers(189, 200)));
        // An index of 100 with no ring finger reads Long.
        assertEquals(IndexFingerLength.Long, HandResultAnalyzer.getIndexFingerLength(
                hand(PALM + ",\"fingers\":{\"index\":{\"x\":[0,0],\"y\":[300,400]}}")));
    }

    private static HandPointInfo fingers(int indexTip, int ringTip) {
        return hand(PALM + ",\"fingers\":{\"index\":{\"x\":[0,0],\"y\":[" + indexTip + ",400]},"
                + "\"ring\":{\"x\":[0,0],\"y\":[" + ringTip + ",400]}}");
    }

    @Test
    public void eachFingerIsMeasuredByItsOwnPoints() {
        HandPointInfo noIndex = hand(PALM + ",\"fingers\":{\"middle\":{\"x\":[0,0],\"y\":[150,400]},"
                + "\"ring\":{\"x\":[0,0],\"y\":[170,400]},\"little\":{\"x\":[0,0],\"y\":[250,400]}}");
        // The missing index measures 0, while the others keep their own: middle 400 minus 150 is
        // 250, ring 230, little 150.
        assertEquals(0, HandResultAnalyzer.getIndexLength(noIndex));
        assertEquals(250, HandResultAnalyzer.getMiddleLength(noIndex));
        assertEquals(230, HandResultAnalyzer.getRingLength(noIndex));
        assertEquals(150, HandResultAnalyzer.getLittleLength(noIndex));

        // The three absent fingers measure 0 rather than borrowing the index's points.
        HandPointInfo indexOnly = hand(PALM + ",\"fingers\":{\"index\":{\"x\":[0,0],\"y\":[200,400]}}");
        assertEquals(200, HandResultAnalyzer.getIndexLength(indexOnly));
        assertEquals(0, HandResultAnalyzer.getMiddleLength(indexOnly));
        assertEquals(0, HandResultAnalyzer.getRingLength(indexOnly));
        assertEquals(0, HandResultAnalyzer.getLittleLength(indexOnly));
    }
}
