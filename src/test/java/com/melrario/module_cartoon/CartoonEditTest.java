/*
 * Exercises the cartoon and beauty editor flows under Robolectric by opening screens, tapping
 * views and running the main looper after each tap. setUp grants permissions, points
 * PathConfig.imagePath and StoragePaths.imageDir at the current test's storage, and writes a
 * flat-coloured photo. openEditor writes the same picture where the editor reads it. Shown
 * pictures are checked by the photo's centre colour or, for filters, against
 * PhotoProcessing.filterPhoto run on the unfiltered picture. Saves are confirmed through
 * awaitFinishScreen, which waits for the editor to finish and then inspects the file named in the
 * finish screen's intent.
 */
package com.melrario.module_cartoon;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import apptest.AppTest;
import app.core.FilterItem;
import app.core.PathConfig;
import app.core.StoragePaths;

import com.ab.component.entity.FunctionEffect;
import com.ab.component.entity.HotFeatureEffectItem;
import com.ab.component.ui.main.MainActivity;
import com.ab.view.activity.VipActivity;
import com.app.utils.LuckyCameraPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrario.imageedit.picchooser.SelectPictureActivity;
import com.melrario.module_cartoon.view.activity.CartoonMainActivity;
import com.melrario.module_cartoon.view.activity.ImageEditActivity;
import com.melrario.module_cartoon.view.activity.ImageSaveFinishActivity;
import com.melrario.module_cartoon.view.view.ImageViewTarget;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.FaceServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cartoon effects (J13) and beauty filters (J14) from the home screen's tiles through the camera
 * screen's album, the editor, save, finish screen and share; and the editor's rules.
 */
public class CartoonEditTest extends AppTest {
    /**
     * Flat colour of every test photo; assertPhoto allows each channel a difference below 8 for
     * JPEG rounding.
     */
    private static final int PHOTO_RGB = 0x3366CC;

