package app.core;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;

/**
 * Only forwards the three constructors to BaseDiskCache and adds no behavior of its own.
 */
public class FileStoreImpl extends BaseDiskCache {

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
