package app.core;

/**
 * One part of {@link SceneSettings} (its effect). It has no members.
 */
public class SceneEffect {
}
