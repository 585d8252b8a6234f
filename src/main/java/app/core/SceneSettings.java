/*
 * Holds one scene's settings: a timestamp, a header, arrays of layers, tracks and effects, and
 * metadata. All are final fields set in the constructor, and the arrays are stored exactly as
 * passed in.
 */
package app.core;

public class SceneSettings {
    public final long timestamp;
    public final SceneHeader header;
    public final SceneLayer[] layers;
    public final SceneTrack[] tracks;
    public final SceneEffect[] effects;
    public final SceneMeta meta;

    public SceneSettings(final long timestamp,
                         final SceneHeader header,
                         final SceneLayer[] layers,
                         final SceneTrack[] tracks,
                         final SceneEffect[] effects,
                         final SceneMeta meta) {
        this.timestamp = timestamp;
        this.header = header;
        this.layers = layers;
        this.tracks = tracks;
        this.effects = effects;
        this.meta = meta;
    }
}
