package app.core;

import android.content.Intent;

import apptest.AppTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melrario.module_cartoon.view.activity.CartoonMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Router.init names the generated route tables to ARouter (no dex files to scan here): a path
 * opens the activity its @Route names, with the extras; a path no screen carries opens nothing.
 */
public class RouterTest extends AppTest {
    @Test
    public void pathOpensItsAnnotatedActivityWithExtras() {
        ARouter.getInstance().build("/cartoon/Main").withBoolean("IS_FILTER", true).navigation();
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CartoonMainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("IS_FILTER", false));

        assertNull(ARouter.getInstance().build("/race/Main").navigation());
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