    /** The screens the test started, oldest first. */
    private final List<Activity> screens = new ArrayList<>();
    private Application application;
    private File photo;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // Camera and storage are granted up front; saveWaitsForStoragePermission withdraws storage
        // itself.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Computed at class load, maybe for an earlier test's storage folder.
        PathConfig.imagePath = Environment.getExternalStorageDirectory() + "/cartoon/Base/base.jpg";
        // Saved pictures must land here, since awaitFinishScreen checks each save's parent folder
        // against this path.
        StoragePaths.imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Cartoon";
        // The file that the picker's answer names in openEditorFromHome.
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
        write(photo);
    }

    @Test
    public void cartoonTileEffectSavesToFinishScreenThatSharesAndGoesHome() {
        // With no intent, start()'s class check compares the type with itself.
        MainActivity home = start(MainActivity.class, null);
        ImageEditActivity editor = openEditorFromHome(home, FunctionEffect.Cartoon_Marker);
        // The default here is true, so the cartoon tile must pass false explicitly.
        assertFalse(editor.getIntent().getBooleanExtra("IS_FILTER", true));
        // The Marker tile preselects the marker effect.
        assertTrue(selected(editor, R.id.marker));

        ImageViewTarget image = editor.findViewById(R.id.image);
        image.setImageBitmap(null);   // what shows next comes through the render graph
        // Choosing comic moves the selection and redraws the picture with the photo's colour at
        // its centre.
        tap(editor, R.id.comic);
        assertTrue(selected(editor, R.id.comic));
        assertFalse(selected(editor, R.id.marker));
        assertPhoto(image.getmBitmap());

        // The finish screen shows the saved picture, still in the photo's colour.
        ImageSaveFinishActivity finish = save(editor);
        assertPhoto(((BitmapDrawable) ((ImageView) finish.findViewById(R.id.image)).getDrawable()).getBitmap());

        // Share opens a dialog; its share button starts a chooser wrapping an ACTION_SEND that
        // carries the picture as EXTRA_STREAM.
        tap(finish, R.id.cl_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_share).performClick();
        idle();
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Home must finish every recorded screen except the home screen itself.
        tap(finish, R.id.cl_btn_home);
        for (Activity screen : screens) {
            assertEquals(screen != home, screen.isFinishing());
        }
    }

    @Test
    public void beautyTileFilterShowsAndSaves() {
        // The beauty tile sets IS_FILTER (default false here) and shows the filter panel.
        ImageEditActivity editor = openEditorFromHome(start(MainActivity.class, null), FunctionEffect.Beauty_A_10);
        assertTrue(editor.getIntent().getBooleanExtra("IS_FILTER", false));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.cl_filter).getVisibility());
        // The tile preselects list position 9, sahara, and the shown picture equals
        // PhotoProcessing filter 10 applied to the unfiltered one.
        FilterItem sahara = filters(editor).get(9);
        assertEquals(editor.getString(R.string.cartoon_filter_sahara_name), sahara.getName());
        assertTrue(sahara.isSelect());
        assertTrue(shown(editor).sameAs(filtered(original(), 10)));

        ImageSaveFinishActivity finish = save(editor);
        assertNotNull(((ImageView) finish.findViewById(R.id.image)).getDrawable());
    }

    /** A stored choice preselects its effect on the cartoon tab or its filter on the filter tab, once. */
    @Test
    public void storedChoicePreselectsItsTabOnce() {
        // A stored cartoon effect name selects that effect instead of original and is then
        // cleared, so a second editor opens on original.
        LuckyCameraPrefs.put(application, "KEY_CARTOON_EFFECT", "popart");
        ImageEditActivity cartoon = openEditor(false);
        assertTrue(selected(cartoon, R.id.popart));
        assertFalse(selected(cartoon, R.id.original));
        assertEquals(View.VISIBLE, cartoon.findViewById(R.id.cl_cartoon).getVisibility());
        assertEquals("", LuckyCameraPrefs.get(application, "KEY_CARTOON_EFFECT", ""));
        assertTrue(selected(openEditor(false), R.id.original));

        // The beauty key holds a filter's display name; retro sits at position 4, so filter 5 is
        // shown.
        LuckyCameraPrefs.put(application, "KEY_BEAUTY_EFFECT", application.getString(R.string.cartoon_filter_retro_name));
        ImageEditActivity filter = openEditor(true);
        assertTrue(filters(filter).get(4).isSelect());
        assertTrue(shown(filter).sameAs(filtered(original(), 5)));
        assertEquals("", LuckyCameraPrefs.get(application, "KEY_BEAUTY_EFFECT", ""));
        // The cartoon tab then takes over with the unfiltered picture.
        tap(filter, R.id.cl_tab_cartoon);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.cl_cartoon).getVisibility());
        // Shown exactly as decoded from disk, with no filter applied.
        assertTrue(shown(filter).sameAs(original()));
    }

    /** The filter at list position p is PhotoProcessing's filter p + 1; compare switches it off and on. */
    @Test
    public void filterTabAppliesListPositionPlusOneAndCompares() {
        ImageEditActivity editor = openEditor(true);
        Bitmap original = original();
        RecyclerView list = editor.findViewById(R.id.rv_filter);
        // Position 1 is ansel, so the shown picture must match filter 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(editor.getString(R.string.cartoon_filter_ansel_name), filters(editor).get(1).getName());
        Bitmap ansel = filtered(original, 2);
        assertTrue(shown(editor).sameAs(ansel));

        // img_switch toggles: the first press shows the unfiltered picture and the second restores
        // the filtered one.
        tap(editor, R.id.img_switch);
        assertTrue(shown(editor).sameAs(original));
        tap(editor, R.id.img_switch);
        assertTrue(shown(editor).sameAs(ansel));
    }

    /** A VIP effect sends a non-VIP user to the VIP page instead of saving; a VIP user, or the filter tab, saves. */
    @Test
    public void vipEffectSaveGate() {
        ImageEditActivity editor = openEditor(false);
        // Stamp is a VIP effect and shows the try-VIP badge.
        tap(editor, R.id.stamp);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.img_try_vip).getVisibility());
        tap(editor, R.id.img_save);
        // Save starts the VIP page instead; the save folder was never created, so list() returns
        // null.
        assertEquals(VipActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        assertNull(new File(StoragePaths.imageDir).list());
        // On the filter tab the chosen stamp no longer blocks the save.
        tap(editor, R.id.cl_tab_filter);
        save(editor);

        // As a VIP the badge is hidden and the save goes through.
        becomeVip();
        editor = openEditor(false);
        tap(editor, R.id.stamp);
        assertEquals(View.GONE, editor.findViewById(R.id.img_try_vip).getVisibility());
        save(editor);
    }

    /** Without the storage permission the save tap asks for it, and the save follows its grant. */
    @Test
    public void saveWaitsForStoragePermission() {
        ImageEditActivity editor = openEditor(false);
        // Revoked after the editor opens, so only the save tap meets the missing permission.
        shadowOf(application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(editor, R.id.img_save);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertNull(new File(StoragePaths.imageDir).list());

        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Answers the request as the system would, after which the save runs through to the finish
        // screen.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        awaitFinishScreen(editor);
    }

    /** The save writes the file off the main thread: it is there before the main looper runs again. */
    @Test
    public void saveWritesTheFileOffTheMainThread() {
        ImageEditActivity editor = openEditor(true);
        // No idle follows the click, only real sleeps, so the main looper does not run while the
        // file appears.
        editor.findViewById(R.id.img_save).performClick();
        File dir = new File(StoragePaths.imageDir);
        // Up to 100 polls 20 ms apart; list() stays null until the folder exists.
        for (int i = 0; i < 100 && dir.list() == null; i++) {
            sleep();
        }
        assertNotNull(dir.list());
        awaitFinishScreen(editor);
    }

    /**
     * Taps the home screen's tile, then on the camera screen the album button, and answers it as the
     * picker does with the photo's path; returns the editor the camera screen opens.
     */
    private ImageEditActivity openEditorFromHome(MainActivity home, FunctionEffect tile) {
        // Finds the list holding this tile among the home screen's views, then clicks the item
        // whose effect matches.
        RecyclerView tiles = tileList(home.getWindow().getDecorView(), tile);
        List<?> items = ((BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (((HotFeatureEffectItem) items.get(i)).getmFunctionEffect() == tile) {
                tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        idle();
        // The tile starts the cartoon camera screen.
        CartoonMainActivity camera = start(CartoonMainActivity.class, shadowOf(application).getNextStartedActivity());
        tap(camera, R.id.iv_album);
        // Album opens SelectPictureActivity for a result; answering with the photo's path in
        // imgPath makes the camera screen start the editor.
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(SelectPictureActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("imgPath", photo.getPath()));
        idle();
        return start(ImageEditActivity.class, shadowOf(application).getNextStartedActivity());
    }

    /** Opens the editor on the photo as the camera screen does. */
    private ImageEditActivity openEditor(boolean filter) {
        // The editor shows the file at PathConfig.imagePath, the same file original() decodes.
        write(new File(PathConfig.imagePath));
        return start(ImageEditActivity.class, new Intent(application, ImageEditActivity.class).putExtra("IS_FILTER", filter));
    }

    private ImageSaveFinishActivity save(ImageEditActivity editor) {
        tap(editor, R.id.img_save);
        return awaitFinishScreen(editor);
    }

    private ImageSaveFinishActivity awaitFinishScreen(ImageEditActivity editor) {
        // Up to 100 rounds of a 20 ms sleep and an idle, stopping as soon as the editor is
        // finishing.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            sleep();
            idle();
        }
        // The finish screen's intent names the saved file, which must sit in the save folder and
        // be non-empty.
        Intent finish = shadowOf(application).getNextStartedActivity();
        File saved = new File(finish.getStringExtra("img_save_path"));
        assertEquals(new File(StoragePaths.imageDir), saved.getParentFile());
        assertTrue(saved.length() > 0);
        return start(ImageSaveFinishActivity.class, finish);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // With an intent, the intent must target the given type; with none the check compares the
        // type with itself and always passes.
        assertEquals(type.getName(), intent == null ? type.getName() : intent.getComponent().getClassName());
        T screen = open(type, intent).get();
        // Recorded oldest first, for the home-button check.
        screens.add(screen);
        return screen;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each tap is followed by running the main looper.
        idle();
    }

    private static boolean selected(Activity editor, int item) {
        // An item counts as selected while its img_fg overlay, from the image-edit library's
        // resources, is visible.
        return editor.findViewById(item).findViewById(com.dravidor.imageedit.R.id.img_fg).getVisibility() == View.VISIBLE;
    }

    @SuppressWarnings("unchecked")
    private static List<FilterItem> filters(Activity editor) {
        // The filter list's data in adapter order.
        return ((BaseQuickAdapter<FilterItem, ?>) ((RecyclerView) editor.findViewById(R.id.rv_filter)).getAdapter()).getData();
    }

    private static Bitmap shown(Activity editor) {
        return ((ImageViewTarget) editor.findViewById(R.id.image)).getmBitmap();
    }

    /** The unfiltered picture, as the editor reads it. */
    private static Bitmap original() {
        return BitmapFactory.decodeFile(PathConfig.imagePath);
    }

    private static Bitmap filtered(Bitmap picture, int index) {
        // Filters a mutable copy, so the picture passed in stays as it was for later comparisons.
        return PhotoProcessing.filterPhoto(picture.copy(picture.getConfig(), true), index);
    }

    private static void assertPhoto(Bitmap bitmap) {
        // Centre pixel; each channel must be within 8 of 0x33, 0x66 and 0xCC, the parts of
        // PHOTO_RGB, and the hex value is the failure message.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 0x33) < 8
                && Math.abs(Color.green(pixel) - 0x66) < 8 && Math.abs(Color.blue(pixel) - 0xCC) < 8);
    }

    private static RecyclerView tileList(View view, FunctionEffect tile) {
        // Depth-first over the view tree: a RecyclerView whose BaseQuickAdapter data holds this
        // tile's item is returned at once, otherwise its children are searched in order; null if
        // none matches.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) view).getAdapter()).getData()) {
                if (item instanceof HotFeatureEffectItem && ((HotFeatureEffectItem) item).getmFunctionEffect() == tile) {
                    return (RecyclerView) view;
                }
            }
        }
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = tileList(((ViewGroup) view).getChildAt(i), tile);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static void write(File file) {
        // Creates any missing folders, then writes the flat picture's bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(FaceServer.flatPicture(300, 400, PHOTO_RGB));
        } catch (IOException e) {
            // Rethrown as an assertion failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            // A real-time wait, used where work runs beyond the main looper.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
