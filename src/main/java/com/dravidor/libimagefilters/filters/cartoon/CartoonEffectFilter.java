/*
 * Builds a cartoon-style filter graph, choosing one of two pipelines at construction from
 * GlCapability.supported. The full path runs the image through grayscale, line-edge and mask
 * stages and blends the mask with the source in a FaceBlurFilter whose sigma and face colour can
 * be tuned. The fallback path runs a preprocess stage into a simple edge filter. Parameter methods
 * act only on the blend filter, so on the fallback path they return 0 or do nothing.
 */
package com.dravidor.libimagefilters.filters.cartoon;

import android.content.Context;

import app.core.FaceBlurFilter;
import app.core.FilterGroup;
import app.core.GlCapability;
import app.core.GrayscaleFilter;
import app.core.LineEdgeFilter;
import app.core.MaskFilter;
import app.core.PreprocessFilter;
import app.core.SimpleEdgeFilter;
import app.core.UniformNames;

public class CartoonEffectFilter extends FilterGroup {
    /**
     * Stays null when GlCapability.supported is false; each parameter method checks for that.
     */
    FaceBlurFilter mixFilter;

    public CartoonEffectFilter(Context context, float lineSize, float sigma) {
        if (GlCapability.supported) {
            GrayscaleFilter grayFilter = new GrayscaleFilter();

            LineEdgeFilter edgeFilter = new LineEdgeFilter(lineSize);

            MaskFilter maskFilter = new MaskFilter();

            CartoonSourceFilter sourceFilter = new CartoonSourceFilter();

            mixFilter = new FaceBlurFilter();
            mixFilter.setSigma(sigma);

            // The mix filter takes the source at input 0 and the edge mask at input 1
            grayFilter.addTarget(edgeFilter);
            edgeFilter.addTarget(maskFilter);
            sourceFilter.addTarget(mixFilter);
            maskFilter.addTarget(mixFilter);
            mixFilter.addTarget(sourceFilter, 0);
            mixFilter.addTarget(maskFilter, 1);
            mixFilter.addTarget(this);

            addInitialFilter(grayFilter);
            addInitialFilter(sourceFilter);
            addFilter(edgeFilter);
            addFilter(maskFilter);
            setTerminalFilter(mixFilter);
        } else {
            PreprocessFilter startFilter = new PreprocessFilter(-1.8f, 2);
            SimpleEdgeFilter sobelEdgeDetection =
                    new SimpleEdgeFilter(2, 1.0f);

            startFilter.addTarget(sobelEdgeDetection);
            sobelEdgeDetection.addTarget(this);

            addInitialFilter(startFilter);
            setTerminalFilter(sobelEdgeDetection);

        }
    }

    @Override
    public float getParameter(String param) {
        if (mixFilter != null) {
            return mixFilter.getSigma();
        }
        return 0;
    }


    public void setParameterArray(String param, float[] value) {
        if (mixFilter != null) {
            mixFilter.setFaceColor(param, value);
        }
    }


    /**
     * Only UniformNames.SIGMA has an effect; any other name is ignored.
     */
    public void setParameter(String param, float value) {
        if (param.equals(UniformNames.SIGMA)) {
            if (mixFilter != null) {
                mixFilter.setSigma(value);
            }
        }
    }
}
