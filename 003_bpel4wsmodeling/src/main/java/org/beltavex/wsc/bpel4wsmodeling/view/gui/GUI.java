package org.beltavex.wsc.bpel4wsmodeling.view.gui;

import java.awt.Font;
import java.awt.Toolkit;
import java.util.Enumeration;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class GUI {
	boolean packFrame = false;
	/**
	 * The dialog is built once, when this class is first loaded, and the same instance is reused
	 * by every showWelcomeDlg call.
	 */
	static WelcomeDlg Dlg = new WelcomeDlg(); //实例化欢迎对话框
	static void showWelcomeDlg(){
		WelcomeDlg.jRadioButton1.setSelected(true);	//默认选中第一个单选按钮
		Dlg.setLocation(520, 350); //设置对话框在屏幕上的显示位置
		Dlg.show(); //显示对话框
	}
//构造函数
	public GUI() {
		//创建主窗体实例
		MainFrame frame = MainFrame.getmainFrame();
		//Validate frames that have preset sizes
		//Pack frames that have useful preferred size info, e.g.from their layout
		if (packFrame) {
			// packFrame is never set to true in this class, so the frame keeps its preset size and
			// is only validated here.
			frame.pack();
		}else {
			frame.validate();
		}
		//设置主窗体的外观
				try{
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					// The frame already exists when the look and feel changes, so its component
					// tree must be updated or it keeps the old look.
					SwingUtilities.updateComponentTreeUI(frame);
				}
				catch(Exception e){
					e.printStackTrace();
				}
		//设置可以用来显示界面中各项文字的字型
				Font myFont = new Font("宋体",Font.PLAIN,12);
				// Every default whose value is a Font is replaced by the same plain 12-point font;
				// only components created or updated after this pick it up.
				Enumeration keys = UIManager.getLookAndFeelDefaults().keys();
				while(keys.hasMoreElements()) {
					Object key = keys.nextElement();
					Object value = UIManager.get(key);
					if (value instanceof Font) {
						UIManager.put(key, myFont);
					}
				}	
		//设置主窗体大小为屏幕大小
		frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		//显示系统的主界面
		frame.setVisible(true);
	}
//主函数
	public static void main(String[] args) {
		new GUI();
	}
}
