package app.core;

/**
 * Reply of the order call; order_id names the analysis to fetch.
 */
public class OrderResponse {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
