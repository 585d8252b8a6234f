/*
 * Holds one analysis result as a tree of plain mutable beans, with a String palm beside eight
 * nested bean types, and performs no logic beyond storing and returning values. Data enters
 * through the no-argument constructors and setters and leaves through the getters; nothing is
 * validated, copied or derived on the way. Reference fields start as null and int fields start as
 * 0 until a setter runs, so a caller cannot tell an absent number from a real zero. The toString
 * methods build a readable dump of the whole tree by concatenating each child's own toString.
 */
package app.core;

import java.util.List;

/**
 * Top-level holder for nine independent fields; none depends on another, so they may be set in any
 * order or left unset.
 */
public class AnalyzeResultResponseBody {

    /**
     * Null until setUser_info is called; callers reading nested values such as
     * getUser_info().getName() must check for null first.
     */
    private UserInfoBean user_info;
    /**
     * Stored verbatim as a String with no format check; toString wraps it in single quotes, so a
     * null prints as 'null'.
     */
    private String palm;
    /**
     * Each of these eight references is owned by whoever calls the setter, since the setter keeps
     * the very object passed in rather than a copy.
     */
    private ShouXiangBean shou_xiang;
    private PingFenBean ping_fen;
    private ZhiXiangBean zhi_xiang;
    private ZhangWenLeiXingBean zhang_wen_lei_xing;
    private ZhangWenBean zhang_wen;
    private ScoreBean score;
    private TagBean tag;

    /**
     * Getters hand back the stored reference itself, so mutating a returned bean changes the one
     * held here.
     */
    public String getPalm() {
        return palm;
    }

    public PingFenBean getPing_fen() {
        return ping_fen;
    }

    public ScoreBean getScore() {
        return score;
    }

    public ShouXiangBean getShou_xiang() {
        return shou_xiang;
    }

