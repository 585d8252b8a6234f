package app.core;

/**
 * 配置
 */

public class AppConstants {
    public static String supportEmail = "support@mail.example";
    public static String privacyPolicyUrl = "http://policy.example/privacy_policy.html";
    /**
     * Builds the key for an ad slot, for example 3 gives "position_3".
     */
    public static final String getAdPositionKey(int position) {
        return "position_" + position;
    }
}
