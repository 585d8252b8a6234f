package com.melrario.module_quizs;

import apptest.AppTest;

import com.google.gson.Gson;
import com.melrario.module_quizs.app.Injection;
import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.entity.NewQuestionBean;
import com.melrario.module_quizs.ui.result.QuizsResultViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The server quiz's result: the answer whose tactics range holds the score, both bounds included. */
public class QuizsScoreTest extends AppTest {
    @Test
    public void theResultIsTheAnswerWhoseRangeHoldsTheScoreElseTheFirst() {
        QuizsRepository repository = Injection.provideProtraitRepository();
        NewQuestionBean chosen = repository.getTqs();
        repository.setTqs(new Gson().fromJson("{answers: [{tactics: ['10', '20'], answerTitle: 'first'},"
                + " {tactics: ['0', '2'], answerTitle: 'low'}, {tactics: ['3'], answerTitle: 'one tactic'},"
                + " {tactics: ['3', '4'], answerTitle: 'middle'}, {tactics: ['6', '6'], answerTitle: 'six'}]}",
                NewQuestionBean.class));
        try {
            QuizsResultViewModel result = new QuizsResultViewModel(RuntimeEnvironment.getApplication(), repository);
            assertEquals("low", result.getAnswerBean(0).getAnswerTitle());    // a lower bound
            assertEquals("low", result.getAnswerBean(2).getAnswerTitle());    // an upper bound
            assertEquals("middle", result.getAnswerBean(3).getAnswerTitle()); // an answer with one tactic is passed over
            assertEquals("six", result.getAnswerBean(6).getAnswerTitle());    // a range of one score
            assertEquals("first", result.getAnswerBean(5).getAnswerTitle());  // in no range: the first answer
        } finally {
            repository.setTqs(chosen);
        }
    }
}
