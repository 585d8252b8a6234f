package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

/**
 * What the photo editor asks of its presenter.
 */
public interface ImageEditContract {
    List<FilterItem> getCommonFilterList();

    void saveProcessImage(Context context, Bitmap image);
}
