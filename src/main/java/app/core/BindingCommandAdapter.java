package app.core;

import android.os.SystemClock;
import android.view.View;

/**
 * The click binding the *BindingImpl classes call: a click on the view runs the command.
 */
public final class BindingCommandAdapter {
    /**
     * Clicks closer together than this count once when isThrottleFirst is set.
     */
    private static final long THROTTLE_MS = 1000;

    private BindingCommandAdapter() {
    }

    /**
     * A null command leaves the view without a click action.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -THROTTLE_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastClick < THROTTLE_MS) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }
}
