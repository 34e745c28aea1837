/* Helper type of the style stand-ins: one named set of formats (fill, outline, text colour, font) pooled in StylePool. */
package com.fensanix.composite.style;

import com.fensanix.graphics.PaintFormat;
import com.fensanix.graphics.StrokeFormat;

import java.awt.Color;
import java.awt.Font;

/**
 * Formats referred to by style items.
 */
public class StyleDescriptor {
    private String name;
    private PaintFormat fill;
    private StrokeFormat stroke;
    private int textColor;
    private String fontFamily;
    private int fontSize;
    private int fontStyle;

    /**
     * Creates a descriptor.
     */
    public StyleDescriptor(String name, PaintFormat fill, StrokeFormat stroke, int textColor, String fontFamily, int fontSize, int fontStyle) {
        this.name = name;
        this.fill = fill;
        this.stroke = stroke;
        this.textColor = textColor;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
    }

    /** @return the name. */
    public String getName() {
        return name;
    }

    /** @return the fill. */
    public PaintFormat getFill() {
        return fill;
    }

    /** @return the outline. */
    public StrokeFormat getStroke() {
        return stroke;
    }

    /** @return the text colour as ARGB. */
    public int getTextColorValue() {
        return textColor;
    }

    /** @return the text colour. */
    public Color getTextColor() {
        return new Color(textColor, true);
    }

    /** @return the font family. */
    public String getFontFamily() {
        return fontFamily;
    }

    /** @return the font size. */
    public int getFontSize() {
        return fontSize;
    }

    /** @return the font style (Font.PLAIN, BOLD, ITALIC). */
    public int getFontStyle() {
        return fontStyle;
    }

    /** @return the AWT font. */
    public Font getFont() {
        return new Font(fontFamily, fontStyle, fontSize);
    }
}
