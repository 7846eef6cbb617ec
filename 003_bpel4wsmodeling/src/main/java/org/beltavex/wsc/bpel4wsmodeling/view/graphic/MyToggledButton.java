package org.beltavex.wsc.bpel4wsmodeling.view.graphic;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * The button on the graphic tool bar
 */
public class MyToggledButton extends JToggleButton
{
  private GraphicToolBar father;
  /**
   * Constructor
   */
  public MyToggledButton(GraphicToolBar father)
  {
    super();
    this.father=father;
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Initalize the components of the button
   */
  private void jbInit()
  {
    this.addMouseListener(new MyToggleButton_this_mouseAdapter(this));
  }
  /**
   * Constructor
   * @param string String
   */
  public MyToggledButton(String string)
  {
    super(string);
  }

  /**
   * Constructor
   * @param string String
   * @param b boolean
   */
  public MyToggledButton(String string, boolean b)
  {
    super(string, b);
  }

  /**
   * Constructor
   * @param action Action
   */
  public MyToggledButton(Action action)
  {
    super(action);
  }

  /**
   * Constructor
   * @param icon Icon
   */
  public MyToggledButton(Icon icon)
  {
    super(icon);
  }

  /**
   * Constructor
   * @param icon Icon
   * @param b boolean
   */
  public MyToggledButton(Icon icon, boolean b)
  {
    super(icon, b);
  }

  /**
   * Constructor
   * @param string String
   * @param icon Icon
   */
  public MyToggledButton(String string, Icon icon)
  {
    super(string, icon);
  }

  /**
   * Constructor
   * @param string String
   * @param icon Icon
   * @param b boolean
   */
  public MyToggledButton(String string, Icon icon, boolean b)
  {
    super(string, icon, b);
  }
  /**
   * Records on the tool bar whether the button was double-pressed
   * @param e MouseEvent
   */
  void this_mousePressed(MouseEvent e) {
      if(e.getButton()==MouseEvent.BUTTON1&&e.getClickCount()==2)
      father.doublePressed = true;
      if(e.getButton()==MouseEvent.BUTTON1&&e.getClickCount()==1)
        father.doublePressed=false;
  }

  /**
   * Forwards presses to the button it was created for.
   */
  public class MyToggleButton_this_mouseAdapter extends MouseAdapter {
    MyToggledButton button;
    public MyToggleButton_this_mouseAdapter(MyToggledButton button) {
      this.button= button;
    }

    public void mousePressed(MouseEvent e) {
      button.this_mousePressed(e);
    }
  }

}
