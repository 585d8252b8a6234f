/*
 * Applies a per-character XOR, walking backwards from the last character and alternating between
 * key 6 and key 116, so the last character always uses 6.
 */
package app.core;

public class StringDecoder {
    public static String decode(Object str) {
        // A non-String argument throws ClassCastException, and null throws NullPointerException.
        String string = (String) str;
        char[] cArr = new char[string.length()];
        int length = string.length() - 1;
        while (length >= 0) {
            int i = length - 1;
            cArr[length] = (char) (string.charAt(length) ^ 6);
            if (i < 0) {
                break;
            }
            length = i - 1;
            cArr[i] = (char) (string.charAt(i) ^ 116);
        }
        return new String(cArr);
    }
}
