package app.core;

/**
 * Number of a VIP product in the statistics events: its place among the products the app sells,
 * -1 for any other id.
 */
public class ProductIndexUtil {

    private static final String[] PRODUCT_IDS = {"month", "year_low", "year", "halfyear"};

    public static int getProductIndex(String productId) {
        for (int i = 0; i < PRODUCT_IDS.length; i++) {
            if (PRODUCT_IDS[i].equals(productId)) {
                return i;
            }
        }
        return -1;
    }
}
