/*
 * Abstract name-and-version pair; create returns a LibraryInfoImpl holding the given values.
 */
package app.core;

abstract class LibraryInfo {

    public abstract String getLibraryName();

    public abstract String getVersion();

    static LibraryInfo create(String libraryName, String version) {
        return new LibraryInfoImpl(libraryName, version);
    }

}
