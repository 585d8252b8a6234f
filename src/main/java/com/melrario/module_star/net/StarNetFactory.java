/*
 * Lazily builds a single StarNetApi from StarNetRetrofit and hands that same instance to every
 * caller, with creation guarded by one shared lock object.
 */
package com.melrario.module_star.net;

public class StarNetFactory {

    static StarNetApi sStarNetApiSingleton;
    protected static final Object monitor;

    static {
        monitor = new Object();
    }

    public static boolean isDebug = true;

    public static StarNetApi getStarNetSingleton() {
        synchronized (monitor) {
            if (sStarNetApiSingleton == null)
            {

                sStarNetApiSingleton = (new StarNetRetrofit()).getStarNetService();

            }
            return sStarNetApiSingleton;
        }
    }
}
