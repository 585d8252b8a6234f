/*
 * Presenter for the image editing screen. It supplies the fixed list of filter choices and saves
 * the processed bitmap off the main thread, reporting the outcome back to the attached activity on
 * the main thread. Both methods use the view from BasePresenter, so they need an attached
 * activity.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrario.module_cartoon.R;
import com.melrario.module_cartoon.base.BasePresenter;
import com.melrario.module_cartoon.view.activity.ImageEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ImageEditPresenter extends BasePresenter<ImageEditActivity>
        implements ImageEditContract {

    @Override
    public List<FilterItem> getCommonFilterList() {
        // Builds a new list on each call with eleven entries in display order, each pairing a
        // localized name with its preview drawable. Reading the names needs the view's Resources.
        List<FilterItem> filterItems = new ArrayList<>();
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_instafix_name), R.drawable.a_01));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_ansel_name), R.drawable.a_02));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_testino_name), R.drawable.a_03));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_xpro_name), R.drawable.a_04));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_retro_name), R.drawable.a_05));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_black_and_white_name), R.drawable.a_06));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_sepia_name), R.drawable.a_07));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_cyano_name), R.drawable.a_08));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_georgia_name), R.drawable.a_09));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_sahara_name), R.drawable.a_10));
        filterItems.add(new FilterItem(view.getResources().getString(R.string.cartoon_filter_hdr_name), R.drawable.a_11));
        return filterItems;
    }

    @Override
    public void saveProcessImage(Context context, Bitmap image) {
        // The name is the current time in milliseconds plus .jpg, so 123456 gives 123456.jpg. Two
        // saves in the same millisecond get the same name.
        final String picName = System.currentTimeMillis() + ".jpg";
        // Saving runs on the io scheduler. flatMap turns the boolean from saveBitmapFile into a
        // one-item stream, and observeOn moves the callbacks to the main thread so they can touch
        // the view.
        Observable.just(image)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Bitmap, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Bitmap bitmap) throws Exception {
                        final boolean success = BitmapFileUtils.saveBitmapFile(context, bitmap, StoragePaths.imageDir, picName);
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                emitter.onNext(success);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The success path rebuilds the full path from the same directory and name
                        // that were used for writing.
                        if (aBoolean) {
                            view.saveImageSuccess(StoragePaths.imageDir + File.separator + picName);
                        } else {
                            view.saveImageFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown while saving ends up here, so both a false result
                        // and an error show the failure state.
                        view.saveImageFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
