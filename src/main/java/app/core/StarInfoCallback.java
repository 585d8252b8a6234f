/*
 * Callback that receives a StarInfoBean through setStarInfo.
 */
package app.core;

import com.melrario.module_star.data.bean.StarInfoBean;

public interface StarInfoCallback {
    void setStarInfo(StarInfoBean starBean);
}
