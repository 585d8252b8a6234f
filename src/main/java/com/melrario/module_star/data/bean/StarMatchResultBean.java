/*
 * Holds one compatibility result: a name plus three score-and-analysis pairs for overall, love and
 * value, each exposed through a getter and setter and printed by toString.
 */
package com.melrario.module_star.data.bean;

public class StarMatchResultBean {
    /**
     * Nothing here checks the name for null or for duplicates across a list.
     */
    private String name;
    /**
     * Scores are ints that start at 0 when no setter has run, so an unset score reads the same as
     * a real 0.
     */
    private int overallScore;
    /**
     * Each analysis string pairs with the score declared just before it.
     */
    private String overallAnalysis;
    private int loveScore;
    private String loveAnalysis;
    private int valueScore;
    private String valueAnalysis;

    public String getLoveAnalysis() {
        return loveAnalysis;
    }

    public int getLoveScore() {
        return loveScore;
    }

    public String getName() {
        return name;
    }

    public String getOverallAnalysis() {
        return overallAnalysis;
    }

    public int getOverallScore() {
        return overallScore;
    }

    public String getValueAnalysis() {
        return valueAnalysis;
    }

    public int getValueScore() {
        return valueScore;
    }

    public void setLoveAnalysis(String loveAnalysis) {
        this.loveAnalysis = loveAnalysis;
    }

    public void setLoveScore(int loveScore) {
        this.loveScore = loveScore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverallAnalysis(String overallAnalysis) {
        this.overallAnalysis = overallAnalysis;
    }

    public void setOverallScore(int overallScore) {
        this.overallScore = overallScore;
    }

    public void setValueAnalysis(String valueAnalysis) {
        this.valueAnalysis = valueAnalysis;
    }

    public void setValueScore(int valueScore) {
        this.valueScore = valueScore;
    }

    @Override
    public String toString() {
        // Strings are quoted and ints printed bare, in declaration order.
        return "StarMatchResultBean{" +
                "name='" + name + '\'' +
                ", overallScore=" + overallScore +
                ", overallAnalysis='" + overallAnalysis + '\'' +
                ", loveScore=" + loveScore +
                ", loveAnalysis='" + loveAnalysis + '\'' +
                ", valueScore=" + valueScore +
                ", valueAnalysis='" + valueAnalysis + '\'' +
                '}';
    }
}
