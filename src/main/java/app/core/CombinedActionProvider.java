/*
 * Capture callback whose action runs the leading, middle and trailing capture actions together.
 * Each instance builds that combined action once and returns the same object on every getAction
 * call.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class CombinedActionProvider extends ActionCaptureCallback {

    private final CaptureAction action = CaptureActions.together(
            new LeadingCaptureAction(),
            new MiddleCaptureAction(),
            new TrailingCaptureAction());

    @NonNull
    @Override
    public CaptureAction getAction() {
        return action;
    }

}
