package app.core;

import android.content.Context;

/**
 * 星座运势文案加载器
 */
public interface StarLuckInfoLoader {

	/**
	 * 从网络获取星座运势文案
	 */
	void getStarLuckInfoFromNet(Context context, String starSign);
}
