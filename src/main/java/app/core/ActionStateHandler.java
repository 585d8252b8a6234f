/*
 * Turns state-change callbacks into a single hook: handleAction runs only when the reported state
 * equals Integer.MAX_VALUE, and every other state is ignored.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class ActionStateHandler implements ActionStateListener {
    public ActionStateHandler() {
    }

    @Override
    public final void onActionStateChanged(@NonNull ActionHandle actionHandle, int state) {
        if (state == Integer.MAX_VALUE) {
            this.handleAction(actionHandle);
        }

    }

    protected abstract void handleAction(@NonNull ActionHandle actionHandle);
}
