/* Stand-in for the framework class com.fensanix.graphics.awt.AWTTextOperations: the text helper the start registers; the stand-ins measure text with the Graphics they paint on, so it holds nothing. */
package com.fensanix.graphics.awt;

/**
 * Text measuring with AWT.
 */
public class AWTTextOperations {
}
