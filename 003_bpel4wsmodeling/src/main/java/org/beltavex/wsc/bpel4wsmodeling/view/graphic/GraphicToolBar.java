/*
 * Builds the editor's tool bar of sixteen toggle buttons from four parallel arrays that share one
 * index: the figure class, the tooltip, the figure-type constant and the icon for each tool. These
 * arrays are fields not declared here, so they belong to the AGraphicToolBar parent. All buttons
 * sit in one ButtonGroup, so selecting one deselects the rest, and button 0, the selection tool,
 * starts selected. Each button also writes the doublePressed flag on this tool bar to record
 * whether its last left click was a double click.
 */
package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.Figure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.FlowFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.MetaFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.PickFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.ScopeFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SequenceFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.SwitchFigure;
import org.beltavex.wsc.bpel4wsmodeling.projectdata.process.WhileFigure;
import org.beltavex.wsc.bpel4wsmodeling.resource.ResourceManager;
import org.beltavex.wsc.bpel4wsmodeling.view.resource.ResChoose;

/**
 * Toolbar for the graphical editor
 */
public class GraphicToolBar extends AGraphicToolBar
{
  /**
   * Localized strings; only the first tooltip is read from it, and the others are fixed English
   * words.
   */
  ResourceBundle res = ResChoose.getLanguage();
  /**
   * Constructor
   */
  public GraphicToolBar ()
  {
    super(HORIZONTAL);
    jbInit();
  }

  /**
   * Initialize the components of the toolbar
   */
  private void jbInit()
  {
    // Index 0, the selection tool, has no figure class; entries 1 to 8 and the last one all share
    // MetaFigure, so only the types array tells those tools apart.
    this.classes = new Class[]{null,
                               MetaFigure.class,
                               MetaFigure.class,
                               MetaFigure.class,
                               MetaFigure.class,
                               MetaFigure.class,
                               MetaFigure.class,
                               MetaFigure.class,
                               MetaFigure.class,
                               SequenceFigure.class,
                               SwitchFigure.class,
                               WhileFigure.class,
                               PickFigure.class,
                               FlowFigure.class,
                               ScopeFigure.class,
                               MetaFigure.class};
    this.toolTips   = new String[]{res.getString("chooseobject"),
                                   "receive",
                                   "reply",
                                   "invoke",
                                   "assign",
                                   "throw",
                                   "empty",
                                   "wait",
                                   "terminate",
                                   "sequence",
                                   "switch",
                                   "while",
                                   "pick",
                                   "flow",
                                   "scope",
                                   "transaction"};
    // Holds the figure-type constant for each tool, with 0 for the selection tool; for example
    // index 9, the sequence tool, holds LABLE_SEQUENCE, which lines up with SequenceFigure in
    // classes.
    this.types=new int[]{0,Figure.LABLE_RECEIVE,Figure.LABLE_REPLY,Figure.LABLE_INVOKE,Figure.LABLE_ASSIGN,
                         Figure.LABLE_THROW,Figure.LABLE_EMPTY,Figure.LABLE_WAIT,Figure.LABLE_TERMINATE,
                         Figure.LABLE_SEQUENCE,Figure.LABLE_SWITCH,Figure.LABLE_WHILE,Figure.LABLE_PICK,
                         Figure.LABLE_FLOW,Figure.LABLE_SCOPE,Figure.LABLE_TRANSACTION};
    // Icons are looked up by key in the same order, and each key must match a resource entry.
    this.imageIcons = new ImageIcon[]{ResourceManager.getImageIcon("graphic.select"),
                                 	   ResourceManager.getImageIcon("graphic.receive"),
                                 	   ResourceManager.getImageIcon("graphic.reply"),
                                 	   ResourceManager.getImageIcon("graphic.invoke"),
                                 	   ResourceManager.getImageIcon("graphic.assign"),
                                 	   ResourceManager.getImageIcon("graphic.throw"),
                                 	   ResourceManager.getImageIcon("graphic.empty"),
                                 	   ResourceManager.getImageIcon("graphic.wait"),
                                 	   ResourceManager.getImageIcon("graphic.terminate"),
                                 	   ResourceManager.getImageIcon("graphic.sequence"),
                                 	   ResourceManager.getImageIcon("graphic.switch"),
                                 	   ResourceManager.getImageIcon("graphic.while"),
                                 	   ResourceManager.getImageIcon("graphic.pick"),
                                 	   ResourceManager.getImageIcon("graphic.flow"),
                                 	   ResourceManager.getImageIcon("graphic.scope"),
                                 	   ResourceManager.getImageIcon("graphic.transaction")};
    // Each button is given this tool bar so that its own press handler can set doublePressed here.
    this.toggleButtons = new MyToggledButton[] {new MyToggledButton(this),new MyToggledButton(this),new MyToggledButton(this),
                                                new MyToggledButton(this),new MyToggledButton(this),new MyToggledButton(this),
                                                new MyToggledButton(this),new MyToggledButton(this),new MyToggledButton(this),
                                                new MyToggledButton(this),new MyToggledButton(this),new MyToggledButton(this),
                                                new MyToggledButton(this),new MyToggledButton(this),new MyToggledButton(this),
                                                new MyToggledButton(this)};
    this.buttonGroup = new ButtonGroup();

    // The loop runs over toggleButtons and indexes imageIcons and toolTips with the same i, so
    // those arrays must have at least as many entries.
    for (int i = 0; i < this.toggleButtons.length; i++)
    {
      // Minimum and preferred size are both fixed at 35 by 30 pixels so every tool is the same
      // size.
      this.toggleButtons[i].setMinimumSize(new Dimension(35,30));
      this.toggleButtons[i].setPreferredSize(new Dimension(35,30));
      this.toggleButtons[i].setIcon(imageIcons[i]);
      this.toggleButtons[i].setToolTipText(this.toolTips[i]);
      // This click handler sets the same flag as the button's press handler: a second left click,
      // with click count 2, sets it true, a single left click sets it false, and any other button
      // or count leaves it unchanged.
      this.toggleButtons[i].addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          if(e.getButton()==MouseEvent.BUTTON1&&e.getClickCount()==2)
          doublePressed=true;
          else if(e.getButton()==MouseEvent.BUTTON1&&e.getClickCount()==1)
            doublePressed=false;
        }
      });
      this.add(this.toggleButtons[i],null);
      this.buttonGroup.add(this.toggleButtons[i]);
    }
    // Starting on index 0 selects the tool with no figure class and type 0.
    this.toggleButtons[0].setSelected(true);
    // Adds six pixels of empty padding on every side.
    this.setBorder(BorderFactory.createEmptyBorder(6,6,6,6));
  }

}
