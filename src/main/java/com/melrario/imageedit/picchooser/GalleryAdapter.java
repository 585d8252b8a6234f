/*
 * Feeds a GridView from a list of MediaItem objects, drawing either folder rows or bare image
 * tiles. The first list element decides the mode. If it is a Bucket, each row inflates the bucket
 * layout with a caption and an icon; otherwise each cell is a plain ImageView. Images are loaded
 * from file paths through the shared ImageLoader singleton.
 */
package com.melrario.imageedit.picchooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravidor.imageedit.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

class GalleryAdapter extends BaseAdapter {

	private final List<MediaItem> items;
	private final LayoutInflater inflater;
	private final Context context;

	public GalleryAdapter(Context context, List<MediaItem> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// MediaItem does not override hashCode, so the id is the object's identity hash and
		// changes whenever the list is rebuilt with new objects.
		return items.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// The mode is taken from element 0 for every position. getView is not reached for an empty
		// list because getCount then returns zero.
		if (items.get(0) instanceof Bucket) 
		{
		    // items are buckets: show them as a bucket list
			ViewHolder holder;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.bucketitem, null);
				holder = new ViewHolder();
				holder.icon = convertView.findViewById(R.id.icon);
				holder.text = convertView.findViewById(R.id.text);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Bucket bucket = (Bucket) items.get(position);
			// For example, count 3 gives the name, then " - ", then the images string formatted
			// with 3. Count 1 shows the name alone.
			holder.text.setText(bucket.count > 1 ? bucket.displayName + " - " + context.getString(R.string.images, bucket.count) : bucket.displayName);

			// No options are passed here, so bucket icons use the loader's default display options
			// rather than displayOptions.
			ImageLoader.getInstance().displayImage("file://" + bucket.path, holder.icon);
			return convertView;
		}

		ImageView imageView;
		if (convertView == null) {
			imageView = (ImageView) inflater.inflate(R.layout.imageitem, null);
		} else {
			imageView = (ImageView) convertView;
		}

		ImageLoader.getInstance().displayImage("file://" + items.get(position).path, imageView, displayOptions);
		return imageView;
	}

	private static class ViewHolder {
		private TextView text;
		private ImageView icon;
	}

	/**
	 * Shared by all adapters. The view is cleared before each load so a recycled cell does not
	 * keep its old picture. Decoded images are cached in memory only, EXIF orientation is
	 * honoured, images are downsampled by powers of two, and decoding uses RGB_565 at two bytes
	 * per pixel.
	 */
	private final static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheInMemory(true)
			.cacheOnDisk(false).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build();
}
