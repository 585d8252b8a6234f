package com.melrario.imageedit.picchooser;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dravidor.imageedit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen displaying buckets list
 * 
 */
public class BucketsFragment extends Fragment {

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.gallery, null);

		final String[] columns = { MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
				MediaStore.Images.ImageColumns.BUCKET_ID };

		// Rows come sorted by display name and bucket id, so each bucket's rows are adjacent; newest-modified
		// first makes the first row's path the bucket's latest image.
		Cursor cur = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				"bucket_display_name ASC, bucket_id ASC, date_modified DESC");

		List<MediaItem> buckets = new ArrayList<MediaItem>();

		if (cur != null) {
			if (cur.moveToFirst()) {

				Bucket bucket = null;

				while (!cur.isAfterLast()) {

					// Buckets are grouped by bucket id. Rows "A","A","B" yield A with count 2
					// and B with count 1.
					if (bucket != null && bucket.bucketId == cur.getInt(2)) {
						bucket.count += 1;
					} else {
						bucket = new Bucket(cur.getString(1), cur.getString(0), "", cur.getInt(2));
						buckets.add(bucket);
					}

					cur.moveToNext();
				}
			}
			cur.close();
		}

		// With no images to show, the host activity is closed after the toast.
		if (buckets.isEmpty()) {
			Toast.makeText(getActivity(), R.string.no_images, Toast.LENGTH_SHORT).show();
			getActivity().finish();
		} else {
			GridView galleryGridView = rootView.findViewById(R.id.grid);
			galleryGridView.setAdapter(new GalleryAdapter(getActivity(), buckets));
			galleryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					((SelectPictureActivity) getActivity()).showBucket(((Bucket) buckets.get(position)).bucketId);
				}
			});
		}

		return rootView;
	}
}
