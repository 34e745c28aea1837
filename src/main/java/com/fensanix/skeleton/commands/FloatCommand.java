package com.fensanix.skeleton.commands;

import com.fensanix.application.ApplicationFrame;
import com.fensanix.gui.swing.SwingUtil;
import com.fensanix.gui.swing.control.ExtendedJFrame;
import com.fensanix.resource.GUIResource;
import com.fensanix.skeleton.swing.SwingApplet;
import com.fensanix.skeleton.swing.SwingApplicationFrame;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * This command float the applet out of the browser to a stand alone frame.
 */
public class FloatCommand extends CommonBaseCommand {

    /**
     * Creates the command.
     * @param applicationFrame application frame of the command.
     * @param commandName name of the command.
     */
    public FloatCommand(ApplicationFrame applicationFrame, String commandName) {
        super(applicationFrame, commandName);
    }

    /**
     * Float the content into a separate frame. This method is intended to be
     * used when a frame for the applet (float frame) does not already exist.
     */
    protected void float_() {
        // Moves the application's root pane into a new frame and gives the applet a placeholder
        // root pane with a label.
        SwingApplicationFrame appFrame = (SwingApplicationFrame)getApplicationFrame();

        // create a frame as new container
        final ExtendedJFrame floatFrame = new ExtendedJFrame();
        floatFrame.setTitle(appFrame.getTitle());
        // The application's own root pane is reused here, not copied. unfloat hands the same pane
        // back to the applet.
        floatFrame.setRootPane(appFrame.getRootPane());

        floatFrame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                // Closing the floating frame puts the content back into the applet.
                unfloat();
            }
        });

        // create a new panel representing the applet
        JRootPane newRootPane = new JRootPane();
        JLabel label = new JLabel("applet is floating");
        JPanel floatPane = new JPanel();
        floatPane.add(label, BorderLayout.CENTER);

        // add the panel and settle frame position and size
        SwingUtil.setTopLevelFrameSize(floatFrame);
        floatFrame.validate();
        floatFrame.show();
        getApplicationFrame().getApplet().removeAll();
        newRootPane.setContentPane(floatPane);
        ((SwingApplet)appFrame.getApplet()).setRootPane(newRootPane);
        getApplicationFrame().getApplet().validate();
        getApplicationFrame().getApplet().repaint();

        // reference frame from application
        appFrame.setFloatFrame(floatFrame);
        URL imageURL = GUIResource.class.getResource("icons/menu/float2.gif");
        // The icon is changed only when both the button and the image resource exist.
        if(appFrame.getFloatButton() != null && imageURL != null) {
            appFrame.getFloatButton().setIcon(new ImageIcon(imageURL));
        }
    }

    /**
     * Unfloats a frame by simply adding the visual components inside the test area
     * of an applet container.
     */
    protected void unfloat() {
        // Does nothing unless a float frame is registered.
        if(((SwingApplicationFrame)getApplicationFrame()).getFloatFrame() != null) {
            // switch back applet
            ((SwingApplicationFrame)getApplicationFrame()).getFloatFrame().removeAll();
            ((SwingApplicationFrame)getApplicationFrame()).getRootPane().repaint();
            if(getApplicationFrame().getApplet() != null) {
                ((SwingApplet)getApplicationFrame().getApplet())
                        .setRootPane(((SwingApplicationFrame)getApplicationFrame()).getRootPane());
                getApplicationFrame().getApplet().validate();
                getApplicationFrame().getApplet().repaint();
            }
            // dispose free frame
            ((SwingApplicationFrame)getApplicationFrame()).getFloatFrame().dispose();
            ((SwingApplicationFrame)getApplicationFrame()).setFloatFrame(null);
            URL imageURL = GUIResource.class.getResource("icons/menu/float1.gif");
            // As in float_, the icon is changed only when both the button and the image resource exist.
            if(((SwingApplicationFrame)getApplicationFrame()).getFloatButton() != null && imageURL != null) {
                ((SwingApplicationFrame)getApplicationFrame()).getFloatButton().setIcon(new ImageIcon(imageURL));
            }
        }
    }

    public void perform(Object argument) {
        super.perform(argument);
        // Toggles: with no float frame the content is floated, otherwise it is docked back.
        if(((SwingApplicationFrame)getApplicationFrame()).getFloatFrame() == null) {
            float_();
        } else {
            unfloat();
        }
    }
}
