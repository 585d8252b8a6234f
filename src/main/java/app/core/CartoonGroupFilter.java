/*
 * Builds a fixed five-stage image filter chain: input enters a Gaussian blur, then passes through
 * mean shift, the cartoon effect, tone adjustment and a final big blur, whose output is fed back
 * into this group. The constructor wires each stage to the next with addTarget, then registers the
 * first stage as initial and the last as terminal. Only the cartoon and tone stages are kept in
 * fields, so parameter calls can reach only those two.
 */
package app.core;

import android.content.Context;

import com.dravidor.libimagefilters.filters.cartoon.CartoonEffectFilter;

public class CartoonGroupFilter extends BaseFilterGroup {
    CartoonEffectFilter cartoonFilter;
    ToneAdjustFilter postFilter;

    public CartoonGroupFilter(Context context, int resId) {
        MeanShiftFilter meanShiftFilter = new MeanShiftFilter(1, 3.0f, 0.03f);
        cartoonFilter = new CartoonEffectFilter(context, 1.0f, 9.0f);
        GaussianBlurFilter babyGaussianFilter = new GaussianBlurFilter(-2.0f, 2);
        postFilter = new ToneAdjustFilter();
        // Initial tone is contrast 1.3 and brightness -0.05; a later setParameter with CONTRAST or
        // BRIGHTNESS replaces these values.
        postFilter.setContrast(1.3f);
        postFilter.setBrightness(-0.05f);
        BigBlurFilter bigBlurFilter = new BigBlurFilter(context, resId, 1);
        babyGaussianFilter.addTarget(meanShiftFilter);
        meanShiftFilter.addTarget(cartoonFilter);
        cartoonFilter.addTarget(postFilter);
        postFilter.addTarget(bigBlurFilter);
        bigBlurFilter.addTarget(this);
        registerInitialFilter(babyGaussianFilter);
        registerFilter(cartoonFilter);
        registerFilter(meanShiftFilter);
        registerFilter(postFilter);
        registerTerminalFilter(bigBlurFilter);
    }

    public void setParameter(String name, float value) {
        // Names other than the four listed here are ignored without error, and a null name throws
        // NullPointerException from equals.
        if (name.equals(UniformNames.CARTOON_STRENGTH)) {
            cartoonFilter.setParameter(name, value);
        } else if (name.equals(UniformNames.BRIGHTNESS)) {
            postFilter.setParameter(name, value);
        } else if (name.equals(UniformNames.CONTRAST)) {
            postFilter.setParameter(name, value);
        } else if (name.equals(UniformNames.SATURATION)) {
            postFilter.setParameter(name, value);
        }
    }

    public void setParameterArray(String name, float[] values) {
        // Every array parameter goes to the cartoon stage, whatever its name.
        cartoonFilter.setParameterArray(name, values);
    }

    @Override
    public float getParameter(String name) {
        if (name.equals(UniformNames.CARTOON_STRENGTH)) {
            return cartoonFilter.getParameter(name);
        }
        if (name.equals(UniformNames.BRIGHTNESS)) {
            return postFilter.getParameter(name);
        }
        if (name.equals(UniformNames.CONTRAST)) {
            return postFilter.getParameter(name);
        }
        if (name.equals(UniformNames.SATURATION)) {
            return postFilter.getParameter(name);
        }
        // Unknown names read as 0.0f, which cannot be told apart from a real zero value.
        return 0.0f;
    }
}
