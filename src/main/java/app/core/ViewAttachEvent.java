package app.core;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * An attach-state event of a view. (RxBinding's class of this name can't be extended outside its
 * package, so the project keeps its own.)
 */
abstract class ViewAttachEvent {

    @NonNull
    public abstract View view();
}
