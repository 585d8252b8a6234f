/*
 * Feeds the input through a single chain of seven stages: tone, blur, outline, a softening cartoon
 * pass, matte texture, the glamour texture lookup and a second cartoon pass whose output leaves
 * the group. Only the last cartoon pass and the tone stage are kept as fields, so they alone can
 * be tuned later. Radius goes to the cartoon pass, and every other name goes to tone.
 */
package com.dravidor.libimagefilters.filters.glam;

import android.content.Context;

import base.core.gl.effects.BlurFilter;
import base.core.gl.effects.MatteTextureFilter;
import base.core.gl.effects.ToneFilter;
import base.core.gl.effects.TextureLookupFilter;
import app.core.UniformNames;
import base.core.gl.effects.OutlineFilter;
import base.core.gl.effects.FilterGroup;

import com.dravidor.libimagefilters.R;
import com.dravidor.libimagefilters.filters.cartoon.CartoonEffectFilter;

public class GlamFilter extends FilterGroup {

     CartoonEffectFilter cartoonFilter;

     ToneFilter toneFilter = new ToneFilter();

    public GlamFilter(Context context) {
        super();

        toneFilter.setOffset(0.1f);

        BlurFilter blurFilter = new BlurFilter(2, 3f);

        OutlineFilter edgeFilter = new OutlineFilter(1, 130f, 0.04f);

        // This first cartoon pass uses radius 6 and is separate from the tunable radius-12 pass at
        // the end, so radius changes never reach it.
        CartoonEffectFilter softenFilter = new CartoonEffectFilter(context, 2f, 6f);

        MatteTextureFilter matteFilter = new MatteTextureFilter(context, R.drawable.matte, 9);

        TextureLookupFilter glamourFilter = new TextureLookupFilter(context, R.drawable.glamour);

        cartoonFilter = new CartoonEffectFilter(context, 2f, 12f);

        toneFilter.addTarget(blurFilter);
        blurFilter.addTarget(edgeFilter);
        edgeFilter.addTarget(softenFilter);
        softenFilter.addTarget(matteFilter);
        matteFilter.addTarget(glamourFilter);
        glamourFilter.addTarget(cartoonFilter);
        cartoonFilter.addTarget(this);

        registerInitialFilter(toneFilter);
        registerFilter(blurFilter);
        registerFilter(edgeFilter);
        registerFilter(softenFilter);
        registerFilter(glamourFilter);
        registerFilter(matteFilter);
        registerTerminalFilter(cartoonFilter);

    }


    @Override
    public float getFloatParam(String paramName) {

        if (paramName.equals(UniformNames.RADIUS)) {
            return cartoonFilter.getFloatParam(paramName);
        }

        // Any name other than radius, including unknown ones, is answered by the tone stage, so
        // this method has no fallback of its own.
        return toneFilter.getFloatParam(paramName);
    }

    public void setParameter(String paramName, float value) {

        if (paramName.equals(UniformNames.RADIUS)) {
            cartoonFilter.setParameter(paramName, value);
        } else {
            // Every name other than radius, known or not, is forwarded to the tone stage.
            toneFilter.setParameter(paramName, value);
        }
    }

    /**
     * Array parameters go to the final cartoon pass whatever the name.
     */
    public void setParameterArray(String paramName, float[] value) {
        cartoonFilter.setParameterArray(paramName, value);

    }
}
