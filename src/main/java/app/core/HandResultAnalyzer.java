/*
 * Turns detected palm points into HandResultType categories. Most line classifiers compare one
 * line's span, first point minus last point, with the span between the first two palm points, then
 * bucket the absolute ratio against fixed thresholds. The angle classifier uses only the wisdom
 * line's own slope. Finger lengths are the difference between palm y[0] and the finger's y[0].
 * Every method returns a fixed default, or 0, when any object or list it needs is null or has
 * fewer than two points.
 */
package app.core;

import com.melrario.module_hand.data.HandResultType;

import java.util.List;

/**
 * 功能：手相算法解析相关
 */

public class HandResultAnalyzer {



    /**
     * Uses vertical (y) spans. Example: life line y 800 to 500 gives 300, palm y 900 to 500 gives
     * 400, ratio 0.75, so Middle. Below 0.5 is Short and above 0.8 is Long.
     */
    public static HandResultType.LifeLineLength getLifeLineLength(HandPointInfo handPointInfo) {
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getLines() == null||handPointInfo.getData().getLines().getLL() == null||handPointInfo.getData().getPalm()==null) {
            return HandResultType.LifeLineLength.Short;
        }
        List<Integer> yList = handPointInfo.getData().getLines().getLL().getY();
        List<Integer> pYList = handPointInfo.getData().getPalm().getY();
        if (yList==null || yList.size()<2 || pYList == null||pYList.size() < 2) {
            return HandResultType.LifeLineLength.Short;
        }
        // Only the two endpoints are used; intermediate points do not affect the result.
        int distanceLL = yList.get(0) - yList.get(yList.size() - 1);
        int distanceP = pYList.get(0) - pYList.get(1);

