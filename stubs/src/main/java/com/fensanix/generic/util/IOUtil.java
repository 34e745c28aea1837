/* Stand-in for the framework class com.fensanix.generic.util.IOUtil: tells gzip and XML input apart by their first bytes and unpacks gzip. */
package com.fensanix.generic.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Tells gzip and XML input apart by their first bytes (the stream is reset afterwards) and
 * unpacks gzip input.
 */
public class IOUtil {

    private static final int LOOKAHEAD = 1024;

    private IOUtil() {
    }

    /**
     * Returns a stream of the unpacked data of gzip input.
     *
     * @param in gzip input
     * @return the unpacked data, buffered (supports mark/reset)
     * @throws IOException if the input is no gzip data
     */
    public static BufferedInputStream getUncompressedStream(BufferedInputStream in) throws IOException {
        return new BufferedInputStream(new GZIPInputStream(in));
    }

    /**
     * Tells whether the input starts with the gzip magic bytes 0x1f 0x8b.
     *
     * @param in the input; its position is unchanged afterwards
     * @return true for gzip input; false also when reading fails
     */
    public static boolean isCompressed(BufferedInputStream in) {
        try {
            in.mark(2);
            int b0 = in.read();
            int b1 = in.read();
            in.reset();
            return b0 == 0x1f && b1 == 0x8b;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Tells whether the input looks like XML: after an optional UTF-8 byte order mark and
     * white space the first character is "&lt;".
     *
     * @param in the input; its position is unchanged afterwards
     * @return true for XML input; false also when reading fails
     */
    public static boolean isXMLFile(BufferedInputStream in) {
        try {
            in.mark(LOOKAHEAD);
            int b = in.read();
            if (b == 0xef && in.read() == 0xbb && in.read() == 0xbf) {
                b = in.read();
            }
            for (int i = 0; i < LOOKAHEAD - 4 && b != -1 && Character.isWhitespace((char) b); i++) {
                b = in.read();
            }
            in.reset();
            return b == '<';
        } catch (IOException e) {
            return false;
        }
    }
}
