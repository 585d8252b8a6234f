/*
 * Groups internal filters behind a single filter. Textures from any source other than a terminal
 * filter go to each initial sub-filter, and textures from terminal filters go to this group's own
 * inputs. Each filter registered here is kept once in a managed list, and that list receives
 * destroy and render-size calls together with the group.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterGroup extends GlFilter {
    private List<SizeAwareFilter> subFilters = new ArrayList<>();
    private List<Texture> directFilters = new ArrayList<>();
    private List<Texture> bypassFilters = new ArrayList<>();
    private List<Texture> managedFilters = new ArrayList<>();

    public FilterGroup(int numberOfInputs) {
        super(numberOfInputs);
    }

    public FilterGroup() {
        this(1);
    }

    protected void addFilter(Texture filter) {
        registerFilter(filter);
    }

    public float getParameter(String name) {
        // Returns 0 for any name unless a subclass overrides it; getFloatParam delegates to this
        // method.
        return 0;
    }

    @Override
    public float getFloatParam(String name) {
        return getParameter(name);
    }

    protected void registerFilter(Texture filter) {
        // The contains check stops a filter added through more than one method from being
        // destroyed or resized twice.
        if (!managedFilters.contains(filter)) {
            managedFilters.add(filter);
        }
    }

    protected void addInitialFilter(SizeAwareFilter subFilter) {
        subFilters.add(subFilter);
        registerFilter((Texture) subFilter);
    }

    protected void setTerminalFilter(Texture directFilter) {
        directFilters.add(directFilter);
        registerFilter(directFilter);
    }

    @Override
    public void destroy() {
        super.destroy();
        for (Texture managedFilter : managedFilters) {
            managedFilter.destroy();
        }
    }

    @Override
    public void newTextureReady(int textureId, Texture source, boolean newData) {
        if (bypassFilters.contains(source)) {
            if (!texturesReceived.contains(source)) {
                super.newTextureReady(textureId, source, newData);
                for (SizeAwareFilter subFilter : subFilters) {
                    subFilter.newTextureReady(textureId, source, newData);
                }
            }
        } else if (directFilters.contains(source)) {
            super.newTextureReady(textureId, source, newData);
        } else {
            for (SizeAwareFilter subFilter : subFilters) {
                subFilter.newTextureReady(textureId, source, newData);
            }
        }
    }

    @Override
    public void setRenderSize(int renderWidth, int renderHeight) {
        // The internal filters receive the new size before the group applies it to itself.
        for (Texture managedFilter : managedFilters) {
            managedFilter.setRenderSize(renderWidth, renderHeight);
        }
        super.setRenderSize(renderWidth, renderHeight);
    }
}
