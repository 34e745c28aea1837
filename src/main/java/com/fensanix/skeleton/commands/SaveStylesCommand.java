/*
 * Exports every pooled style item and style descriptor into a single XML file that the user
 * chooses. perform opens a file chooser seeded with the directory kept in the preference helper,
 * stores the directory back once a file is picked, and asks before overwriting an existing file.
 * saveStylesToFile then serializes both static pools into one attribute list and writes it with an
 * inline DTD. Any exception from writing is printed and shown in an error dialog, and the status
 * is updated with the chosen file in either case.
 */
package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.composite.style.StyleItem;
import com.fensanix.composite.style.StyleItemPool;
import com.fensanix.composite.style.StylePool;
import com.fensanix.composite.style.persistence.StyleDescriptorSerializer;
import com.fensanix.composite.style.persistence.StyleItemSerializer;
import com.fensanix.generic.attribute.AttributeFactory;
import com.fensanix.generic.attribute.AttributeList;
import com.fensanix.generic.attribute.IllegalAttributeException;
import com.fensanix.generic.attribute.IllegalNameException;
import com.fensanix.generic.attribute.IllegalValueException;
import com.fensanix.generic.constraint.ConstraintViolationException;
import com.fensanix.generic.persistence.SerializeException;
import com.fensanix.generic.persistence.WriteException;
import com.fensanix.generic.persistence.XMLIOUtilities;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.dialog.graphfilechooser.GraphFileChooserDialog;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.Frame;
import java.io.File;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JOptionPane;

public class SaveStylesCommand extends SaveVisualGraphCommand {

    public SaveStylesCommand(ApplicationFrame applicationFrame, String id) {
        super(applicationFrame, id);
    }

    @Override
    public void perform(Object target) {
        super.perform(target);

        // A new chooser is built on each call; its title comes from UI text "102", the same text
        // used as the title of the error dialog below.
        GraphFileChooserDialog fileChooser = new GraphFileChooserDialog(
                (Frame) getApplicationFrame().getFrame(),
                getApplicationFrame().getLocale(),
                getApplicationFrame().getUIManager(), 
                null, 
                getApplicationFrame().getUIManager().getText("102"), 
                true, 
                1);
        // Sets the chooser's locale to the JVM default, which may differ from the frame locale
        // passed to the constructor just above.
        fileChooser.setLocale(Locale.getDefault());		

        // Read the current directory from the preferences.
        SwingApplicationFrame frame = (SwingApplicationFrame) getApplicationFrame();
        // The frame is cast to SwingApplicationFrame unconditionally, so this command needs a
        // Swing frame. A null directory leaves the chooser at its own starting directory.
        File currentDirectory = frame.getPreferenceHelper().getCurrentDirectory();
        if (currentDirectory != null) {
            fileChooser.setCurrentDirectory(currentDirectory);
        }

        fileChooser.show();

        // A null selection ends the command with no save and no status update.
        File selectedFile = fileChooser.getSelectedFile();
        if (selectedFile != null) {
            // Update the current directory.
            frame.getPreferenceHelper().setCurrentDirectory(fileChooser.getCurrentDirectory());
            // Only an existing file triggers the Yes/No/Cancel question; a new file is written at
            // once.
            if (selectedFile.exists()) {
                // The user selected an existing file.
                int result = SwingUtil.showYesNoCancel((Frame)getApplicationFrame().getFrame(),
                        "<html>"+getApplicationFrame().getUIManager().getText("30005")+"<b>"+selectedFile.getName()+"</b>"+" "+getApplicationFrame().getUIManager().getText("30006")+"</html>");
                // A no answer restarts the whole command, which reopens the chooser. The return
                // stops this call from also saving.
                if (result == JOptionPane.NO_OPTION) {
                    perform(null);
                    return;
                }
                // A cancel answer abandons the save. Any other result overwrites the existing file.
                if (result == JOptionPane.CANCEL_OPTION) {
                    return;
                }
            }
            // The catch covers SerializeException, WriteException and any runtime exception from
            // writing; the user sees only the exception message.
            try {
                saveStylesToFile(selectedFile);
            } catch (Exception ex) {
                ex.printStackTrace();
                SwingUtil.showError((Frame) getApplicationFrame().getFrame(),
                        ex.getMessage(), 
                        getApplicationFrame().getUIManager().getText("102"));
            }
            // Update the status.
            getApplicationFrame().updateStatus(this, selectedFile);
        }
    }

    @Override
    public boolean isEnabled() {
        // Delegates to SaveVisualGraphCommand, which also disables the command while the frame
        // runs as an applet.
        return super.isEnabled();
    }

