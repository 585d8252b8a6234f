/*
 * Builds two branches that meet in a MixFilter. One runs the input through tone and edge filters
 * into a sketch texture, and the other feeds the input straight to a colour stage of type a. The
 * mix output then passes through the cartoon effect, which is the terminal filter. Tone and a are
 * both initial filters, so each receives the source. Radius goes to the cartoon stage, and scale,
 * offset and intensity all go to the tone stage.
 */
package com.dravidor.libimagefilters.filters.marker;

import android.content.Context;

import base.core.gl.effects.MixFilter;
import base.core.gl.effects.ToneFilter;
import base.core.gl.effects.EdgeFilter;
import app.core.UniformNames;
import base.core.gl.effects.SketchTextureFilter;
import base.core.gl.effects.FilterGroup;

import com.dravidor.libimagefilters.R;
import com.dravidor.libimagefilters.filters.cartoon.CartoonEffectFilter;

import project.android.imageprocessing.filter.colour.a;

public class MarkerFilter extends FilterGroup {

    /**
     * Read only when the edge filter is built, so changing this field later does not reach
     * edgeFilter.
     */
    float edgeSize = 8f;
    CartoonEffectFilter cartoonFilter;

    ToneFilter toneFilter = new ToneFilter();

    EdgeFilter edgeFilter;


    public MarkerFilter(Context context) {
        super();

        toneFilter.setScale(1.5f);
        toneFilter.setOffset(0.05f);

        edgeFilter = new EdgeFilter(1, edgeSize, 0.03f);

        a colourFilter = new a();

        SketchTextureFilter sketchFilter = new SketchTextureFilter(context, R.drawable.sketch1);

        MixFilter blendFilter = new MixFilter();

        toneFilter.addTarget(edgeFilter);
        edgeFilter.addTarget(sketchFilter);

        colourFilter.addTarget(blendFilter);
        sketchFilter.addTarget(blendFilter);

        // Indexes 0 and 1 place the sketch branch and the a branch at the mix's two input
        // positions; swapping them swaps the branches.
        blendFilter.addTarget(sketchFilter, 0);
        blendFilter.addTarget(colourFilter, 1);

        cartoonFilter = new CartoonEffectFilter(context, 2f, 12f);
        // The cartoon pass comes after the mix, so it works on the combined image rather than on
        // either branch alone.
        blendFilter.addTarget(cartoonFilter);
        cartoonFilter.addTarget(this);


        registerInitialFilter(toneFilter);
        registerInitialFilter(colourFilter);
        registerFilter(edgeFilter);
        registerFilter(sketchFilter);
        registerFilter(blendFilter);
        registerTerminalFilter(cartoonFilter);


    }

    @Override
    public float getFloatParam(String paramName) {

        // Unknown names return 0.0, and a null name throws from equals.
        if (paramName.equals(UniformNames.RADIUS)) {
            return cartoonFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.SCALE)) {
            return toneFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            return toneFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.INTENSITY)) {
            return toneFilter.getFloatParam(paramName);
        }

        return 0.0f;

    }

    /**
     * Uses the same routing as getFloatParam; unhandled names are ignored.
     */
    public void setParameter(String paramName, float value) {

        if (paramName.equals(UniformNames.RADIUS)) {

                cartoonFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.SCALE)) {

            toneFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            toneFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.INTENSITY)) {
            toneFilter.setParameter(paramName, value);
        }
    }

    /**
     * Array parameters go to the cartoon stage whatever the name.
     */
    public void setParameterArray(String paramName, float[] value) {
        cartoonFilter.setParameterArray(paramName, value);

    }
}
