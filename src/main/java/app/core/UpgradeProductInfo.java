/*
 * Mutable holder for one purchasable upgrade option. Price, product id and type are set by the
 * constructor, while freeDay and the selection flag start as null and false until their setters
 * are called. All values are stored as given, without validation, and toString prints every field,
 * showing null for unset strings.
 */
package app.core;

public class UpgradeProductInfo {

    private String price;
    private String productId;
    private String type;
    private String freeDay;
    private boolean isSelect;

    public UpgradeProductInfo(String price, String productId, String type) {
        this.price = price;
        this.productId = productId;
        this.type = type;
    }

    public String getFreeDay() {

        return freeDay;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFreeDay(String freeDay) {
        this.freeDay = freeDay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UpgradeProductInfo{" +
                "price='" + price + '\'' +
                ", productId='" + productId + '\'' +
                ", type='" + type + '\'' +
                ", freeDay='" + freeDay + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
