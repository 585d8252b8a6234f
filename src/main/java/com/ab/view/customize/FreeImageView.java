/*
 * Each touch event goes to a ScaleGestureDetector, which zooms about the fingers' focus, and to a
 * drag tracker that follows one pointer by its id. Every change copies the current image matrix,
 * posts a scale or translate, and sets it back. The first gesture switches the view to MATRIX and
 * keeps the placement the earlier scale type gave.
 */
package com.ab.view.customize;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Picture that the finger moves (one finger) and zooms (two fingers), so the face can be put in
 * the frame. It works on the image matrix, starting from what the scale type shows.
 */
public class FreeImageView extends ImageView {

    private ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /**
     * -1 means no finger is tracked, so ACTION_MOVE finds no pointer index and ignores the move.
     */
    private int lastPointerId = -1;

    public FreeImageView(Context context) {
        this(context, null);
    }

    public FreeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                Matrix matrix = toMatrixMode();
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Keeps the picture where it is shown when the scale type becomes MATRIX.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The matrix the old scale type computed is copied before the switch and set afterwards,
        // so the picture does not jump.
        if (scaleType == ScaleType.MATRIX && getScaleType() != ScaleType.MATRIX && getDrawable() != null) {
            Matrix shown = new Matrix(getImageMatrix());
            super.setScaleType(scaleType);
            setImageMatrix(shown);
        } else {
            super.setScaleType(scaleType);
        }
    }

    private Matrix toMatrixMode() {
        setScaleType(ScaleType.MATRIX);
        return new Matrix(getImageMatrix());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture there is nothing to move, so the normal ImageView handling applies.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Follows the first finger that stays down.
                int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && index == 0 ? 1 : 0;
                // For example, with two fingers down, if the one at index 0 lifts, keep is 1 and
                // the remaining finger becomes the new start point.
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                lastPointerId = event.getPointerId(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                int pointer = event.findPointerIndex(lastPointerId);
                // During a pinch only the start point is updated, so the drag resumes from where
                // the finger is without jumping.
                if (pointer >= 0 && !scaleDetector.isInProgress()) {
                    Matrix matrix = toMatrixMode();
                    // For example, if the finger moves from (100, 200) to (130, 190), the picture
                    // shifts 30 right and 10 up.
                    matrix.postTranslate(event.getX(pointer) - lastX, event.getY(pointer) - lastY);
                    setImageMatrix(matrix);
                }
                if (pointer >= 0) {
                    lastX = event.getX(pointer);
                    lastY = event.getY(pointer);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerId = -1;
                break;
            default:
                break;
        }
        // Always true, so the view receives the rest of the gesture.
        return true;
    }
}
