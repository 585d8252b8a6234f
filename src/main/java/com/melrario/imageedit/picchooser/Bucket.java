/*
 * An image folder entry carrying its bucket id and an image count that starts at one.
 */
package com.melrario.imageedit.picchooser;

/**
 * Bucket is images disk folder
 * 
 */
class Bucket extends MediaItem {
	final int bucketId;
	int count = 1;

	public Bucket(String displayName, String path, String dateTaken, int bucketId) {
		super(displayName, path, dateTaken, 0);
		this.bucketId = bucketId;
	}

}
