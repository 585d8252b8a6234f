package app.core;

/**
 * One part of {@link SceneSettings} (its header). The first commit gives it no members.
 */
public class SceneHeader {
}
