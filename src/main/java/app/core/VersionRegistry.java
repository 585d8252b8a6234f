/*
 * A lazily created process-wide registry of library name and version pairs, with registration and
 * reads locked on the backing set.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VersionRegistry {
    private final Set<LibraryInfo> versions = new HashSet<>();
    /**
     * The field is volatile so the double-checked creation in getInstance publishes a fully built
     * registry.
     */
    private static volatile VersionRegistry sRegistry;

    VersionRegistry() {
    }

    public static VersionRegistry getInstance() {
        if (sRegistry == null) {
            synchronized(VersionRegistry.class) {
                if (sRegistry == null) {
                    sRegistry = new VersionRegistry();
                }
            }
        }

        return sRegistry;
    }

    Set<LibraryInfo> getVersions() {
        synchronized(this.versions) {
            // It returns a read-only view, not a copy, so registrations made later still show
            // through it.
            return Collections.unmodifiableSet(this.versions);
        }
    }

    public void registerVersion(String name, String version) {
        synchronized(this.versions) {
            // Whether a repeated name and version adds a second entry depends on LibraryInfo's
            // equality.
            this.versions.add(LibraryInfo.create(name, version));
        }
    }
}
