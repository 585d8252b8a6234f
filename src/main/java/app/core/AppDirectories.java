/*
 * Exposes four directories: internal and external files and cache locations.
 */
package app.core;

import java.io.File;

public interface AppDirectories {

	File getFilesDir();

	File getCacheDir();

	File getExternalFilesDir();

	File getExternalCacheDir();
}
