/*
 * Lists the images of one media-store bucket and lets the user pick one. onCreateView queries the
 * images whose bucket id matches the 'bucket' int argument, newest date_modified first, makes a
 * MediaItem for each row and gives the list to a GalleryAdapter grid. A tap passes that item's
 * path, date taken and size to the host, which must be a SelectPictureActivity.
 */
package com.melrario.imageedit.picchooser;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.dravidor.imageedit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen displaying the images of one bucket, newest first; a tap picks the image
 * 
 */
public class ImagesFragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.gallery, null);

		final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.SIZE };

		// The bucket id goes in as a bound selection argument rather than into the SQL text, and a
		// missing 'bucket' key reads as 0.
		Cursor cur = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
				MediaStore.Images.ImageColumns.BUCKET_ID + " = ?", new String[] { String.valueOf(getArguments().getInt("bucket")) },
				"date_modified DESC");

		final List<MediaItem> images = new ArrayList<MediaItem>();

		// A null cursor leaves the list empty, so the grid shows no images.
		if (cur != null) {
			while (cur.moveToNext()) {
				String dateTaken = cur.getString(2);
				// The indexes follow the columns array: 0 path, 1 display name, 2 date taken, 3
				// size. A null date taken becomes an empty string.
				images.add(new MediaItem(cur.getString(1), cur.getString(0), dateTaken == null ? "" : dateTaken, cur.getLong(3)));
			}
			cur.close();
		}

		GridView galleryGridView = rootView.findViewById(R.id.grid);
		galleryGridView.setAdapter(new GalleryAdapter(getActivity(), images));
		galleryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position indexes the same list the adapter was built from, so the tapped cell
				// and the item read here match.
				MediaItem image = images.get(position);
				((SelectPictureActivity) getActivity()).onImagePicked(image.path, image.dateTaken, image.size);
			}
		});

		return rootView;
	}
}
