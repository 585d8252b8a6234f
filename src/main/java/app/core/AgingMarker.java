package app.core;

/**
 * 变老的标记
 */

public interface AgingMarker {
}