        //手掌分割线成一条直线时
        if (distanceP == 0) {
            return HandResultType.LifeLineLength.Long;
        }
        // The absolute value makes the result independent of the order in which the points are
        // listed.
        double ratio = Math.abs(distanceLL * 1f / (distanceP * 1f));
        if (ratio < 0.5) {
            return HandResultType.LifeLineLength.Short;
        } else if (ratio <= 0.8) {
            return HandResultType.LifeLineLength.Middle;
        } else {
            return HandResultType.LifeLineLength.Long;
        }
    }

    /**
     * Same scheme on horizontal (x) spans with a lower Short cutoff of 0.4. Example: love line x
     * 100 to 340 gives -240, palm x 500 to 100 gives 400, abs ratio 0.6, so Middle.
     */
    public static HandResultType.LoveLineLength getLoveLineLength(HandPointInfo handPointInfo) {
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getLines() == null||handPointInfo.getData().getLines().getAL() == null||handPointInfo.getData().getPalm()==null) {
            return HandResultType.LoveLineLength.Short;
        }
        List<Integer> xList = handPointInfo.getData().getLines().getAL().getX();
        List<Integer> pXList = handPointInfo.getData().getPalm().getX();
        if (xList==null || xList.size()<2 || pXList == null||pXList.size() < 2) {
            return HandResultType.LoveLineLength.Short;
        }
        int distanceAL = xList.get(0) - xList.get(xList.size() - 1);
        int distanceP = pXList.get(0) - pXList.get(1);

        //手掌分割线成一条直线时
        if (distanceP == 0) {
            return HandResultType.LoveLineLength.Long;
        }
        double ratio = Math.abs(distanceAL * 1f / (distanceP * 1f));
        if (ratio < 0.4) {
            return HandResultType.LoveLineLength.Short;
        } else if (ratio <= 0.8) {
            return HandResultType.LoveLineLength.Middle;
        } else {
            return HandResultType.LoveLineLength.Long;
        }
    }

    /**
     * Measures how far the love line's start lies from a palm edge, relative to the palm width. A
     * ratio up to 0.25 gives Index, up to 0.5 gives Middle, otherwise Ring.
     */
    public static HandResultType.LoveLineStart getLoveLineStart(HandPointInfo handPointInfo) {
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getLines() == null||handPointInfo.getData().getLines().getAL() == null||handPointInfo.getData().getPalm()==null) {
            return HandResultType.LoveLineStart.Index;
        }
        List<Integer> xList = handPointInfo.getData().getLines().getAL().getX();
        List<Integer> pXList = handPointInfo.getData().getPalm().getX();
        if (xList == null||xList.size() < 2 || pXList == null||pXList.size() < 2) {
            return HandResultType.LoveLineStart.Index;
        }
        boolean isLeft = handPointInfo.getData().isIsLeft();
        int distanceP = Math.abs(pXList.get(0) - pXList.get(1));

        //手掌分割线成一条竖直时，一概是食指
        if (distanceP == 0) {
            return HandResultType.LoveLineStart.Index;
        }
        int distanceAL;
        //AL左端点，左手取终点，右手取起点
        if (isLeft) {
            distanceAL = xList.get(xList.size() - 1) - pXList.get(0);
        } else {
            distanceAL = xList.get(0) - pXList.get(1);
        }
        double ratio = Math.abs(distanceAL * 1f / (distanceP * 1f));

        if (ratio <= 0.25) {
            return HandResultType.LoveLineStart.Index;
        } else if (ratio <= 0.5) {
            return HandResultType.LoveLineStart.Middle;
        } else {
            return HandResultType.LoveLineStart.Ring;
        }
    }

    /**
     * Only two outcomes: a ratio below 0.7 is Short, anything else is Long, including a zero palm
     * span.
     */
    public static HandResultType.WisdomLineLength getWisdomLineLength(HandPointInfo handPointInfo) {
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getLines() == null||handPointInfo.getData().getLines().getWL() == null||handPointInfo.getData().getPalm()==null) {
            return HandResultType.WisdomLineLength.Short;
        }
        List<Integer> xList = handPointInfo.getData().getLines().getWL().getX();
        List<Integer> pXList = handPointInfo.getData().getPalm().getX();
        if (xList==null ||xList.size()<2 || pXList == null||pXList.size() < 2) {
            return HandResultType.WisdomLineLength.Short;
        }
        int distanceWL = xList.get(0) - xList.get(xList.size() - 1);
        int distanceP = pXList.get(0) - pXList.get(1);

        //手掌分割线成一条直线时
        if (distanceP == 0) {
            return HandResultType.WisdomLineLength.Long;
        }
        double ratio = Math.abs(distanceWL * 1f / (distanceP * 1f));

        if (ratio < 0.7) {
            return HandResultType.WisdomLineLength.Short;
        }
        return HandResultType.WisdomLineLength.Long;
    }

    /**
     * 智慧线斜率不超过 tan30°（根号3/3）时为小角度
     */
    public static HandResultType.WisdomLineAngle getWisdomAngleLength(HandPointInfo handPointInfo) {
        // Uses only the wisdom line's own points; the palm is null-checked but never read.
        // Example: dx 300 and dy 150 give slope 0.5, so Small; dy 200 gives about 0.67, so Large.
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getLines() == null||handPointInfo.getData().getLines().getWL() == null||handPointInfo.getData().getPalm()==null) {
            return HandResultType.WisdomLineAngle.Small;
        }
        List<Integer> xList = handPointInfo.getData().getLines().getWL().getX();
        List<Integer> yList = handPointInfo.getData().getLines().getWL().getY();
        if (xList==null ||xList.size()<2 || yList==null || yList.size()<2 ) {
            return HandResultType.WisdomLineAngle.Small;
        }
        int distanceWL_X = xList.get(0) - xList.get(xList.size() - 1);
        int distanceWL_Y = yList.get(0) - yList.get(yList.size() - 1);

        int X=Math.abs(distanceWL_X);
        int Y=Math.abs(distanceWL_Y);
        //智慧线水平跨度为0时
        if (X==0) {
            return HandResultType.WisdomLineAngle.Small;
        }
        if (Y*1f/(X*1f)<= Math.sqrt(3)/3 ){
               return HandResultType.WisdomLineAngle.Small;
        }
        return HandResultType.WisdomLineAngle.Large;
    }

    /**
     * Ratio of index to ring length, with no absolute value. Example: 180/200 = 0.9 is Short and
     * 230/200 = 1.15 is Long. A ring length of 0, which includes missing ring data, gives Long.
     */
    public static HandResultType.IndexFingerLength getIndexFingerLength(HandPointInfo handPointInfo) {
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getFingers() == null||handPointInfo.getData().getFingers().getIndex() == null) {
            return HandResultType.IndexFingerLength.Short;
        }
        // Missing index data yields 0, so the ratio is 0 and the result is Short whenever the ring
        // length is nonzero.
        int distanceLeft = getIndexLength(handPointInfo);
        int distanceRight = getRingLength(handPointInfo);
        if (distanceRight==0){
            return HandResultType.IndexFingerLength.Long;
        }
        double ratio = (distanceLeft * 1f / (distanceRight * 1f));
        if(ratio<0.95){
              return HandResultType.IndexFingerLength.Short;
        }else if (ratio<1.05){
            return HandResultType.IndexFingerLength.Middle;
        }else {
            return HandResultType.IndexFingerLength.Long;
        }
    }

    /**
     * 算出食指的长度
     */
    public static int getIndexLength(HandPointInfo handPointInfo) {
        // At least two finger points and two palm points are required, though only the first of
        // each is read. A return of 0 cannot be told apart from a real zero distance.
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getFingers() == null||
                handPointInfo.getData().getFingers().getIndex() == null ||handPointInfo.getData().getPalm()==null) {
            return 0;
        }
        List<Integer> fYList = handPointInfo.getData().getFingers().getIndex().getY();
        List<Integer> pYList = handPointInfo.getData().getPalm().getY();
        if (fYList==null || fYList.size()<2||
                pYList== null ||pYList.size() < 2) {
            return 0;
        }

        // Positive when the fingertip's y is smaller than palm y[0].
        int distanceLeft = pYList.get(0) - fYList.get(0);
        return distanceLeft;
    }

    /**
     * 算出无名指的长度
     */
    public static int getRingLength(HandPointInfo handPointInfo) {
        // Same rules as the index length, applied to the ring finger points.
        if (handPointInfo == null || handPointInfo.getData() == null || handPointInfo.getData().getFingers() == null ||
                handPointInfo.getData().getFingers().getRing() == null  ||handPointInfo.getData().getPalm()==null) {
            return 0;
        }
        List<Integer> rigngYList = handPointInfo.getData().getFingers().getRing().getY();
        List<Integer> pYList = handPointInfo.getData().getPalm().getY();
        if (rigngYList ==null ||rigngYList.size()<2||
                pYList== null || pYList.size()<2) {
            return 0;
        }

        int distanceRight = pYList.get(0) - rigngYList.get(0);
        return distanceRight;
    }

    /**
     * 算出小指的长度
     */
    public static int getLittleLength(HandPointInfo handPointInfo) {
        // Same rules as the index length, applied to the little finger points.
        if (handPointInfo == null || handPointInfo.getData() == null ||handPointInfo.getData().getFingers() == null||
                handPointInfo.getData().getFingers().getLittle() == null  ||handPointInfo.getData().getPalm()==null) {
            return 0;
        }
        List<Integer> littleYList = handPointInfo.getData().getFingers().getLittle().getY();
        List<Integer> pYList = handPointInfo.getData().getPalm().getY();
        if (littleYList ==null ||littleYList.size()<2||
                pYList== null || pYList.size()<2) {
            return 0;
        }

        int distanceRight = pYList.get(0) - littleYList.get(0);
        return distanceRight;
    }

    /**
     * 算出中指的长度
     */
    public static int getMiddleLength(HandPointInfo handPointInfo) {
        // Same rules as the index length, applied to the middle finger points.
        if (handPointInfo == null || handPointInfo.getData() == null|| handPointInfo.getData().getFingers() == null||
                handPointInfo.getData().getFingers().getMiddle() == null  ||handPointInfo.getData().getPalm()==null){
            return 0;
        }

        List<Integer> middleYList = handPointInfo.getData().getFingers().getMiddle().getY();
        List<Integer> pYList = handPointInfo.getData().getPalm().getY();

        if (middleYList ==null||middleYList.size()<2 ||
                pYList== null || pYList.size()<2) {
            return 0;
        }
        int distanceRight = pYList.get(0) - middleYList.get(0);
        return distanceRight;
    }
}
