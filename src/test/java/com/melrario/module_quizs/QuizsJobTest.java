/*
 * Drives the quiz module end to end under Robolectric. It opens the home screen, taps the quiz
 * card, then moves from screen to screen by taking each started intent and opening it. Helpers
 * read the view pager's current tab page, the titles its RecyclerView has laid out and the tab
 * strip's labels. waitFor runs the looper while replies from QuizsServer arrive. Some tests stop
 * that server to cause load failures and always restart it on the port read from
 * AppConstants.quizsBaseUrl, inside finally, so later tests still reach it. The module's
 * singletons are reset before each test, and the default locale is restored after it.
 */
package com.melrario.module_quizs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.AppConstants;

import apptest.AppTest;

import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.VipActivity;
import com.melrario.module_quizs.app.AppViewModelFactory;
import com.melrario.module_quizs.data.QuizsRepository;
import com.melrario.module_quizs.data.source.local.LocalDataSourceImpl;
import com.melrario.module_quizs.data.source.remote.RemoteDataSourceImpl;
import com.melrario.module_quizs.ui.answer.NewQuizsAnswerActivity;
import com.melrario.module_quizs.ui.answer.QuizsAnswerActivity;
import com.melrario.module_quizs.ui.list.QuizsQuestionListActivity;
import com.melrario.module_quizs.ui.result.QuizsResultActivity;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.QuizsServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J18 from the home card: the quiz list by tab from the quiz stand-in, a server quiz answered to
 * the result its score falls in (behind the VIP page for a VIP quiz), "Next" to a local quiz and
 * its result.
 */
public class QuizsJobTest extends AppTest {
    /**
     * Read when the test instance is built, so restoreLocale can put back the default the run
     * began with after openList or a test sets US.
     */
    private final Locale locale = Locale.getDefault();

    /** The quiz module's singletons (tabs, pages kept by tab, chosen quiz) start empty, as in a new process. */
    @Before
    public void newProcess() {
        AppViewModelFactory.destroyInstance();
        QuizsRepository.destroyInstance();
        LocalDataSourceImpl.destroyInstance();
        RemoteDataSourceImpl.destroyInstance();
    }

    @After
    public void restoreLocale() {
        // Runs even when a test fails, so a changed locale never carries over to other tests.
        Locale.setDefault(locale);
    }

    /**
     * Overloads the inherited open(type, intent): it opens whichever screen of that type was
     * launched last.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return openController(type).get();
    }

    private static <T extends Activity> ActivityController<T> openController(Class<T> type) {
        Intent intent = nextStarted(type);
        // A missing launch fails with the screen's name rather than a later null pointer.
        if (intent == null) throw new AssertionError("not started: " + type.getSimpleName());
        return open(type, intent);
    }

    /**
     * Compared with List.equals, so the order and count of the first tab's titles both matter.
     */
    private static final List<String> HOROS_PAGE =
            List.of("Which star sign matches your mood?", "Your element this season", "Lucky day of the week");

