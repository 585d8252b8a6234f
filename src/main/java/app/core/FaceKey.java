package app.core;

/**
 * The face service's key pair, as its key server answers: {"apiKey": .., "apiSecret": ..}.
 */
public class FaceKey {
    private String apiKey;
    private String apiSecret;

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }
}
