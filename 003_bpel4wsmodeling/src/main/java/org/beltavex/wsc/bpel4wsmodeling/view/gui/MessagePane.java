/*
 * Shows log messages in a growing list, and on a single right click offers a popup that deletes
 * one row or clears them all. printMessage and both popup actions work on the list's own
 * DefaultListModel, so the view updates with no further calls.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Define the list to output the released message.
 */
public class MessagePane extends JList implements MouseListener {
    DefaultListModel listModel = new DefaultListModel();
    ResourceBundle res = ResChoose.getLanguage();

    public MessagePane() {
        //init model
        setModel(listModel);
        addMouseListener(this);
    }

    /**
     * Print message to the list.
     * @param s String
     */
    public void printMessage(String s) {
        // Appends at the end, so messages keep the order they arrived in; nothing limits how many
        // are kept.
        listModel.addElement(s);
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3 && e.getClickCount() == 1) {
            // The popup and its two items are built again on every qualifying click, so no menu
            // state carries over from one click to the next.
            JPopupMenu popupMenu = new JPopupMenu();
            JMenuItem itemDeleteMessage = new JMenuItem(res
                    .getString("delete"));
            popupMenu.add(itemDeleteMessage);
            JMenuItem itemCleanMessage = new JMenuItem(res.getString("clean"));
            popupMenu.add(itemCleanMessage);
            itemDeleteMessage.addActionListener(new ActionListener() {
                // With several rows selected, getSelectedIndex returns the lowest index, so only
                // that one row is deleted.
                public void actionPerformed(ActionEvent evt) {
                    // With no selection, Delete does nothing. The highlighted row is removed by
                    // its index.
                    if (MessagePane.this.getSelectedValue()!=null)
                    	listModel.removeElementAt(MessagePane.this
                            .getSelectedIndex());
                }
            });

            itemCleanMessage.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // Clean empties the whole model whatever is selected.
                    listModel.removeAllElements();
                }
            });
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }
}
