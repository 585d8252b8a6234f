package app.core;

/**
 * One part of {@link SceneSettings} (its layer). The first commit gives it no members.
 */
public class SceneLayer {
}
