package app.core;

/**
 * The palm id, sent as JSON in an order's extend_info.
 */
public class PalmIdRequest {
    private String palm_id;

    public PalmIdRequest(String palmId) {
        this.palm_id = palmId;
    }
}
