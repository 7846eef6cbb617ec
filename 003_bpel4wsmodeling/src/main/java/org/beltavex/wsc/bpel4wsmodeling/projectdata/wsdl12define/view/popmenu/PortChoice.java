/*
 * Shows a small window where the user picks a port kind, soap or http, and then confirms. The two
 * radio buttons share one listener that tells them apart by comparing the event source with each
 * button. The confirm button has its own listener. The window becomes visible only when frameshow
 * is called.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.wsdl12define.view.popmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

final class PortChoice extends JFrame {
    private ResourceBundle res = ResChoose.getLanguage();
    public PortChoice() {
        super();
        final JRadioButton soap = new JRadioButton("soap"); //choose soap
        final JRadioButton http = new JRadioButton("http"); //choose http
        // The ButtonGroup makes the two options mutually exclusive, so selecting one clears the
        // other; neither is selected at start.
        ButtonGroup bg = new ButtonGroup();
        bg.add(soap);
        bg.add(http);
        JButton confirm = new JButton(res.getString("PORTC_Confirm")); //confirm
        JLabel text = new JLabel(res.getString("PORTC_PortChoose")); //port choose

        JPanel panel = new JPanel();
        panel.add(text);
        panel.add(soap);
        panel.add(http);
        panel.add(confirm);
        setContentPane(panel);
        setSize(300, 100);

        ActionListener bListen = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The cast holds because this listener is registered only on the two radio
                // buttons.
                JRadioButton temp = (JRadioButton) e.getSource();
                if (temp.equals(soap)) { //choose soap

                } else if (temp.equals(http)) { //choose http

                }
            }
        };
        soap.addActionListener(bListen);
        http.addActionListener(bListen);
        confirm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { //confirm

            }
        });
    }

    public void frameshow() {
        this.show();
    }
}
