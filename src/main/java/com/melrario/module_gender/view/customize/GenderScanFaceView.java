package com.melrario.module_gender.view.customize;

import android.content.Context;
import android.util.AttributeSet;

import com.melrario.module_animal.view.customize.AnimalScanFaceView;

/**
 * The scan screen's face: the stored KEY_FACE_GENDER_PHOTO shown through the scan mask, drawn as
 * AnimalScanFaceView draws it for the animal module.
 */
public class GenderScanFaceView extends AnimalScanFaceView {

    public GenderScanFaceView(Context context) {
        super(context);
    }

    public GenderScanFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
