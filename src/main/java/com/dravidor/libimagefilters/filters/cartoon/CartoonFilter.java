/*
 * Chains a full cartoon pipeline: a preprocess stage feeds an edge detector, then
 * CartoonEffectFilter with line size 2 and sigma 9, then a ToneFilter preset to strength 1.5 and
 * level 1.1, and last an output stage that forwards to this group. The parameter methods route
 * SIGMA to the cartoon stage and the three tone names to the tone stage.
 */
package com.dravidor.libimagefilters.filters.cartoon;

import android.content.Context;

import app.core.EdgeDetectionFilter;
import app.core.FilterGroup;
import app.core.OutputFilter;
import app.core.PreprocessFilter;
import app.core.ToneFilter;
import app.core.UniformNames;

public class CartoonFilter extends FilterGroup {
    CartoonEffectFilter cartoonFilter;
    ToneFilter toneFilter;

    public CartoonFilter(Context context) {

        EdgeDetectionFilter sobelEdgeDetection =
                new EdgeDetectionFilter(1, 20, 0.03f);
        cartoonFilter = new CartoonEffectFilter(context, 2, 9);

        PreprocessFilter startFilter = new PreprocessFilter(-2, 2);
        toneFilter = new ToneFilter();
        toneFilter.setStrength(1.5f);
        toneFilter.setLevel(1.1f);

        OutputFilter endFilter = new OutputFilter();
        startFilter.addTarget(sobelEdgeDetection);
        sobelEdgeDetection.addTarget(cartoonFilter);
        cartoonFilter.addTarget(toneFilter);
        toneFilter.addTarget(endFilter);
        endFilter.addTarget(this);

        // Only the preprocess stage is an initial filter; every other stage is reached through the
        // target links above.
        addInitialFilter(startFilter);

        addFilter(cartoonFilter);
        addFilter(sobelEdgeDetection);
        addFilter(toneFilter);
        setTerminalFilter(endFilter);
    }

    @Override
    public float getParameter(String param) {
        // Unknown names read as 0. Without GlCapability support the SIGMA branch also returns 0,
        // because the inner blend filter is never built.
        if (param.equals(UniformNames.SIGMA)) {
            return cartoonFilter.getParameter(param);
        } else if (param.equals(UniformNames.TONE_LEVEL)) {
            return toneFilter.getParameter(param);
        } else if (param.equals(UniformNames.TONE_BALANCE)) {
            return toneFilter.getParameter(param);
        } else if (param.equals(UniformNames.TONE_GAIN)) {
            return toneFilter.getParameter(param);
        } else {
            return 0;
        }
    }


    /**
     * Names other than SIGMA and the three tone keys are ignored.
     */
    public void setParameter(String param, float value) {
        if (param.equals(UniformNames.SIGMA)) {
            cartoonFilter.setParameter(param, value);
        } else if (param.equals(UniformNames.TONE_LEVEL)) {
            toneFilter.setParameter(param, value);
        } else if (param.equals(UniformNames.TONE_BALANCE)) {
            toneFilter.setParameter(param, value);
        } else if (param.equals(UniformNames.TONE_GAIN)) {
            toneFilter.setParameter(param, value);
        }
    }

    /**
     * Every array parameter goes to the cartoon stage, which hands it to its blend filter or drops
     * it on the fallback path.
     */
    public void setParameterArray(String param, float[] value) {
        cartoonFilter.setParameterArray(param, value);
    }
}
