/*
 * Feeds the gallery picker its media rows through a content provider registered under the "media"
 * authority, which is the authority of MediaStore's content URIs. The provider serves rows from a
 * static list: each query returns the requested columns, taken by name from a fixed column order,
 * and any query with a selection keeps only the rows whose bucket id equals the first argument.
 * openPicker fills that list, registers the provider and opens the picker. Each test then walks
 * buckets, then images, then a pick, and checks the path and size the picker returns. The list is
 * static and shared by all tests, so it is cleared on the way in and on the way out.
 */
package com.melrario.imageedit.picchooser;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import apptest.AppTest;

import com.dravidor.imageedit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery picker (J19): the media store's buckets, then one bucket's images; a tap returns
 * the picture's path.
 */
public class SelectPictureTest extends AppTest {

    /** A media store holding the given rows: path, name, bucket id, bucket name, size. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Shared between the tests and the provider instance that Robolectric creates; each
         * element is one row in COLUMNS order.
         */
        static final List<Object[]> rows = new ArrayList<>();
        /**
         * The position in this list is the index into a row: 0 path, 1 display name, 2 bucket id,
         * 3 bucket name, 4 size.
         */
        private static final List<String> COLUMNS = Arrays.asList(MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE);

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly those the picker asked for, in its order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                // The selection text itself is never parsed; any selection is treated as a bucket
                // filter, so args {"2"} keeps only the rows whose bucket id is 2.
                if (selection != null && !String.valueOf(row[2]).equals(args[0])) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A requested column that is not in COLUMNS yields null in every row instead
                    // of failing the query.
                    int column = COLUMNS.indexOf(projection[i]);
                    values[i] = column < 0 ? null : row[column];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The picker only reads, so writes store nothing: insert gives no URI, and delete and
         * update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the picker on these media rows: path, file name, bucket id, bucket name, size. */
    private static ActivityController<SelectPictureActivity> openPicker(Object[]... rows) {
        // Clearing first keeps rows from an earlier test out of this picker.
        MediaStoreProvider.rows.clear();
        MediaStoreProvider.rows.addAll(Arrays.asList(rows));
        // Registering under "media" routes the picker's MediaStore queries to this provider.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        return Robolectric.buildActivity(SelectPictureActivity.class).setup();
    }

    @Test
    public void listsBucketsThenImagesAndReturnsThePickedPath() {
        ActivityController<SelectPictureActivity> controller = openPicker(
                new Object[]{"/sdcard/DCIM/Camera/a.jpg", "a.jpg", 1, "Camera", 100L},
                new Object[]{"/sdcard/DCIM/Camera/b.jpg", "b.jpg", 1, "Camera", 200L},
                new Object[]{"/sdcard/Pictures/Shots/c.jpg", "c.jpg", 2, "Shots", 300L});
        SelectPictureActivity picker = controller.get();
        idle();
        GridView grid = picker.findViewById(R.id.grid);
        // Three rows in bucket ids 1 and 2 must group into two buckets.
        assertEquals(2, grid.getCount());
        // A bucket with two images is labelled with its name and the formatted image count; the
        // one-image bucket below is expected to show its name alone.
        assertEquals("Camera - " + picker.getString(R.string.images, 2), ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Shots", ((TextView) grid.getChildAt(1).findViewById(R.id.text)).getText().toString());

        // Position 1 is the Shots bucket, whose query filters on bucket id 2.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        idle();
        // The grid is looked up again after the switch instead of reusing the bucket grid's
        // reference.
        grid = picker.findViewById(R.id.grid);
        assertEquals(1, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("/sdcard/Pictures/Shots/c.jpg", result.getStringExtra("imgPath"));
        // The default of 0 means a missing size extra fails against 300.
        assertEquals(300L, result.getLongExtra("imageSize", 0));
        controller.pause().stop().destroy();
        // Emptied so the next test starts with no rows left in the static list.
        MediaStoreProvider.rows.clear();
    }

    /** Two folders both named "Camera" (phone and memory card) stay two buckets, each opening its own images. */
    @Test
    public void keepsSameNamedFoldersApart() {
        ActivityController<SelectPictureActivity> controller = openPicker(
                new Object[]{"/sdcard/DCIM/Camera/a.jpg", "a.jpg", 1, "Camera", 100L},
                new Object[]{"/sdcard/DCIM/Camera/b.jpg", "b.jpg", 1, "Camera", 200L},
                new Object[]{"/storage/card/DCIM/Camera/c.jpg", "c.jpg", 7, "Camera", 300L});
        SelectPictureActivity picker = controller.get();
        idle();
        GridView grid = picker.findViewById(R.id.grid);
        // Both buckets are named Camera but have ids 1 and 7, so grouping by id must give two
        // buckets where grouping by name would give one.
        assertEquals(2, grid.getCount());
        assertEquals("Camera - " + picker.getString(R.string.images, 2), ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Camera", ((TextView) grid.getChildAt(1).findViewById(R.id.text)).getText().toString());

        grid.performItemClick(grid.getChildAt(1), 1, 0);
        idle();
        grid = picker.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle();
        // Picking from the second bucket must return the card's path, which shows its image list
        // was filtered by bucket id 7 and not by name.
        assertEquals("/storage/card/DCIM/Camera/c.jpg", shadowOf(picker).getResultIntent().getStringExtra("imgPath"));
        controller.pause().stop().destroy();
        MediaStoreProvider.rows.clear();
    }

    /** With no pictures the picker says so and closes, cancelled. */
    @Test
    public void closesCancelledWithoutPictures() {
        // Built without openPicker, so this test registers no media rows.
        ActivityController<SelectPictureActivity> controller = Robolectric.buildActivity(SelectPictureActivity.class).setup();
        idle();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
        // The no-images toast must accompany the cancelled result.
        assertEquals(controller.get().getString(R.string.no_images), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }
}
