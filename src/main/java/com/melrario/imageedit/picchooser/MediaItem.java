package com.melrario.imageedit.picchooser;

/**
 * Image entry with display name, file path, date and size
 * 
 */
class MediaItem {
	/**
	 * Fields are fixed at construction; dateTaken may be empty, as Bucket passes "".
	 */
	final String displayName;
	final String path;
	final String dateTaken;
	final long size;

	public MediaItem(String displayName, String path, String dateTaken, long size) {
        this.displayName = displayName;
        this.path = path;
        this.dateTaken = dateTaken;
        this.size = size;
    }
}
