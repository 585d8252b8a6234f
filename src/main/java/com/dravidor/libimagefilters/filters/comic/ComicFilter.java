/*
 * Chains an edge filter, a tone filter, the cartoon effect and a final colour stage of type d into
 * a single line, with the edge filter first and d last. Radius, scale and offset are exposed as
 * tunable settings. The radius and toneScale fields hold the constructor's starting values and are
 * updated when those settings are set.
 */
package com.dravidor.libimagefilters.filters.comic;

import android.content.Context;

import base.core.gl.effects.ToneFilter;
import base.core.gl.effects.EdgeFilter;
import app.core.UniformNames;
import base.core.gl.effects.FilterGroup;

import com.dravidor.libimagefilters.filters.cartoon.CartoonEffectFilter;

import project.android.imageprocessing.filter.colour.d;

public class ComicFilter extends FilterGroup {


    /**
     * This is the starting radius passed to the cartoon stage. getFloatParam returns this cached
     * copy rather than asking the cartoon filter, so the two agree only while every radius change
     * goes through setParameter.
     */
    float radius = 10;
    float toneScale = 1.4f;

    CartoonEffectFilter cartoonFilter;

    ToneFilter toneFilter;

    public ComicFilter(Context context) {
        super();

        EdgeFilter edgeFilter = new EdgeFilter(1, 7f, 0.03f);

        toneFilter = new ToneFilter();
        toneFilter.setScale(toneScale);
        toneFilter.setOffset(0f);

        cartoonFilter = new CartoonEffectFilter(context, 2f, radius);


        d colourFilter = new d(0.4f);

        edgeFilter.addTarget(toneFilter);
        toneFilter.addTarget(cartoonFilter);
        cartoonFilter.addTarget(colourFilter);

        colourFilter.addTarget(this);

        registerInitialFilter(edgeFilter);
        registerFilter(toneFilter);
        registerFilter(cartoonFilter);
        registerTerminalFilter(colourFilter);


    }

    @Override
    public float getFloatParam(String paramName) {

        // Unknown names return 0, and a null name throws from equals.
        if (paramName.equals(UniformNames.RADIUS)) {
            return radius;
        } else if (paramName.equals(UniformNames.SCALE)) {
            return toneFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            return toneFilter.getFloatParam(paramName);
        }

        return 0f;
    }

    public void setParameter(String paramName, float value) {

        if (paramName.equals(UniformNames.RADIUS)) {
                radius = value;
                cartoonFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.SCALE)) {
            // toneScale is kept in step here, but getFloatParam reads scale back from toneFilter
            // itself.
            toneScale = value;
            toneFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            toneFilter.setParameter(paramName, value);
        }
    }

    /**
     * All array parameters go to the cartoon stage, regardless of name.
     */
    public void setParameterArray(String paramName, float[] value) {
        cartoonFilter.setParameterArray(paramName, value);

    }
}
