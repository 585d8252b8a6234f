/*
 * Lends every caller one lazily built HandApi.
 */
package com.melrario.module_hand.net;

/**
 * ClassName ：HandNetManager
 * Description ： 手相Net管理类
 */
public class HandNetManager {
    static HandApi handNetService;
    protected static final Object LOCK = new Object();
    public static boolean enabled = true;

    public static HandApi getHandNetSingleton() {
        // Creation happens under LOCK, so two threads making the first call at the same time still
        // build only one HandApi.
        synchronized (LOCK) {
            if(handNetService==null){
                handNetService = new HandRetrofitClient().getHandNetService();
            }
            return handNetService;
        }
    }
}
