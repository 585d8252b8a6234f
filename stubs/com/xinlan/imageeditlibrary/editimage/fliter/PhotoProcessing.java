package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the image-edit library's native photo filters (native code, not served): the
 * filters 1 to 11 (instafix, ansel, testino, xpro, retro, black and white, sepia, cyano, georgia,
 * sahara, hdr) as plain colour transforms in Java, done in place on the given mutable bitmap,
 * which is returned. Any other number leaves the bitmap as it is.
 */
public class PhotoProcessing {

    public static Bitmap filterPhoto(Bitmap bitmap, int index) {
        if (bitmap == null || index < 1 || index > 11) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] c = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            c[0] = Color.red(p);
            c[1] = Color.green(p);
            c[2] = Color.blue(p);
            transform(index, c);
            pixels[i] = Color.argb(Color.alpha(p), clamp(c[0]), clamp(c[1]), clamp(c[2]));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void transform(int index, float[] c) {
        switch (index) {
            case 1: // instafix: livelier and a little brighter
                saturate(c, 1.1f);
                contrast(c, 1.15f);
                shift(c, 10, 10, 10);
                break;
            case 2: // ansel: hard black and white
                saturate(c, 0f);
                contrast(c, 1.5f);
                break;
            case 3: // testino: warm and strong
                saturate(c, 1.4f);
                contrast(c, 1.2f);
                shift(c, 12, 0, -12);
                break;
            case 4: // xpro: hard reds and greens, flat raised blues
                contrast(c, 1.3f);
                c[2] = c[2] * 0.7f + 50;
                break;
            case 5: // retro: faded and yellowed
                saturate(c, 0.8f);
                contrast(c, 0.8f);
                shift(c, 20, 10, -15);
                break;
            case 6: // black and white
                saturate(c, 0f);
                break;
            case 7: { // sepia
                float r = c[0], g = c[1], b = c[2];
                c[0] = 0.393f * r + 0.769f * g + 0.189f * b;
                c[1] = 0.349f * r + 0.686f * g + 0.168f * b;
                c[2] = 0.272f * r + 0.534f * g + 0.131f * b;
                break;
            }
            case 8: // cyano: grey toned blue-green
                saturate(c, 0f);
                scale(c, 0.7f, 0.95f, 1.1f);
                break;
            case 9: // georgia: soft, bright and warm
                contrast(c, 0.95f);
                scale(c, 1.05f, 1f, 0.9f);
                shift(c, 15, 15, 15);
                break;
            case 10: // sahara: dusty and warm
                saturate(c, 0.7f);
                contrast(c, 0.9f);
                shift(c, 25, 15, -10);
                break;
            default: // 11, hdr: deep contrast and colour
                saturate(c, 1.3f);
                contrast(c, 1.3f);
                break;
        }
    }

    private static void saturate(float[] c, float amount) {
        float luma = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
        for (int i = 0; i < 3; i++) {
            c[i] = luma + (c[i] - luma) * amount;
        }
    }

    private static void contrast(float[] c, float amount) {
        for (int i = 0; i < 3; i++) {
            c[i] = (c[i] - 128) * amount + 128;
        }
    }

    private static void shift(float[] c, float r, float g, float b) {
        c[0] += r;
        c[1] += g;
        c[2] += b;
    }

    private static void scale(float[] c, float r, float g, float b) {
        c[0] *= r;
        c[1] *= g;
        c[2] *= b;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
