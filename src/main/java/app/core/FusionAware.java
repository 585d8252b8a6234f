package app.core;

public interface FusionAware<T> extends SimpleQueue<T> {
    /**
     * Adds to the SimpleQueue contract one request that takes and returns an int.
     */
    int requestFusion(int i);
}
