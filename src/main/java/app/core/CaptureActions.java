package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Arrays;

/**
 * Builds composed {@link CaptureAction}s.
 */
@RequiresApi(21)
class CaptureActions {

    /** One action that runs the given actions together and completes when all of them have. */
    @NonNull
    static CaptureAction together(@NonNull CaptureAction... actions) {
        return new CompositeCaptureTask(Arrays.asList(actions));
    }
}
