package app.core;

/**
 * One part of {@link SceneSettings} (its layer). It has no members.
 */
public class SceneLayer {
}
