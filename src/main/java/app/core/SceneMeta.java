package app.core;

/**
 * One part of {@link SceneSettings} (its meta). The first commit gives it no members.
 */
public class SceneMeta {
}
