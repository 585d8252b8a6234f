/*
 * Sends a list of files in one call and reports the outcome as a single boolean.
 */
package app.core;

import java.io.File;
import java.util.List;

public interface FileUploader {

  boolean send(List<File> files);
}
