package app.core;

import java.util.Comparator;

/**
 * Static-only helpers that delegate to Kotlin's ComparisonsKt. The private constructor blocks instances.
 */
public final class ValueComparisons extends ComparisonsBase {
    private ValueComparisons() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static <T extends Comparable<? super T>> Comparator<T> reverseOrder() {
        return kotlin.comparisons.ComparisonsKt.reverseOrder();
    }
}