    public TagBean getTag() {
        return tag;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public ZhangWenBean getZhang_wen() {
        return zhang_wen;
    }

    public ZhangWenLeiXingBean getZhang_wen_lei_xing() {
        return zhang_wen_lei_xing;
    }

    public ZhiXiangBean getZhi_xiang() {
        return zhi_xiang;
    }

    /**
     * Setters assign without checks; passing null simply clears the field back to its initial
     * state.
     */
    public void setPalm(String palm) {
        this.palm = palm;
    }

    public void setPing_fen(PingFenBean ping_fen) {
        this.ping_fen = ping_fen;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public void setShou_xiang(ShouXiangBean shou_xiang) {
        this.shou_xiang = shou_xiang;
    }

    public void setTag(TagBean tag) {
        this.tag = tag;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public void setZhang_wen(ZhangWenBean zhang_wen) {
        this.zhang_wen = zhang_wen;
    }

    public void setZhang_wen_lei_xing(ZhangWenLeiXingBean zhang_wen_lei_xing) {
        this.zhang_wen_lei_xing = zhang_wen_lei_xing;
    }

    public void setZhi_xiang(ZhiXiangBean zhi_xiang) {
        this.zhi_xiang = zhi_xiang;
    }

    @Override
    public String toString() {
        // The label is the literal text GetAnalyzeResultResponseBody, not the class name, so log
        // searches must use that string. Children print through their own toString; zhi_xiang and
        // zhang_wen use classes with no override and so print as class name plus hash code.
        return "GetAnalyzeResultResponseBody{" +
            "user_info=" + user_info +
            ", palm='" + palm + '\'' +
            ", shou_xiang=" + shou_xiang +
            ", ping_fen=" + ping_fen +
            ", zhi_xiang=" + zhi_xiang +
            ", zhang_wen_lei_xing=" + zhang_wen_lei_xing +
            ", zhang_wen=" + zhang_wen +
            ", score=" + score +
            ", tag=" + tag +
            '}';
    }

    /**
     * Groups the name, ucode and direct values into one object that the outer bean stores as
     * user_info.
     */
    public static class UserInfoBean {

        private String name;
        private String ucode;
        /**
         * A primitive int, so an instance that never had setDirect called reports 0 rather than
         * null.
         */
        private int direct;

        public int getDirect() {
            return direct;
        }

        public String getName() {
            return name;
        }

        public String getUcode() {
            return ucode;
        }

        public void setDirect(int direct) {
            this.direct = direct;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUcode(String ucode) {
            this.ucode = ucode;
        }

        @Override
        public String toString() {
            // Strings are wrapped in literal quotes, so name "Li" with direct 2 prints as
            // name='Li', ucode='null', direct=2 when ucode is unset.
            return "UserInfoBean{" +
                "name='" + name + '\'' +
                ", ucode='" + ucode + '\'' +
                ", direct=" + direct +
                '}';
        }
    }

    /**
     * Carries a title, a tag, an intro and two lists; all five start null.
     */
    public static class ShouXiangBean {

        private String title;
        private String tag;
        private String intro;
        /**
         * Elements are typed as String, but the list itself is stored and returned by reference,
         * so edits through getDec show up here.
         */
        private List<String> dec;
        /**
         * Declared with a wildcard, so callers can read elements only as Object and cannot add
         * anything but null through this type.
         */
        private List<?> sub_dec;

        /**
         * Returns the same list instance held by the bean, or null if setDec was never called.
         */
        public List<String> getDec() {
            return dec;
        }

        public String getIntro() {
            return intro;
        }

        public List<?> getSub_dec() {
            return sub_dec;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setDec(List<String> dec) {
            this.dec = dec;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setSub_dec(List<?> sub_dec) {
            this.sub_dec = sub_dec;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Lists print through their own toString, so a dec of two strings a and b appears as
            // [a, b] and a null list as null.
            return "ShouXiangBean{" +
                "title='" + title + '\'' +
                ", tag='" + tag + '\'' +
                ", intro='" + intro + '\'' +
                ", dec=" + dec +
                ", sub_dec=" + sub_dec +
                '}';
        }
    }

    /**
     * Holds five independent int scores with no range check and no total; callers compute anything
     * combined themselves.
     */
    public static class PingFenBean {

        /**
         * The field names keep their capital letters and underscores as written, and the accessors
         * mirror them, as in getLL_Score.
         */
        private int LL_Score;
        private int WL_Score;
        private int AL_Score;
        private int BL_Score;
        /**
         * Also defaults to 0, like the four scores above it.
         */
        private int fingerScore;

        public int getAL_Score() {
            return AL_Score;
        }

        public int getBL_Score() {
            return BL_Score;
        }

        public int getFingerScore() {
            return fingerScore;
        }

        public int getLL_Score() {
            return LL_Score;
        }

        public int getWL_Score() {
            return WL_Score;
        }

        public void setAL_Score(int AL_Score) {
            this.AL_Score = AL_Score;
        }

        public void setBL_Score(int BL_Score) {
            this.BL_Score = BL_Score;
        }

        public void setFingerScore(int fingerScore) {
            this.fingerScore = fingerScore;
        }

        public void setLL_Score(int LL_Score) {
            this.LL_Score = LL_Score;
        }

        public void setWL_Score(int WL_Score) {
            this.WL_Score = WL_Score;
        }

        @Override
        public String toString() {
            // Prints the five ints in declaration order; a fresh instance prints LL_Score=0,
            // WL_Score=0, AL_Score=0, BL_Score=0, fingerScore=0.
            return "PingFenBean{" +
                "LL_Score=" + LL_Score +
                ", WL_Score=" + WL_Score +
                ", AL_Score=" + AL_Score +
                ", BL_Score=" + BL_Score +
                ", fingerScore=" + fingerScore +
                '}';
        }
    }

    /**
     * Pairs a title with an untyped list and defines no toString, so printing it yields the
     * default class name and hash code.
     */
    public static class ZhiXiangBean {

        private String title;
        /**
         * Elements may be of any type; code reading them has to test or cast each one.
         */
        private List<Object> dec;

        public List<Object> getDec() {
            return dec;
        }

        public String getTitle() {
            return title;
        }

        public void setDec(List<Object> dec) {
            this.dec = dec;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds a single title string and nothing else.
     */
    public static class ZhangWenLeiXingBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // A null title prints as title='null' because the quotes are literal text.
            return "ZhangWenLeiXingBean{" +
                "title='" + title + '\'' +
                '}';
        }
    }

    /**
     * Same shape as ZhiXiangBean, a title plus a List of Object, and likewise inherits the default
     * toString.
     */
    public static class ZhangWenBean {

        private String title;
        /**
         * Returned by reference from getDec; callers that modify it alter this bean's data.
         */
        private List<Object> dec;

        public List<Object> getDec() {
            return dec;
        }

        public String getTitle() {
            return title;
        }

        public void setDec(List<Object> dec) {
            this.dec = dec;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Combines a numeric score with two text fields; the level string is not derived from the
     * score anywhere in this class.
     */
    public static class ScoreBean {

        private String title;
        /**
         * Primitive int defaulting to 0; no bounds are enforced by the setter.
         */
        private int score;
        private String level;

        public String getLevel() {
            return level;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // For title "T", score 80 and level unset, this returns ScoreBean{title='T', score=80,
            // level='null'}.
            return "ScoreBean{" +
                "title='" + title + '\'' +
                ", score=" + score +
                ", level='" + level + '\'' +
                '}';
        }
    }

    /**
     * Wraps a title and one DecBean that carries the per-category score and tag pairs.
     */
    public static class TagBean {

        private String title;
        /**
         * Null until setDec is called, so getTag().getDec() chains need a null check at each step.
         */
        private DecBean dec;

        public DecBean getDec() {
            return dec;
        }

        public String getTitle() {
            return title;
        }

        public void setDec(DecBean dec) {
            this.dec = dec;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // The nested dec prints through DecBean's own toString, which expands all eleven of
            // its entries.
            return "TagBean{" +
                "title='" + title + '\'' +
                ", dec=" + dec +
                '}';
        }

        /**
         * Holds eleven references, one per category, each to its own small class with an int score
         * and a String tag.
         */
        public static class DecBean {

            /**
             * Each of these eleven fields starts null and is set independently; any subset may be
             * present.
             */
            private IndexMiddleBean indexMiddle;
            private MiddleBean middle;
            private RingMiddleBean ringMiddle;
            private RingIndexBean ringIndex;
            private LittleRingBean littleRing;
            private HunYinBean hunYin;
            private ZhiHuiBean zhiHui;
            private ShiYeBean shiYe;
            private ShengMingBean shengMing;
            private GanQingBean ganQing;
            private ZhangWenItem zhangWen;

            public GanQingBean getGanQing() {
                return ganQing;
            }

            public HunYinBean getHunYin() {
                return hunYin;
            }

            public IndexMiddleBean getIndexMiddle() {
                return indexMiddle;
            }

            public LittleRingBean getLittleRing() {
                return littleRing;
            }

            public MiddleBean getMiddle() {
                return middle;
            }

            public RingIndexBean getRingIndex() {
                return ringIndex;
            }

            public RingMiddleBean getRingMiddle() {
                return ringMiddle;
            }

            public ShengMingBean getShengMing() {
                return shengMing;
            }

            public ShiYeBean getShiYe() {
                return shiYe;
            }

            public ZhangWenItem getZhangWen() {
                return zhangWen;
            }

            public ZhiHuiBean getZhiHui() {
                return zhiHui;
            }

            public void setGanQing(GanQingBean ganQing) {
                this.ganQing = ganQing;
            }

            public void setHunYin(HunYinBean hunYin) {
                this.hunYin = hunYin;
            }

            public void setIndexMiddle(IndexMiddleBean indexMiddle) {
                this.indexMiddle = indexMiddle;
            }

            public void setLittleRing(LittleRingBean littleRing) {
                this.littleRing = littleRing;
            }

            public void setMiddle(MiddleBean middle) {
                this.middle = middle;
            }

            public void setRingIndex(RingIndexBean ringIndex) {
                this.ringIndex = ringIndex;
            }

            public void setRingMiddle(RingMiddleBean ringMiddle) {
                this.ringMiddle = ringMiddle;
            }

            public void setShengMing(ShengMingBean shengMing) {
                this.shengMing = shengMing;
            }

            public void setShiYe(ShiYeBean shiYe) {
                this.shiYe = shiYe;
            }

            public void setZhangWen(ZhangWenItem zhangWen) {
                this.zhangWen = zhangWen;
            }

            public void setZhiHui(ZhiHuiBean zhiHui) {
                this.zhiHui = zhiHui;
            }

            @Override
            public String toString() {
                // The label is the literal text DecBeanXX. zhangWen prints as class name plus hash
                // code because ZhangWenItem has no toString, while the other ten entries print
                // their score and tag.
                return "DecBeanXX{" +
                    "indexMiddle=" + indexMiddle +
                    ", middle=" + middle +
                    ", ringMiddle=" + ringMiddle +
                    ", ringIndex=" + ringIndex +
                    ", littleRing=" + littleRing +
                    ", hunYin=" + hunYin +
                    ", zhiHui=" + zhiHui +
                    ", shiYe=" + shiYe +
                    ", shengMing=" + shengMing +
                    ", ganQing=" + ganQing +
                    ", zhangWen=" + zhangWen +
                    '}';
            }

            /**
             * 掌纹
             */
            public static class ZhangWenItem {

                /**
                 * Defaults to 0 when unset, as in the ten sibling classes below.
                 */
                private int score;
                private String tag;

                /**
                 * ZhangWenItem has the same two fields and accessors as its siblings but no
                 * toString override.
                 */
                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }
            }

            /**
             * 感情
             */
            public static class GanQingBean {

                /**
                 * The score and tag pair here is independent of the others; nothing links it to
                 * PingFenBean or ScoreBean values.
                 */
                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    // With score 70 and tag "x" this prints GanQingBean{score=70, tag='x'}.
                    return "GanQingBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * 生命
             */
            public static class ShengMingBean {

                /**
                 * Same int score and String tag layout as GanQingBean.
                 */
                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "ShengMingBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * 事业
             */
            public static class ShiYeBean {

                /**
                 * Same int score and String tag layout as GanQingBean.
                 */
                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "ShiYeBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * 智慧
             */
            public static class ZhiHuiBean {

                /**
                 * Same int score and String tag layout as GanQingBean.
                 */
                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "ZhiHuiBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * 婚姻
             */
            public static class HunYinBean {

                /**
                 * Same int score and String tag layout as GanQingBean.
                 */
                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "HunYinBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * One of five finger-pair classes that follow, each holding one score and one tag.
             */
            public static class LittleRingBean {

                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    // An unset instance prints LittleRingBean{score=0, tag='null'}.
                    return "LittleRingBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * Same two fields as LittleRingBean; stored in DecBean as ringIndex.
             */
            public static class RingIndexBean {

                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "RingIndexBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * Same two fields as LittleRingBean; stored in DecBean as ringMiddle.
             */
            public static class RingMiddleBean {

                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "RingMiddleBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * Same two fields as LittleRingBean; stored in DecBean as middle.
             */
            public static class MiddleBean {

                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    return "MiddleBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }

            /**
             * Same two fields as LittleRingBean; stored in DecBean as indexMiddle.
             */
            public static class IndexMiddleBean {

                private int score;
                private String tag;

                public int getScore() {
                    return score;
                }

                public String getTag() {
                    return tag;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public String toString() {
                    // The tag is quoted literally, so an empty string prints as tag='' and a null
                    // as tag='null'.
                    return "IndexMiddleBean{" +
                        "score=" + score +
                        ", tag='" + tag + '\'' +
                        '}';
                }
            }
        }
    }
}
