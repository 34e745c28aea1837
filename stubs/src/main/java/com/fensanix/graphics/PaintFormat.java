/* Stand-in for the framework class com.fensanix.graphics.PaintFormat: a fill (type 0 none, 1 solid ARGB colour, 3 image texture from the ImagePool) with a text form. */
package com.fensanix.graphics;

import java.awt.Color;

/**
 * Fill format. Type 0 is no fill, 1 a solid colour (argb), 2 a vertical gradient from argb to argb2,
 * 3 an image texture whose ImagePool key is the texture key.
 */
public class PaintFormat {
    /** No fill. */
    public static final int NONE = 0;
    /** Solid colour. */
    public static final int SOLID = 1;
    /** Gradient. */
    public static final int GRADIENT = 2;
    /** Image texture. */
    public static final int TEXTURE = 3;

    private int type;
    private int argb;
    private int argb2;
    private String textureKey;

    /**
     * Creates a fill format.
     */
    public PaintFormat(int type, int argb, int argb2, String textureKey) {
        this.type = type;
        this.argb = argb;
        this.argb2 = argb2;
        this.textureKey = textureKey;
    }

    /**
     * The text form of a fill: "paint:type,argb,argb2,p3,p4,key,p6,p7" (p3, p4, p6 and p7 are kept
     * only in the text). FormatPool.parsePaintFormat reads it.
     */
    public static Object getCanonicalDescription(int type, int argb, int argb2, int p3, int p4, String textureKey, int p6, boolean p7) {
        return "paint:" + type + "," + argb + "," + argb2 + "," + p3 + "," + p4 + ","
            + (textureKey == null ? "" : textureKey) + "," + p6 + "," + p7;
    }

    /** @return this format's text form. */
    public String getDescription() {
        return (String)getCanonicalDescription(type, argb, argb2, 0, 0, textureKey, 0, false);
    }

    /** @return the fill type. */
    public int getType() {
        return type;
    }

    /** @return the (first) colour. */
    public Color getColor() {
        return new Color(argb, true);
    }

    /** @return the second gradient colour. */
    public Color getColor2() {
        return new Color(argb2, true);
    }

    /** @return the ImagePool key of a texture, or null. */
    public String getTextureKey() {
        return textureKey;
    }

    public String toString() {
        return getDescription();
    }
}
