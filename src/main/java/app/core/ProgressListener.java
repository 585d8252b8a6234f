/*
 * Callback for reporting the progress of a flagged task on a view.
 */
package app.core;

import android.view.View;

/**
 * 进度监听接口
 */
public interface ProgressListener {

    void onProgressUpdate(String flag, View view, int progress, int total);

}
