/* Stand-in for the framework class com.fensanix.graphics.FormatPool: parses and caches stroke and paint formats by their text form. */
package com.fensanix.graphics;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pool of parsed formats, keyed by their text description.
 */
public class FormatPool {
    private static final Map formats = new TreeMap();

    /**
     * Prints every pooled format.
     */
    public static void dump(PrintStream out) {
        out.println("FormatPool: " + formats.size() + " formats");
        for (Iterator it = formats.keySet().iterator(); it.hasNext();) {
            out.println("  " + it.next());
        }
    }

    /**
     * Reads a paint description made by PaintFormat.getCanonicalDescription.
     */
    public static PaintFormat parsePaintFormat(Object description) {
        String text = String.valueOf(description).trim();
        PaintFormat pf = (PaintFormat)formats.get(text);
        if (pf != null) {
            return pf;
        }
        if (!text.startsWith("paint:")) {
            throw new IllegalArgumentException("not a paint format: " + text);
        }
        String[] parts = text.substring(6).split(",", -1);
        int type = Integer.parseInt(parts[0].trim());
        int argb = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        int argb2 = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : argb;
        String key = parts.length > 5 && parts[5].length() > 0 ? parts[5] : null;
        pf = new PaintFormat(type, argb, argb2, key);
        formats.put(text, pf);
        return pf;
    }

    /**
     * Reads a stroke description "stroke:dash,width,argb".
     */
    public static StrokeFormat parseStrokeFormat(String description) throws StrokeFormatParseException {
        String text = description.trim();
        StrokeFormat sf = (StrokeFormat)formats.get(text);
        if (sf != null) {
            return sf;
        }
        String[] parts = text.startsWith("stroke:") ? text.substring(7).split(",") : new String[0];
        if (parts.length != 3) {
            throw new StrokeFormatParseException("not a stroke format: " + description);
        }
        try {
            sf = new StrokeFormat(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()));
        } catch (NumberFormatException e) {
            throw new StrokeFormatParseException("not a stroke format: " + description);
        }
        formats.put(text, sf);
        return sf;
    }
}
