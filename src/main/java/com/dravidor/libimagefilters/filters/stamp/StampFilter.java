/*
 * Joins two branches in a MixFilter. The main branch runs the input through level, edge, cartoon,
 * tone and pass-through stages in that order, while a texture overlay of the tan drawable forms
 * the other branch. The overlay and the level filter are both initial filters, and the mix is the
 * terminal filter whose output returns to the group. Radius goes to the cartoon stage, and scale,
 * offset and intensity all go to the tone stage.
 */
package com.dravidor.libimagefilters.filters.stamp;

import android.content.Context;

import base.core.gl.effects.MixFilter;
import base.core.gl.effects.TextureOverlayFilter;
import base.core.gl.effects.LevelFilter;
import base.core.gl.effects.ToneFilter;
import base.core.gl.effects.EdgeFilter;
import app.core.UniformNames;
import app.core.DefaultGlFilter;
import base.core.gl.effects.FilterGroup;

import com.dravidor.libimagefilters.R;
import com.dravidor.libimagefilters.filters.cartoon.CartoonEffectFilter;

public class StampFilter extends FilterGroup {

     CartoonEffectFilter cartoonFilter;

     ToneFilter toneFilter;

    public StampFilter(Context context) {
        super();
        EdgeFilter edgeFilter = new EdgeFilter(1, 20f, 0.03f);
        cartoonFilter = new CartoonEffectFilter(context, 2f, 9f);


        // The level filter keeps no field, so its settings are fixed once the group is built.
        LevelFilter levelFilter = new LevelFilter(-2.0f, 2);

        toneFilter = new ToneFilter();
        toneFilter.setScale(1.5f);
        toneFilter.setGain(1.1f);

        // pass-through filter behind the tone filter
        DefaultGlFilter passFilter = new DefaultGlFilter();

        // These links set the processing order of the main branch, with the pass-through stage as
        // its last step before the mix.
        levelFilter.addTarget(edgeFilter);
        edgeFilter.addTarget(cartoonFilter);
        cartoonFilter.addTarget(toneFilter);
        toneFilter.addTarget(passFilter);


        // texture from the tan drawable
        TextureOverlayFilter tanTexture = new TextureOverlayFilter(context, R.drawable.tan);

        // blend texture & tone
        MixFilter blendFilter = new MixFilter();

        tanTexture.addTarget(blendFilter);
        passFilter.addTarget(blendFilter);
        blendFilter.addTarget(this);

        // Indexes 0 and 1 place the tan overlay and the pass-through branch at the mix's two input
        // positions.
        blendFilter.addTarget(tanTexture, 0);
        blendFilter.addTarget(passFilter, 1);

        registerInitialFilter(tanTexture);
        registerInitialFilter(levelFilter);
        registerFilter(cartoonFilter);
        registerFilter(edgeFilter);
        registerFilter(toneFilter);
        registerFilter(passFilter);
        registerTerminalFilter(blendFilter);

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
