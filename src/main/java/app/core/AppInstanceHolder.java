/*
 * Lazily creates one shared instance with double-checked locking on a volatile field;
 * destroyInstance clears it, so the next getInstance call builds a fresh one.
 */
package app.core;

public class AppInstanceHolder implements Marker2 {

    //给单例类使用
    private static volatile AppInstanceHolder instance = null;

    private AppInstanceHolder() {

    }

    public static void destroyInstance() {

        instance = null;

    }

    public static AppInstanceHolder getInstance() {

        if (instance == null) {
            synchronized (AppInstanceHolder.class) {
                if (instance == null) {
                    instance = new AppInstanceHolder();
                }
            }
        }
        return instance;

    }

}
