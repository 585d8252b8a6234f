/*
 * Plain request body holding a business tag and a URL. Both fields stay null until they are set,
 * and toString prints them under the GetPalmIdRequestBody label.
 */
package app.core;

public class PalmIdRequestBody {

    private String business;
    private String url;

    public String getBusiness() {
        return business;
    }

    public String getUrl() {
        return url;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "GetPalmIdRequestBody{" +
                "business='" + business + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
