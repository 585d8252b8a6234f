package app.core;

/**
 * A filter group whose members are registered by these names.
 */
public abstract class BaseFilterGroup extends FilterGroup {
    protected void registerInitialFilter(SizeAwareFilter filter) {
        addInitialFilter(filter);
    }

    protected void registerTerminalFilter(Texture filter) {
        setTerminalFilter(filter);
    }
}
