/*
 * Resolves a country code in three tiers: a country already saved by CountryPrefsManager, then the
 * SIM country (which is saved for later calls), then the device locale from DeviceUtil. getCountry
 * and getCountryBean use the locale fallback, getCountryBean also recording whether the code came
 * from the saved value or SIM (true) or from the locale (false). getSimCountry never uses the
 * locale; when neither tier gives a value it starts CountryService.requestCn and returns "AA".
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.ab.libstatic.util.DeviceUtil;

public class CountryHelper
{

	public static String getCountry(Context context) {
		
		// The inner lookup runs twice; when the first call reads a SIM country it saves it, so the
		// second call returns that saved value.
		if (TextUtils.isEmpty(getSimCountryInner(context))) {
			return DeviceUtil.getLocalCountry(context);
		}
		return getSimCountryInner(context);
	}

	public static CountryInfo getCountryBean(Context context) {
		String country = getSimCountryInner(context);
		if (!TextUtils.isEmpty(country)) {
			return new CountryInfo(true, country);
		}
		country = DeviceUtil.getLocalCountry(context);
		return new CountryInfo(false, country);
	}
	
    public static void setDebug(boolean isDebug){
    	
    	CountryService.setDEBUG(isDebug);
    	
    }
    
    /**
     * Returns an empty string rather than falling back to the locale when no saved or SIM country
     * exists.
     */
    public static String getCountryNoLocal(Context context){
    	return getSimCountryInner(context);
    }
 
	public static String getSimCountry(Context mContext) {
		String country = CountryPrefsManager.getInstance(mContext).getSpCountry();
    	if (!TextUtils.isEmpty(country)) {
			Logger3.d("already confirm sim country:" + country);
			return country;
		} else {
			if(DeviceUtil.hasSimCard(mContext)){
				country = DeviceUtil.getSIMCountry(mContext);
				Logger3.d("get sim country:" + country);
			}else{
				// Without a SIM the code skips the SIM read and falls into the empty-result branch
				// below.
				country ="";
			}
			if (!TextUtils.isEmpty(country)) {
				Logger3.d("commit sim country:" + country);
				CountryPrefsManager.getInstance(mContext).savaCountry(country);
				return country;
			} else {
				CountryService.requestCn(mContext);
				return "AA";
			}
		}
	}
	
	private static String getSimCountryInner(Context mContext) {
		String country = CountryPrefsManager.getInstance(mContext).getSpCountry();
		if (!TextUtils.isEmpty(country)) {
			Logger3.d("already confirm sim country:" + country);
			return country;
		} else {
			if(DeviceUtil.hasSimCard(mContext)){
				country = DeviceUtil.getSIMCountry(mContext);
				Logger3.d("get sim country:" + country);
			}else{
				country ="";
			}
			if (!TextUtils.isEmpty(country)) {
				Logger3.d("commit sim country:" + country);
				CountryPrefsManager.getInstance(mContext).savaCountry(country);
				return country;
			} else {
				return "";
			}
		}
	}
}
