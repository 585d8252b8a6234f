package am.widget.drawableratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the DrawableRatingBar library (not served): a row of drbMax copies of
 * drbProgressDrawable, the first "rating" of them drawn in the selected state. A touch picks the
 * star under the finger (when drbManually is on) and reports it on release.
 */
public class DrawableRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingSelected(int rating);

        void onRatingChanged(int oldRating, int newRating);
    }

    private final Drawable drawable;
    private final int max;
    private final int min;
    private final int padding;
    private final boolean manually;
    private int rating;
    private OnRatingChangeListener listener;

    public DrawableRatingBar(Context context) {
        this(context, null);
    }

    public DrawableRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableRatingBar);
        drawable = a.getDrawable(R.styleable.DrawableRatingBar_drbProgressDrawable);
        max = a.getInteger(R.styleable.DrawableRatingBar_drbMax, 5);
        min = a.getInteger(R.styleable.DrawableRatingBar_drbMin, 0);
        padding = a.getDimensionPixelSize(R.styleable.DrawableRatingBar_drbDrawablePadding, 0);
        manually = a.getBoolean(R.styleable.DrawableRatingBar_drbManually, true);
        rating = clamp(a.getInteger(R.styleable.DrawableRatingBar_drbRating, min));
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        int newRating = clamp(rating);
        if (newRating == this.rating) {
            return;
        }
        int old = this.rating;
        this.rating = newRating;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(old, newRating);
        }
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    private int itemWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    private int rowWidth() {
        return max * itemWidth() + Math.max(0, max - 1) * padding;
    }

    /** The row of stars is centred in the view. */
    private int rowLeft() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + rowWidth();
        int height = getPaddingTop() + getPaddingBottom() + (drawable == null ? 0 : drawable.getIntrinsicHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        int w = itemWidth();
        int h = drawable.getIntrinsicHeight();
        int left = rowLeft();
        int top = getPaddingTop();
        for (int i = 0; i < max; i++) {
            drawable.setState(i < rating ? new int[]{android.R.attr.state_selected} : new int[0]);
            drawable.setBounds(left, top, left + w, top + h);
            drawable.draw(canvas);
            left += w + padding;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!manually || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int star = (int) Math.floor((event.getX() - rowLeft()) / Math.max(1, itemWidth() + padding)) + 1;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(star);
                return true;
            case MotionEvent.ACTION_UP:
                setRating(star);
                if (listener != null) {
                    listener.onRatingSelected(rating);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
