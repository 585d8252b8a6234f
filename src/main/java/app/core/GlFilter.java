package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter with several inputs: each source may be registered at a location (0 is the main
 * input, which also gives the size); the filter draws once a texture has come from every input.
 */
public class GlFilter extends SizeAwareFilter {
    private final int numberOfInputs;
    protected final List<Texture> texturesReceived = new ArrayList<>();
    protected final List<Texture> filterLocations = new ArrayList<>();
    protected int program;

    public GlFilter(int numberOfInputs) {
        this.numberOfInputs = numberOfInputs;
    }

    /**
     * Registers source as this filter's input at the location.
     */
    public void addTarget(Texture source, int location) {
        while (filterLocations.size() <= location) {
            filterLocations.add(null);
        }
        filterLocations.set(location, source);
    }

    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
    }

    protected void getUniformLocations() {
    }

    protected void uploadUniforms() {
    }

    @Override
    protected void onInit() {
        super.onInit();
        program = programHandle;
        getUniformLocations();
    }

    @Override
    protected void onPreDraw() {
        super.onPreDraw();
        uploadUniforms();
    }

    @Override
    public void newTextureReady(int textureId, Texture source, boolean newData) {
        if (!texturesReceived.contains(source)) {
            texturesReceived.add(source);
            if (newData) {
                markAsDirty();
            }
        }
        if (filterLocations.indexOf(source) <= 0) {
            this.textureId = textureId;
            setWidth(source.getWidth());
            setHeight(source.getHeight());
        }
        if (texturesReceived.size() >= numberOfInputs) {
            onDrawFrame();
            texturesReceived.clear();
        }
    }
}
