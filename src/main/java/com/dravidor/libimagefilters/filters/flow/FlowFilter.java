/*
 * Runs the input through a texture lookup against the park drawable, then a blur, then an
 * ImageEffectFilter, and returns the last stage's output as the group's result. Radius and array
 * parameters go to the output stage. Scale, offset and intensity go to the lookup stage.
 */
package com.dravidor.libimagefilters.filters.flow;

import android.content.Context;

import base.core.gl.effects.BlurFilter;
import base.core.gl.effects.TextureLookupFilter;
import app.core.UniformNames;
import base.core.gl.effects.FilterGroup;

import com.dravidor.libimagefilters.R;

import gpu.common.image.ImageEffectFilter;

public class FlowFilter extends FilterGroup {


    TextureLookupFilter backgroundFilter;
    ImageEffectFilter outputFilter;

    public FlowFilter(Context context) {
        super();

        backgroundFilter = new TextureLookupFilter(context, R.drawable.park);


        // The blur is held only in a local variable, so this group offers no way to change its
        // settings after construction.
        BlurFilter flowFilter = new BlurFilter(4, 1.5f);


        outputFilter = new ImageEffectFilter(context);


        backgroundFilter.addTarget(flowFilter);
        flowFilter.addTarget(outputFilter);
        outputFilter.addTarget(this);


        registerInitialFilter(backgroundFilter);
        registerFilter(flowFilter);
        registerTerminalFilter(outputFilter);


    }

    @Override
    public float getFloatParam(String paramName) {

        // Names outside the four handled return 0, and a null name throws from equals.
        if (paramName.equals(UniformNames.RADIUS)) {
            return outputFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.SCALE)) {
            return backgroundFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            return backgroundFilter.getFloatParam(paramName);
        } else if (paramName.equals(UniformNames.INTENSITY)) {
            return backgroundFilter.getFloatParam(paramName);
        }

        return 0f;
    }

    /**
     * Uses the same routing as getFloatParam, so a value set here reads back from the same stage;
     * unhandled names are dropped.
     */
    public void setParameter(String paramName, float value) {

        if (paramName.equals(UniformNames.RADIUS)) {
            outputFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.SCALE)) {
            backgroundFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.OFFSET)) {
            backgroundFilter.setParameter(paramName, value);
        } else if (paramName.equals(UniformNames.INTENSITY)) {
            backgroundFilter.setParameter(paramName, value);
        }
    }

    /**
     * Sent to the output stage whatever the name.
     */
    public void setParameterArray(String paramName, float[] value) {
        outputFilter.setParameterArray(paramName, value);

    }
}
