/*
 * Builds a two-branch filter graph. The first branch runs the input through tone, level, edge,
 * fabric texture, cartoon and matte texture stages in that order. A second initial filter of type
 * e takes the same input in parallel, and a BlendFilter joins both branches before handing its
 * output back to the group. Tone and e are both registered as initial filters so each is fed the
 * source, and the blend is the terminal filter. Get and set calls are routed by name to the stage
 * that owns each setting.
 */
package com.dravidor.libimagefilters.filters.cmarker;

import android.content.Context;

import base.core.gl.effects.BlendFilter;
import base.core.gl.effects.LevelFilter;
import base.core.gl.effects.MatteTextureFilter;
import base.core.gl.effects.ToneFilter;
import base.core.gl.effects.EdgeFilter;
import base.core.gl.effects.FabricTextureFilter;
import app.core.UniformNames;
import base.core.gl.effects.FilterGroup;

import com.dravidor.libimagefilters.R;
import com.dravidor.libimagefilters.filters.cartoon.CartoonEffectFilter;

import project.android.imageprocessing.filter.colour.e;

public class CMarkerFilter extends FilterGroup {


    CartoonEffectFilter cartoonFilter;
    ToneFilter toneFilter = new ToneFilter();
    e colourFilter;

    public CMarkerFilter(Context context) {
        super();

        toneFilter.setOffset(0.1f);
        toneFilter.setScale(1.5f);

        EdgeFilter edgeFilter = new EdgeFilter(1, 45f, 0.02f);

        LevelFilter levelFilter = new LevelFilter(-2.0f, 1);

        FabricTextureFilter fabricFilter = new FabricTextureFilter(context, R.drawable.fabric, 6);

        MatteTextureFilter matteFilter = new MatteTextureFilter(context, R.drawable.matte, 18);

        cartoonFilter = new CartoonEffectFilter(context, 2f, 12f);

        colourFilter = new e(1f);

        BlendFilter blendFilter = new BlendFilter();

        // These links fix the processing order of the first branch, so inserting a stage means
        // relinking its neighbours' targets.
        toneFilter.addTarget(levelFilter);
        levelFilter.addTarget(edgeFilter);
        edgeFilter.addTarget(fabricFilter);
        fabricFilter.addTarget(cartoonFilter);
        cartoonFilter.addTarget(matteFilter);
        matteFilter.addTarget(blendFilter);


        colourFilter.addTarget(blendFilter);


        // Indexes 0 and 1 bind the matte branch and the e branch to the blend's two input
        // positions; swapping them swaps which branch sits in each.
        blendFilter.addTarget(matteFilter, 0);
        blendFilter.addTarget(colourFilter, 1);


        blendFilter.addTarget(this);


        registerInitialFilter(toneFilter);
        registerInitialFilter(colourFilter);

        registerFilter(levelFilter);
        registerFilter(edgeFilter);
        registerFilter(fabricFilter);
        registerFilter(cartoonFilter);
        registerFilter(matteFilter);
        registerTerminalFilter(blendFilter);

    }

    @Override
    public float getFloatParam(String paramName) {

        // equals is called on paramName, so a null name throws NullPointerException; names other
        // than the four handled fall through to 0.
        if (paramName.equals(UniformNames.RADIUS)) {
            return cartoonFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.SCALE)) {
            return toneFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            return toneFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.INTENSITY)) {
            // the colour filter holds a tenth of the exposed value
            return 10f * colourFilter.v();
        }

        return 0f;
    }

    /**
     * Uses the same routing as getFloatParam and ignores unhandled names. For example, an
     * intensity of 5 is stored as 0.5 through a, and getFloatParam turns it back into 10 × 0.5 =
     * 5.
     */
    public void setParameter(String paramName, float value) {

        if (paramName.equals(UniformNames.RADIUS)) {
                cartoonFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.SCALE)) {
            toneFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            toneFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.INTENSITY)) {
            // the colour filter takes a tenth of the exposed value
            colourFilter.a(value / 10f);
        }
    }

    /**
     * Every array parameter goes to the cartoon stage only, whatever its name.
     */
    public void setParameterArray(String paramName, float[] value) {
            cartoonFilter.setParameterArray(paramName, value);
    }
}
