package app.core;

/**
 * The palm points, sent as JSON in an order's special_info.
 */
public class HandPointRequest {
    private PalmInfo data;

    public HandPointRequest(PalmInfo data) {
        this.data = data;
    }
}
