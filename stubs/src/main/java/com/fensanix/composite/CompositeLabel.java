/* Stand-in for the framework type com.fensanix.composite.CompositeLabel: a composite showing a text (table cells, edge labels). */
package com.fensanix.composite;

/**
 * A text composite.
 */
public class CompositeLabel extends Composite {
    private String text = "";

    /** Sets the text. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /** @return the text, never null. */
    public String getText() {
        return text;
    }

    public void copyFrom(BaseComposite other) {
        super.copyFrom(other);
        if (other instanceof CompositeLabel) {
            text = ((CompositeLabel)other).text;
        }
    }
}
