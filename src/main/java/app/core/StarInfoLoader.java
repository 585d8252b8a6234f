package app.core;

import android.content.Context;

import com.melrario.module_star.data.StarType;

/**
 * 加载明星信息
 */
public interface StarInfoLoader {
    /**
     * 获取明星信息
     * @param wantType 需要分析的明星类型
     */
    void queryStarInfo(Context context,StarType wantType);
}
