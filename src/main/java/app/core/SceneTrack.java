package app.core;

/**
 * One part of {@link SceneSettings} (its track). The first commit gives it no members.
 */
public class SceneTrack {
}
