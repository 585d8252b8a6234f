package com.melrario.module_quizs.entity;

import java.util.List;

/**
 * One question of a server quiz, with its picture and its options.
 */
public class NewQuestionItemBean {
    private String title;
    private String image;
    private List<Option> option;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<Option> getOption() {
        return option;
    }

    /**
     * An option: number is its 1-based place, score (as text) is added to the quiz's total when it
     * is picked.
     */
    public static class Option {
        private int number;
        private String option;
        private String score;

        public int getNumber() {
            return number;
        }

        public String getOption() {
            return option;
        }

        public String getScore() {
            return score;
        }
    }
}
