/*
 * Adapts an AWT Component's visibility into a Boolean CustomAttribute. getValue reads
 * component.isVisible() on each call and setValue calls setVisible, so the attribute keeps no copy
 * of the state. Setters for name, mutability and constraint are rejected or ignored, and the type
 * is fixed to Boolean. The renderer is a boolean box whose starting state is the visibility at
 * construction time.
 */
package com.fensanix.skeleton.container.swing;

import com.fensanix.generic.attribute.CustomAttribute;
import com.fensanix.generic.attribute.CustomAttributeEditor;
import com.fensanix.generic.attribute.CustomAttributeRenderer;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.attribute.meta.AttributeType;
import com.fensanix.generic.constraint.Constraint;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.util.UnsupportedMethodException;
import com.fensanix.gui.swing.control.attributeeditor.SwingAttributeEditorComponents;

import java.awt.Component;

/**
 * A special attribute to simulate component's
 * visibility. Useful for menu/toolbar-integrated toggle buttons etc.
 * This attribute has no constraint etc.
 *
 *
 */
class ComponentVisibilityAttribute implements CustomAttribute {

	ComponentVisibilityAttribute(String name, Component comp) {
		attributeName = name;
		component = comp;
        renderer = new CustomAttributeRenderer(){
            // The box is built once with the visibility at construction. It changes only through
            // the renderer's setValue, not when the component's visibility changes by other means.
            private SwingAttributeEditorComponents.BooleanBox booleanBox = new SwingAttributeEditorComponents.BooleanBox(isComponentVisible());
            public Object getComponent(){
                return booleanBox;
            }
            public void setValue(Object object){
                // The value must be a non-null Boolean, or the cast or unboxing throws.
                booleanBox.setSelected(((Boolean)object).booleanValue());
            }
        };
	}
    
    public CustomAttributeEditor getEditor(){
        // Returning null together with useDefaultEditor() true leaves editing to the default
        // editor.
        return null;
    }
    
    public boolean useDefaultEditor(){
        return true;
    }
    
    public CustomAttributeRenderer getRenderer(){
        return renderer;
    }    

	public String getStringRepresentation() {
		// Produces "true" or "false" from the current visibility.
		return "" + getValue();
	}
    
    public String getGeneratorKey(){
        return "generator.ContainerVisibilityAttribute";
    }

	public Object newValueInstance() {
		// Like cloneValue(), this returns a new Boolean holding the current visibility, not a
		// detached default.
		return getValue();
	}	

	public void setName(String name) {
		throw new UnsupportedMethodException("setName() is not supported!");
	}

	public AttributeType getType() {
		return type;
	}
	
	public String getName() {
		return attributeName;
	}
	
	public Object getValue() {
		return new Boolean(isComponentVisible());
	}	

	public void setValue(Object value) throws IllegalValueException,
			ConstraintViolationException {
		// A non-Boolean value throws ClassCastException and null throws NullPointerException. The
		// declared checked exceptions are not thrown here.
		setComponentVisible(((Boolean)value).booleanValue());
	}
	
	public Object cloneValue() throws CloneNotSupportedException {
		return getValue();
	}
	
	public boolean isMutable() {
		return true;
	}
	
	/**
	 * Ignored
	 */
	public void setMutable(boolean mutable) {
	}

	/**
	 * Ignored
	 * @param constraint Constraint
	 */
	public void setConstraint(Constraint constraint) {
	}	

	public Constraint getConstraint() {
		return null;
	}
    
	private boolean isComponentVisible(){
		return component.isVisible();
	}
	
	private void setComponentVisible(boolean visible){
		component.setVisible(visible);
	}	

	public Object clone() throws CloneNotSupportedException {
		// The clone shares the same Component, so setting either attribute's value changes both.
		// Only the renderer is new.
		return new ComponentVisibilityAttribute(attributeName, component);
	}
	
	private String attributeName;
	private final Component component;
    
    private CustomAttributeRenderer renderer;

	private AttributeType type = new AttributeType(){
		public void setTypeConstant(Class typeConstant) {
		}
		
		public Class getTypeConstant() {
			// setTypeConstant is ignored, so the type never changes.
			return Boolean.class;
		}
	};

}
