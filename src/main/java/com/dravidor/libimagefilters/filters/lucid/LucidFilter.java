/*
 * Chains level adjustment, the airy texture lookup, edge detection, a tan bitmap texture input,
 * the cartoon effect and a smoothing pass, and returns the smoothed result. Radius is cached in a
 * field and forwarded to the cartoon stage. Every other name is passed to the airy lookup.
 */
package com.dravidor.libimagefilters.filters.lucid;

import android.content.Context;

import base.core.gl.effects.LevelFilter;
import base.core.gl.effects.SmoothFilter;
import base.core.gl.effects.EdgeFilter;
import base.core.gl.effects.TextureLookupFilter;
import app.core.UniformNames;
import app.core.BitmapTextureInput;
import base.core.gl.effects.FilterGroup;

import com.dravidor.libimagefilters.R;
import com.dravidor.libimagefilters.filters.cartoon.CartoonEffectFilter;

public class LucidFilter extends FilterGroup {

    /**
     * This is the starting radius given to the cartoon stage. getFloatParam reports this copy, so
     * it matches the stage only while radius is changed through setParameter.
     */
    float radius = 13f;

    CartoonEffectFilter cartoonFilter;


    TextureLookupFilter airyFilter;


    public LucidFilter(Context context) {
        super();

        airyFilter = new TextureLookupFilter(context, R.drawable.airy);
        // The shift is set once here; afterwards, named settings reach the lookup only through
        // setParameter's else branch.
        airyFilter.setShift(-0.05f);

        BitmapTextureInput tanTexture = new BitmapTextureInput(context, R.drawable.tan);

        SmoothFilter smoothFilter = new SmoothFilter(1.5f);

        cartoonFilter = new CartoonEffectFilter(context, 2f, radius);
        LevelFilter levelFilter = new LevelFilter(-2.0f, 1);

        EdgeFilter edgeFilter = new EdgeFilter(1, 2f, 0.02f);

        levelFilter.addTarget(airyFilter);
        airyFilter.addTarget(edgeFilter);
        // The tan texture input sits in the middle of the chain, receiving the edge output and
        // feeding the cartoon stage.
        edgeFilter.addTarget(tanTexture);
        tanTexture.addTarget(cartoonFilter);
        cartoonFilter.addTarget(smoothFilter);
        smoothFilter.addTarget(this);

        registerInitialFilter(levelFilter);
        registerFilter(airyFilter);
        registerFilter(tanTexture);
        registerFilter(cartoonFilter);
        registerFilter(edgeFilter);
        registerTerminalFilter(smoothFilter);

    }


    @Override
    public float getFloatParam(String paramName) {

        if (paramName.equals(UniformNames.RADIUS)) {
            return radius;
        }

        // Every non-radius name, including unknown ones, is answered by the airy lookup.
        return airyFilter.getFloatParam(paramName);
    }

    public void setParameter(String paramName, float value) {

        if (paramName.equals(UniformNames.RADIUS)) {
            radius = value;
            cartoonFilter.setParameter(paramName, value);
        } else {
            // Every non-radius name, known or not, goes to the airy lookup.
            airyFilter.setParameter(paramName, value);
        }
    }

    public void setParameterArray(String paramName, float[] value) {
        cartoonFilter.setParameterArray(paramName, value);

    }
}
