package app.core;

import androidx.annotation.Nullable;

public final class VersionDetector {
    private VersionDetector() {}



    /**
     * Returns null when Kotlin is absent, so callers must handle null.
     */
    @Nullable
    public static String detectVersion() {
        try {
            // fails with NoClassDefFoundError when Kotlin is not on the classpath
            return kotlin.KotlinVersion.CURRENT.toString();

        } catch (NoClassDefFoundError error) {
            return null;
        }

    }
}
