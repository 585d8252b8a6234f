package app.core;

/**
 * One part of {@link SceneSettings} (its track). It has no members.
 */
public class SceneTrack {
}
