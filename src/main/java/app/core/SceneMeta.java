package app.core;

/**
 * One part of {@link SceneSettings} (its meta). It has no members.
 */
public class SceneMeta {
}
