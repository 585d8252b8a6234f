/*
 * Lazily creates one ProtraitNetService through RetrofitServiceFactory and returns it. The lock
 * makes the null check and the creation one step, so concurrent callers share a single instance.
 */
package app.core;

/**
 * 管理网络请求
 */
public class ProtraitNetManager {

    public static boolean enabled = true;
    static ProtraitNetService singleton; // 单例
    protected static final Object lock = new Object();

    public static ProtraitNetService getProtraitNetSingleton() {
            synchronized (lock) {

                if (singleton == null) {
                    RetrofitServiceFactory factory = new RetrofitServiceFactory();
                    singleton = factory.getProtraitNetService();
                }
                return singleton;
            }
    }
}
