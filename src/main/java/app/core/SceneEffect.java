package app.core;

/**
 * One part of {@link SceneSettings} (its effect). The first commit gives it no members.
 */
public class SceneEffect {
}
