package app.core;

/**
 * 配置
 */

public class AppConstants {
    public static String supportEmail = "support@mail.example";
    public static String privacyPolicyUrl = "http://policy.example/privacy_policy.html";
    /** Base URL of the subscription-config service (getSubPageConfig, getSubscriptionScore); the start command and tests point it at the stand-in. */
    public static String subsBaseUrl = "https://ctr.service.example/";
    /** Base URL of the statistics server (NetApi posts to it). */
    public static String statisticServerUrl = "http://statistic.example/";
    /** Base URL of the horoscope service (getSunsigns); the start command and tests point it at the stand-in. */
    public static String starBaseUrl = "https://star-service.example/";
    /** Base URL of the quiz service (module_quizs); the start command and tests point it at the stand-in. */
    public static String quizsBaseUrl = "https://quizs-service.example/";
    /** Base URL of the palm image and order service (HandApi's api/ paths); the start command and tests point it at the stand-in. */
    public static String handApiBaseUrl = "https://hand-api.example/";
    /** Base URL of the palm point service that HandApi names as https://hand-service.example/; HandRetrofitClient sends those calls here. */
    public static String handServiceBaseUrl = "https://hand-service.example/";
    /** Base URL of the face-service key server (getFacePlusPlusAccount); the start command and tests point it at the stand-in. */
    public static String faceKeyBaseUrl = "https://accounts.example/";
    /** Base URL of the face API (facepp/v3/detect, imagepp/v1/mergeface); the start command and tests point it at the stand-in. */
    public static String faceApiBaseUrl = "https://api-cn.faceplusplus.com/";
    /**
     * Builds the key for an ad slot, for example 3 gives "position_3".
     */
    public static final String getAdPositionKey(int position) {
        return "position_" + position;
    }
}
