package app.core;

import androidx.annotation.RequiresApi;

/**
 * The trailing action that {@link CombinedActionProvider} combines. The first commit names it and gives it
 * no request changes of its own, so it is a plain {@link CaptureAction}.
 */
@RequiresApi(21)
class TrailingCaptureAction extends CaptureAction {
}
