/*
 * Process-wide store for a country code and a flag, both kept in the "country_FILE" preferences
 * file through SharedPrefsWrapper. Callers get the single instance from getInstance, then read
 * with getSpCountry and hasReqCn, which return an empty string and false when nothing has been
 * saved.
 */
package app.core;

import android.content.Context;

import com.dravidor.utils.SharedPrefsWrapper;

public class CountryPrefsManager {
    private static CountryPrefsManager instance;
    private SharedPrefsWrapper prefs;

    private CountryPrefsManager(Context context) {
        this.prefs = new SharedPrefsWrapper(context, "country_FILE", 0);
    }

    public static CountryPrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CountryPrefsManager.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's, so the shared
                    // instance holds no reference to an Activity.
                    instance = new CountryPrefsManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getSpCountry() {
        return this.prefs.getString("country", "");
    }

    public boolean hasReqCn() {
        return this.prefs.getBoolean("HAS_REQ_CN", false);
    }

    public void savaCountry(String code) {
        this.prefs.commitString("country", code);
    }

    public void savaHasReqCn(boolean hasReq) {
        this.prefs.putBoolean("HAS_REQ_CN", hasReq);
        this.prefs.commit();
    }
}
