package app.core;

public interface ThrowingPredicate<T> {
    /**
     * Test the given input value and return a boolean.
     * @param t the value
     * @return the boolean result
     * @throws Exception on error
     */
    boolean test(T t) throws Exception;
}