    private static int port() {
        String url = AppConstants.quizsBaseUrl;
        return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.length() - 1));
    }

    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep plus idle, about five seconds of real time. The
        // final assert turns a timeout into a test failure instead of a hang.
        for (int i = 0; i < 250 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(shown.getAsBoolean());
    }

    /** Home card "quizzes" -> /quizs/Main, with the first tab's page shown. */
    private QuizsQuestionListActivity openList() throws InterruptedException {
        // Set before any screen opens, because the tests compare English titles and tab names.
        Locale.setDefault(Locale.US);
        ActivityController<MainActivity> home = open(MainActivity.class, null);
        // The card list belongs to the app module's layout, so its id comes from that module's
        // resource class.
        RecyclerView cards = home.get().findViewById(com.facial.cartoon.ai.palmistry.camera.R.id.rv_hot);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list scrolls to card 7 and idles first.
        cards.scrollToPosition(7);
        idle();
        cards.findViewHolderForAdapterPosition(7).itemView.performClick();
        idle();
        QuizsQuestionListActivity list = open(QuizsQuestionListActivity.class);
        // Tabs and pages load asynchronously, so the wait lasts until the first page shows at
        // least one title.
        waitFor(() -> titles(list).size() > 0);
        return list;
    }

    private static RecyclerView quizzes(QuizsQuestionListActivity list) {
        ViewPager pager = list.findViewById(R.id.viewpager);
        // Each step can be missing while loading: no adapter before the tabs arrive, no page yet,
        // or a page without a view. Any of these gives null, so callers keep polling.
        Fragment page = pager.getAdapter() == null ? null
                : ((FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_question);
    }

    private static List<String> titles(QuizsQuestionListActivity list) {
        List<String> titles = new ArrayList<>();
        RecyclerView quizzes = quizzes(list);
        // Reads only rows that are currently laid out, not the adapter's count, so the list
        // matches what is on screen.
        for (int i = 0; quizzes != null && i < quizzes.getChildCount(); i++) {
            TextView title = quizzes.getChildAt(i).findViewById(R.id.tv_question);
            // Rows without a tv_question, such as the error row, are skipped.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static List<String> tabs(QuizsQuestionListActivity list) {
        List<String> tabs = new ArrayList<>();
        // The tab layout's first child holds one view per tab, and each of those has a tv_title.
        ViewGroup strip = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tablayout)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(((TextView) strip.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return tabs;
    }

    private static void tapTab(QuizsQuestionListActivity list, int position) {
        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    private static void tap(RecyclerView items, int position) {
        // The position must already be bound, or the view holder lookup returns null.
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Picks the options (by position) of each question in turn and taps "next"/"check result". */
    private static void answer(Activity answer, int... options) {
        // Each option answers one question. The button then moves on, and the last press opens the
        // result.
        for (int option : options) {
            tap(answer.findViewById(R.id.rv_answer), option);
            answer.findViewById(R.id.btn_start).performClick();
            idle();
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aServerQuizIsAnsweredToTheResultItsScoreFallsIn() throws Exception {
        QuizsQuestionListActivity list = openList();
        assertEquals(List.of("Horos", "Love", "Personality", "Career"), tabs(list));
        assertEquals(HOROS_PAGE, titles(list));
        tap(quizzes(list), 0);
        NewQuizsAnswerActivity answer = open(NewQuizsAnswerActivity.class);
        // The hint is the question index, the total, two spaces, then the question text.
        assertEquals("1/3  How did you wake up today?", text(answer, R.id.tv_op_hint));
        answer(answer, 0);
        assertEquals("2/3  Pick a place for the evening", text(answer, R.id.tv_op_hint));
        answer(answer, 1, 0); // 2 + 1 + 2
        QuizsResultActivity result = open(QuizsResultActivity.class);
        assertEquals("Aries mood", text(result, R.id.tv_result_hint));
        assertTrue(shows(result, R.id.cl_result));
    }

    @Test
    public void aVipQuizShowsItsResultBehindTheVipPageUntilTheUserIsVip() throws Exception {
        tap(quizzes(openList()), 1);
        // The second quiz on the first tab is the VIP one.
        answer(open(NewQuizsAnswerActivity.class), 0, 2); // 3 + 2
        // The controller is kept so the screen can be paused and resumed around becoming VIP.
        ActivityController<QuizsResultActivity> controller = openController(QuizsResultActivity.class);
        QuizsResultActivity result = controller.get();
        assertEquals("Air", text(result, R.id.tv_result_hint));
        assertTrue(shows(result, R.id.cl_unlock));
        assertFalse(shows(result, R.id.cl_result));
        assertFalse(shows(result, R.id.btn_next));
        // Unlocking opens VipActivity and leaves the result screen in place.
        result.findViewById(R.id.btn_unlock).performClick();
        idle();
        assertEquals(VipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming plays the return from the VIP page, and on resume the screen swaps
        // the unlock panel for the result.
        controller.pause();
        becomeVip();
        controller.resume();
        idle();
        assertTrue(shows(result, R.id.cl_result));
        assertFalse(shows(result, R.id.cl_unlock));
    }

    @Test
    public void nextOpensTheLocalNumerologyQuizWhoseResultIsTheAnswerPicked() throws Exception {
        tap(quizzes(openList()), 0);
        // Answering every question with the third option leads to a result that offers "Next".
        answer(open(NewQuizsAnswerActivity.class), 2, 2, 2);
        QuizsResultActivity result = open(QuizsResultActivity.class);
        assertTrue(shows(result, R.id.btn_next));
        result.findViewById(R.id.btn_next).performClick();
        idle();
        // "Next" opens QuizsAnswerActivity, the local quiz screen, not NewQuizsAnswerActivity.
        QuizsAnswerActivity local = open(QuizsAnswerActivity.class);
        assertEquals("Which digit do you get?", text(local, R.id.tv_op_hint));
        answer(local, 1);
        QuizsResultActivity localResult = open(QuizsResultActivity.class);
        assertEquals("A home for family", text(localResult, R.id.tv_result_hint));
        assertEquals("Your home is steady and warm, made for sharing meals and stories.", text(localResult, R.id.tv_result_unlock));
        // The local quizzes send no question_isvip: their results are for VIP users.
        assertTrue(shows(localResult, R.id.cl_unlock));
    }

    @Test
    public void eachTabShowsItsOwnPageAndKeepsItWhenLeft() throws Exception {
        QuizsQuestionListActivity list = openList();
        // Tab 1 is "Love", and its page must show only its own two quizzes.
        tapTab(list, 1);
        waitFor(() -> titles(list).equals(List.of("What kind of partner suits you?", "Is love around the corner?")));
        int port = port();
        // With the server stopped, tab 0 can only show its titles if the page loaded earlier was
        // kept.
        QuizsServer.stop();
        try {
            tapTab(list, 0);
            waitFor(() -> titles(list).equals(HOROS_PAGE));
        } finally {
            // Restarted on the same port so the unchanged base URL reaches it again.
            QuizsServer.start(port);
        }
    }

    @Test
    public void theListShowsAnErrorWhenTheServiceIsDownAndRefreshLoadsIt() throws Exception {
        int port = port();
        QuizsServer.stop();
        Locale.setDefault(Locale.US);
        QuizsQuestionListActivity list;
        try {
            // Opened directly with no intent, not through the home card, while the service is
            // down.
            list = open(QuizsQuestionListActivity.class, null).get();
            waitFor(() -> shows(list, R.id.error_view));
        } finally {
            QuizsServer.start(port);
        }
        // Refresh after the restart must load both the tabs and the first page.
        list.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> titles(list).equals(HOROS_PAGE));
        assertEquals(List.of("Horos", "Love", "Personality", "Career"), tabs(list));
        assertFalse(shows(list, R.id.error_view));
    }

    /** The tab page's "could not load" view, which is tapped to retry; null when it is not shown. */
    private static View errorView(QuizsQuestionListActivity list) {
        ArrayList<View> found = new ArrayList<>();
        RecyclerView quizzes = quizzes(list);
        // The error row is found by its text rather than an id, and its parent is the view that
        // takes the tap.
        if (quizzes != null) quizzes.findViewsWithText(found, list.getString(R.string.quizs_error), View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    @Test
    public void aTabWhoseListFailedToLoadLoadsItWhenItsErrorIsTapped() throws Exception {
        QuizsQuestionListActivity list = openList();
        int port = port();
        QuizsServer.stop();
        try {
            tapTab(list, 1);
            // Tab 1 has not loaded yet, so its first request fails while the server is down.
            waitFor(() -> errorView(list) != null);
        } finally {
            QuizsServer.start(port);
        }
        errorView(list).performClick();
        waitFor(() -> titles(list).equals(List.of("What kind of partner suits you?", "Is love around the corner?")));
        // Once the retry succeeds, the error row has gone.
        assertNull(errorView(list));
    }
}
