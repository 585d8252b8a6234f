/*
 * Declares a single method that takes a context and two image strings.
 */
package app.core;

import android.content.Context;

/**
 * 查询两张图片比对结果的接口。
 *
 */

public interface MatchResultQuery {


	public void queryMatchResult(Context act, String image1,
			String image2);


}
