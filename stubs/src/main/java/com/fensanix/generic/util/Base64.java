/* Stand-in for the framework class com.fensanix.generic.util.Base64: Base64 text of bytes through java.util.Base64. */
package com.fensanix.generic.util;

/**
 * Base64 text of bytes, done by java.util.Base64.
 */
public class Base64 {

    private Base64() {
    }

    /**
     * Decodes Base64 text (line breaks are ignored).
     *
     * @param text the text
     * @return the bytes
     * @throws IllegalArgumentException if the text is no Base64
     */
    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }

    /**
     * Encodes bytes as one line of Base64 text.
     *
     * @param bytes the bytes
     * @return the text
     */
    public static String encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
