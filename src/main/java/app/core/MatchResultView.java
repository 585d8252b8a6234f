/*
 * Declares a view callback that receives a StarMatchResultBean match result.
 */
package app.core;

import com.melrario.module_star.data.bean.StarMatchResultBean;

public abstract interface MatchResultView 
{
  public abstract void setMatchResultMsg(StarMatchResultBean result);
}
