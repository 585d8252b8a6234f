/*
 * Holds an image upload response: a resource id, a thumbnail URL and a URL, each with a getter and
 * setter and null until set.
 */
package app.core;

public class UploadImgResponseBean {

    private String res_id;
    private String thumb_url;
    private String url;

    public String getRes_id() {
        return res_id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getUrl() {
        return url;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The printed name is UploadImgToServerResponseBean, and the fields print in url,
        // thumb_url, res_id order.
        return "UploadImgToServerResponseBean{" +
                "url='" + url + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", res_id='" + res_id + '\'' +
                '}';
    }
}
