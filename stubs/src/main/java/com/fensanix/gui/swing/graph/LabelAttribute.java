/* Helper of the graph panel stand-in: the label of a graph object as an attribute "Label", so that the attribute editors show and change it; a change is told to the view (repaint, undo step, modified). */
package com.fensanix.gui.swing.graph;

import com.fensanix.generic.attribute.Attribute;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.Constraint;
import com.fensanix.graph.view.VisualGraphObject;
import com.fensanix.graph.view.VisualGraphView;

/**
 * The label of one object, read and written through the object.
 */
class LabelAttribute implements Attribute {
	private final VisualGraphObject object;
	private final VisualGraphView view;

	LabelAttribute(VisualGraphObject object, VisualGraphView view) {
		this.object = object;
		this.view = view;
	}

	public String getName() {
		return "Label";
	}

	public Object getValue() {
		return object.getLabel();
	}

	/** Sets the object's label and tells the view. */
	public void setValue(Object value) throws IllegalValueException {
		if (value == null) {
			throw new IllegalValueException("Attribute \"Label\" cannot take null");
		}
		if (!value.toString().equals(object.getLabel())) {
			object.setLabel(value.toString());
			view.updateView();
		}
	}

	public boolean isMutable() {
		return true;
	}

	/** The label stays editable. */
	public void setMutable(boolean mutable) {
	}

	public Constraint getConstraint() {
		return null;
	}

	/** The label takes any text. */
	public void setConstraint(Constraint constraint) {
	}

	/** @return a plain attribute "Label" with the present text */
	public Object clone() throws CloneNotSupportedException {
		try {
			return AttributeFactory.newInstance().newAttribute(getName(), getValue());
		} catch (Exception e) {
			throw new CloneNotSupportedException(e.getMessage());
		}
	}

	public String toString() {
		return getName() + "=" + getValue();
	}
}
