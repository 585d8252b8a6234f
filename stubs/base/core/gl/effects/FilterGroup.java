package base.core.gl.effects;

import app.core.BaseFilterGroup;

/**
 * Stand-in for the GL effects library's filter group (library not served): the app's own filter
 * group.
 */
public abstract class FilterGroup extends BaseFilterGroup {
}
