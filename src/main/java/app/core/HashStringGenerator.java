/*
 * Returns the decimal text of originStr.hashCode(); for example, "a" gives "97", and null throws.
 */
package app.core;

public class HashStringGenerator implements ContentGenerator {
    @Override
    public String generate(String originStr) {
        return String.valueOf(originStr.hashCode());
    }
}
