/*
 * Loads the chosen image for the select-photo screen by passing the URI to one of two BitmapUtils
 * loaders; it keeps no state of its own and makes no requests.
 */
package com.melrario.module_protrait.ui.select_photo;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.core.FaceDataRepository;

import com.app.utils.BitmapUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProtraitSelectPhotoViewModel extends BaseViewModel<FaceDataRepository> {


    public ProtraitSelectPhotoViewModel(@NonNull Application application) {
        super(application);
    }

    public Bitmap getSelectImage(Uri uri) {
        return BitmapUtils.getSelectImageByPick(uri);
    }


    public Bitmap getSelectImageByGet(Uri uri) {
        return BitmapUtils.getSelectImageByGet(uri);
    }
}
