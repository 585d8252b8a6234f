/*
 * Plain data holder for one sign's profile: fourteen text fields, from Horoscope and Date through
 * Love and Career, each with a getter and setter, and a toString that prints every field. All
 * fields are strings, so numeric-looking values such as Number are stored and returned as text.
 */
package com.melrario.module_star.data.bean;

public class StarInfoBean {
    /**
     * Capitalized field names differ from the lowercase setter parameters, so assignments such as
     * Career = career need no this qualifier.
     */
    private String Horoscope;
    /**
     * Holds text as set; it is not parsed into a date here.
     */
    private String Date;
    private String Symbol;
    private String Element;
    private String NaturalHouse;
    private String Ruler;
    private String Quality;
    private String Metal;
    private String Number;
    private String Colors;
    private String KeyWords;
    private String Meanings;
    private String Love;
    private String Career;
    /**
     * Leaves every field null until its setter runs.
     */
    public StarInfoBean(){

    }
    public String getCareer() {
        return Career;
    }

    public String getColors() {
        return Colors;
    }

    public String getDate() {
        return Date;
    }

    public String getElement() {
        return Element;
    }

    public String getHoroscope() {
        return Horoscope;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public String getLove() {
        return Love;
    }

    public String getMeanings() {
        return Meanings;
    }

    public String getMetal() {
        return Metal;
    }

    public String getNaturalHouse() {
        return NaturalHouse;
    }

    public String getNumber() {
        return Number;
    }

    public String getQuality() {
        return Quality;
    }

    public String getRuler() {
        return Ruler;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setCareer(String career) {
        Career = career;
    }

    public void setColors(String colors) {
        Colors = colors;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setElement(String element) {
        Element = element;
    }

    public void setHoroscope(String horoscope) {
        Horoscope = horoscope;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }

    public void setLove(String love) {
        Love = love;
    }

    public void setMeanings(String meanings) {
        Meanings = meanings;
    }

    public void setMetal(String metal) {
        Metal = metal;
    }

    public void setNaturalHouse(String naturalHouse) {
        NaturalHouse = naturalHouse;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }

    public void setRuler(String ruler) {
        Ruler = ruler;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, each between single quotes, so a null field shows as
        // 'null'.
        return "StarInfoBean{" +
                "Horoscope='" + Horoscope + '\'' +
                ", Date='" + Date + '\'' +
                ", Symbol='" + Symbol + '\'' +
                ", Element='" + Element + '\'' +
                ", NaturalHouse='" + NaturalHouse + '\'' +
                ", Ruler='" + Ruler + '\'' +
                ", Quality='" + Quality + '\'' +
                ", Metal='" + Metal + '\'' +
                ", Number='" + Number + '\'' +
                ", Colors='" + Colors + '\'' +
                ", KeyWords='" + KeyWords + '\'' +
                ", Meanings='" + Meanings + '\'' +
                ", Love='" + Love + '\'' +
                ", Career='" + Career + '\'' +
                '}';
    }
}
