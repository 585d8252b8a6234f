package app.core;

/**
 * One part of {@link SceneSettings} (its header). It has no members.
 */
public class SceneHeader {
}
