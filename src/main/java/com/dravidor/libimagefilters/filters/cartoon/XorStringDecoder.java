package com.dravidor.libimagefilters.filters.cartoon;

public abstract class XorStringDecoder {
    // Characters are XOR-ed with two alternating keys, starting from the end
    public static String decode(Object input) {
        // Input other than a String throws ClassCastException; an empty string returns an empty
        // string.
        String string = (String) input;

        char[] chars = new char[string.length()];
        // With an odd length the first character takes the same key as the last one.
        for (int i = chars.length - 1; i >= 0; i -= 2) {
            chars[i] = (char) (string.charAt(i) ^ 88);
            if (i - 1 < 0) {
                break;
            }
            chars[i - 1] = (char) (string.charAt(i - 1) ^ '&');
        }
        return new String(chars);
    }
}
