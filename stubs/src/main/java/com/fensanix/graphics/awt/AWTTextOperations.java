/* Stand-in for the framework class com.fensanix.graphics.awt.AWTTextOperations: measures text with AWT font metrics. */
package com.fensanix.graphics.awt;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Text measuring with AWT.
 */
public class AWTTextOperations {
    private final Graphics2D scratch;

    /**
     * Creates the helper over an off-screen graphics.
     */
    public AWTTextOperations() {
        scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
    }

    /**
     * @return width and height of a text in the given font.
     */
    public int[] measure(String text, Font font) {
        FontMetrics fm = scratch.getFontMetrics(font);
        return new int[] {fm.stringWidth(text), fm.getHeight()};
    }
}
