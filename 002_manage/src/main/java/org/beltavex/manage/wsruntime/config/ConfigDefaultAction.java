/*
 * Struts action whose execute returns the mapping's "Back" forward whatever the form or request
 * hold.
 */
package org.beltavex.manage.wsruntime.config;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 返回配置编辑页面
 */

public class ConfigDefaultAction
    extends Action {

  public ConfigDefaultAction() {
  }

  public ActionForward execute(ActionMapping mapping, ActionForm form,
                               HttpServletRequest request,
                               HttpServletResponse response) throws
      ServletException {
    String backUrl = "/blank.jsp";

    backUrl = "/workflow/config/configEdit.do";
    return mapping.findForward("Back");
  }

  //从文件中读取，并形成字符串
  private String loadFromFile(String fileName) {
    String fileContent = "";
    File process = null;
    process = new File(fileName);
    try {
      byte[] b = new byte[4096];
      DataInputStream is = new DataInputStream(new BufferedInputStream(new
          FileInputStream(process)));
      // One read call fills at most the 4096-byte buffer, and the string is built from the whole
      // buffer with the platform default charset.
      is.read(b);
      is.close();
      fileContent = new String(b);
    }
    catch (Exception ex) {
      // If opening or reading fails, the trace is printed and the initial empty string is
      // returned.
      ex.printStackTrace();
    }
    return fileContent;
  }
}
