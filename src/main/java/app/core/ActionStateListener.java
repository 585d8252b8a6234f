package app.core;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Receives state changes of an ActionHandle; limited to Lollipop and later.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public interface ActionStateListener {

    /**
     * Notifies that the state for the given action has changed.
     *
     * @param action the current action
     * @param state the state
     */
    void onActionStateChanged(@NonNull ActionHandle action, int state);
}
