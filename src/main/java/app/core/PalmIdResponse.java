package app.core;

/**
 * Reply of the palm id call: code 0 with data.id on success.
 */
public class PalmIdResponse {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
