package app.core;

import java.io.File;

/**
 * Only forwards the three constructors to FileStore and adds no behavior of its own.
 */
public class FileStoreImpl extends FileStore {

    public FileStoreImpl(File pathDir) {
        super(pathDir);
    }
    public FileStoreImpl(File pathDir, File file) {
        super(pathDir, file);
    }

    public FileStoreImpl(File pathDir, File templateFile, ContentGenerator generator) {
        super(pathDir, templateFile, generator);
    }
}
