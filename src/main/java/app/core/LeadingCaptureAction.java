package app.core;

import androidx.annotation.RequiresApi;

/**
 * The leading action that {@link CombinedActionProvider} combines. It makes no request changes of
 * its own, so it is a plain {@link CaptureAction}.
 */
@RequiresApi(21)
class LeadingCaptureAction extends CaptureAction {
}
