package com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.FaceRegion;

/**
 * Static bitmap helpers: Base64 and byte conversions, screenshots, files, rotation, flips, gallery
 * loading and a blur. Also serves the cartoon screen (degree, sample size, rotation).
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes a Base64 string (any flags) into a bitmap; an empty or broken string gives null.
     */
    public static Bitmap string2Bitmap(String string) {
        if (string == null || string.length() == 0) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JPEG bytes at full quality; null gives an empty array.
     */
    public static byte[] bitmap2ByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return out.toByteArray();
    }

    /**
     * JPEG bytes as Base64 without line breaks; null gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return Base64.encodeToString(bitmap2ByteArray(bitmap), Base64.NO_WRAP);
    }

    /**
     * Draws the activity's content view; regions the screens measure from their layouts are in
     * its coordinates.
     */
    public static Bitmap shotScreen(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        return view2Bitmap(view);
    }

    /**
     * Cuts the region out of the bitmap, clamped to its bounds.
     */
    public static Bitmap shotArea(Bitmap bitmap, FaceRegion region) {
        int x = Math.max(0, region.getX());
        int y = Math.max(0, region.getY());
        int width = Math.min(region.getWidth(), bitmap.getWidth() - x);
        int height = Math.min(region.getHeight(), bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    public static Bitmap view2Bitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap fileToBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap inputStream2Bitmap(InputStream inputStream) {
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Writes a JPEG at full quality, creating the folders; a failure is printed and false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.JPEG);
    }

    public static boolean saveBitmapPng(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.PNG);
    }

    private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Rotates clockwise by the degree; 0 (or a whole turn) and null give the bitmap back.
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrors left to right (the front camera's picture, the other hand).
     */
    public static Bitmap getFlipBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return flipBitmap(bitmap, -1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }

    /**
     * Scales by (sx, sy) about (px, py); -1 on an axis mirrors it.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, float sx, float sy, float px, float py) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, px, py);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap createScaledBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The file path behind a file: or content: uri, or null when the provider has none.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The clockwise rotation the file's EXIF orientation asks for; 0 when there is none.
     */
    public static int getPictureDegree(String path) {
        if (path == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The largest power of two that keeps the decoded picture at least as large as the request.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * A picked picture (ACTION_PICK): read from its file when the uri names one, else from the
     * provider.
     */
    public static Bitmap getSelectImageByPick(Uri uri) {
        String path = getRealPathFromUri(AppContext.getInstance(), uri);
        if (path != null && new File(path).canRead()) {
            return decodeFileForScreen(AppContext.getInstance(), path);
        }
        return getSelectImageByGet(uri);
    }

    /**
     * The file's picture at about the screen's size (see calculateInSampleSize), not turned.
     */
    public static Bitmap decodeFileForScreen(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = screenSampleSize(context, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A picture got as content (ACTION_GET_CONTENT), read through the content resolver.
     */
    public static Bitmap getSelectImageByGet(Uri uri) {
        if (uri == null) {
            return null;
        }
        Context context = AppContext.getInstance();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }
            options.inSampleSize = screenSampleSize(context, options);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int screenSampleSize(Context context, BitmapFactory.Options options) {
        return calculateInSampleSize(options, ScreenUtils.getScreenWidth(context),
                ScreenUtils.getScreenHeight(context));
    }

    /**
     * A box blur over the radius (clamped to 1..25), run across then down; returns a new bitmap.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        int r = Math.max(1, Math.min(25, Math.round(radius)));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        boxBlur(pixels, temp, width, height, r, 1, width);
        boxBlur(temp, pixels, height, width, r, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs along lines of the given length: step moves along a line, lineStep to the next line.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[base + clamp(i, length) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[base + i * step] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                int add = in[base + clamp(i + r + 1, length) * step];
                int remove = in[base + clamp(i - r, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                blue += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /**
     * Blurs as the presenters do (nine passes at radius 25) and stores the JPEG as Base64 under
     * the key in the one preferences store.
     */
    public static void blurBitmap(Bitmap bitmap, String prefKey) {
        if (bitmap == null) {
            return;
        }
        Context context = AppContext.getInstance();
        Bitmap blurred = bitmap;
        for (int i = 0; i < 9; i++) {
            blurred = blurBitmap(context, blurred, 25f);
        }
        LuckyCameraPrefs.put(context, prefKey,
                new String(Base64.encode(bitmap2ByteArray(blurred), Base64.DEFAULT)));
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
