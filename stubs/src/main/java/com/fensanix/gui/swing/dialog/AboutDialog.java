/*
 * Stand-in for the framework class com.fensanix.gui.swing.dialog.AboutDialog: shows the logo, the
 * application title, the about texts and a close button.
 */
package com.fensanix.gui.swing.dialog;

import com.fensanix.gui.UIManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Modal about dialog.
 */
public class AboutDialog extends JDialog {

    /**
     * Creates the dialog.
     *
     * @param applicationTitle the application's title, shown as heading
     * @param uiManager source of the texts
     * @param owner owning frame
     * @param titleKey text key of the window title
     * @param descriptionKey text key of the description (may be HTML)
     * @param serial text shown below the description
     * @param imageClass anchor class of the logo resource
     * @param imagePath path of the logo resource, relative to imageClass
     */
    public AboutDialog(String applicationTitle, UIManager uiManager, java.awt.Frame owner, String titleKey, String descriptionKey,
            String serial, Class imageClass, String imagePath) {
        super(owner, uiManager.getText(titleKey), true);
        JPanel content = new JPanel(new BorderLayout(15, 10));
        content.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
        URL logo = imageClass != null ? imageClass.getResource(imagePath) : null;
        if (logo != null) {
            content.add(new JLabel(new ImageIcon(logo)), BorderLayout.WEST);
        }
        JLabel heading = new JLabel(applicationTitle);
        heading.setFont(heading.getFont().deriveFont(Font.BOLD, heading.getFont().getSize2D() * 1.5f));
        content.add(heading, BorderLayout.NORTH);
        JLabel description = new JLabel(uiManager.getText(descriptionKey));
        description.setVerticalAlignment(SwingConstants.TOP);
        content.add(description, BorderLayout.CENTER);
        content.add(new JLabel(serial), BorderLayout.SOUTH);
        getContentPane().add(content, BorderLayout.CENTER);

        JButton close = new JButton(uiManager.getText("dialog.button.ok"));
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(close);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(close);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }
}
