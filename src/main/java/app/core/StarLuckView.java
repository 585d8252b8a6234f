/*
 * View contract that receives a list of star luck response entries.
 */
package app.core;

import com.melrario.module_star.net.bean.response.GetStarLuckInfoResponseBody;

import java.util.List;

public interface StarLuckView {
    public void setStarLuckInfo(List<GetStarLuckInfoResponseBody.DataBean> dataBean);
}