    /**
     * Builds one flat attribute list: all style items first, then all style descriptors, each as
     * an attribute named StyleItem or StyleDescriptor whose value is the serializer's output. With
     * both pools empty, the list is empty but still handed to the writer.
     */
    private void saveStylesToFile(File file) throws SerializeException, WriteException {
        AttributeFactory factory = AttributeFactory.newInstance();
        AttributeList al = factory.newAttributeList();
        Iterator iterator = StyleItemPool.names().iterator();
        while(iterator.hasNext()) {
        	String s = (String)iterator.next();
        	StyleItem item = StyleItemPool.get(s); 
        	StyleItemSerializer ser = new StyleItemSerializer(item);
        	// Every failure while serializing or wrapping an item, including the serializer's own
        	// SerializeException, is rethrown as a new SerializeException with one fixed message,
        	// so neither the original exception nor the failing item name is passed on.
        	try {
        		al.add(factory.newAttribute(
        				"StyleItem", ser.serialize()));
        	} catch(IllegalAttributeException iae) {
        		throw new SerializeException("serialize not possible. " +
        				"reason: error while creating attribute hierarchy"); 
        	} catch(IllegalNameException ine) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 
        	}  catch(IllegalValueException ive) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 
        	}  catch(ConstraintViolationException cve) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 	
        	} catch(SerializeException se) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 	
        	}
        }
        Iterator iterator2 = StylePool.names().iterator();
        while(iterator2.hasNext()) {
        	String s = (String)iterator2.next();
        	// Descriptors are looked up by name in StylePool and handled with the same error
        	// mapping as the items above.
        	StyleDescriptorSerializer ser = new StyleDescriptorSerializer(StylePool.get(s));
        	try {
        		al.add(factory.newAttribute(
        				"StyleDescriptor", ser.serialize()));
        	} catch(IllegalAttributeException iae) {
        		throw new SerializeException("serialize not possible. " +
        				"reason: error while creating attribute hierarchy"); 
        	} catch(IllegalNameException ine) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 
        	}  catch(IllegalValueException ive) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 
        	}  catch(ConstraintViolationException cve) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 	
        	} catch(SerializeException se) {
        		throw new SerializeException("serialize not possible. " +
				"reason: error while creating attribute hierarchy"); 	
        	}
        }
        // The DTD is written inline as the document type, with list as the root element. Attribute
        // names and list and set names are closed enumerations, so any name a serializer emits
        // must appear here for the file to be valid against this DTD.
        StringBuffer styleDtd = new StringBuffer();
        styleDtd.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        styleDtd.append("<!DOCTYPE list [\n");
        styleDtd.append("<!ELEMENT attribute (constraint?)>\n");
        styleDtd.append("<!ATTLIST attribute\n");
        styleDtd.append("name (ShadowVisible | GeometryDescriptorItem | ");
        styleDtd.append("VerticalAlignment | HorizontalAlignment | Name | " );
        styleDtd.append("StyleItem | Type | transparency | transparent |\n");
        styleDtd.append("color | foreground | background | size | family | ");
        styleDtd.append("gradienttype |\n");
        styleDtd.append("italic | underline | strikethrough | ");
        styleDtd.append("\npatterntype | weight | style | type | ");
        styleDtd.append("StyleDescriptorName |\n");
        styleDtd.append("texturekey ) #REQUIRED\n");
        styleDtd.append("value CDATA #REQUIRED\n");
        // The type attribute is optional and limited to these four value kinds.
        styleDtd.append("type (Boolean | Color | String | Integer) #IMPLIED\n");
        styleDtd.append(">\n");
        styleDtd.append("<!ELEMENT constraint (#PCDATA)>\n");
        styleDtd.append("<!ELEMENT list (list | attribute | set)*>\n");
        styleDtd.append("<!ATTLIST list\n");
        styleDtd.append("name (DescriptorItems | DescriptorItem | ");
        styleDtd.append("StyleDescriptor | StyleItem | StyleItems)");
        styleDtd.append(" #IMPLIED\n");
        styleDtd.append(">\n");
        styleDtd.append("<!ELEMENT set (list | attribute | set)*>\n");
        styleDtd.append("<!ATTLIST set\n");
        styleDtd.append("name (Attributes | Border | Fill | Font | Stroke |\n");
        styleDtd.append("MarkerBegin | MarkerEnd | fill | border\n");
        styleDtd.append(") #REQUIRED\n");
        styleDtd.append(">\n");
        styleDtd.append("]>\n");
        // Writes to the absolute path of the chosen file; the DTD text, which begins with the
        // UTF-8 XML declaration, is passed alongside the attribute list.
        XMLIOUtilities.writeXMLFile(file.getAbsolutePath(), styleDtd.toString(), al);
    }

}
