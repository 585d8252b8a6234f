/*
 * An immutable name and version pair. equals accepts any LibraryInfo and compares through its
 * getters, and hashCode hashes the same two fields, so equal objects hash alike.
 */
package app.core;

/** The value class behind {@link LibraryInfo#create}: a library name and version, equal by both. */
final class LibraryInfoImpl extends LibraryInfo {
    private final String libraryName;
    private final String version;

    LibraryInfoImpl(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof LibraryInfo)) {
            return false;
        }
        LibraryInfo other = (LibraryInfo) o;
        // Objects.equals allows either field to be null, and two nulls count as equal.
        return java.util.Objects.equals(libraryName, other.getLibraryName())
                && java.util.Objects.equals(version, other.getVersion());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(libraryName, version);
    }
}
