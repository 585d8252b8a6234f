package app.core;

import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

/**
 * Connector paths from a line's picture on the hand to its label, in viewGroup coordinates.
 */
public interface LinePathProvider {
    Path getLifeLineConnectPathByCd(ViewGroup viewGroup, View label, View hand, boolean toLeft);

    Path getLoveLineConnectPathByCd(ViewGroup viewGroup, View label, View hand, boolean toLeft);

    Path getWisdomLineConnectPathByCd(ViewGroup viewGroup, View label, View hand, boolean toLeft);
}
