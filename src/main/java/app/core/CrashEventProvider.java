/*
 * Supplies SceneSettings through a single getter for crash event data.
 */
package app.core;

public interface CrashEventProvider {
    SceneSettings getCrashEventData();
}
