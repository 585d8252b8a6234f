package app.core;

import androidx.annotation.RequiresApi;

/**
 * The trailing action that {@link CombinedActionProvider} combines. It makes no request changes of
 * its own, so it is a plain {@link CaptureAction}.
 */
@RequiresApi(21)
class TrailingCaptureAction extends CaptureAction {
}
