package app.core;

/**
 * Reply of the palm polling call: code 1 means the points are ready in data.
 */
public class HandPointInfo {
    private int code;
    private PalmInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PalmInfo getData() {
        return data;
    }

    public void setData(PalmInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HandPointInfo{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }
}
