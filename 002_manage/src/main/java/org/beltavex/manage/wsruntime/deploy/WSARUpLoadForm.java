/*
 * Struts form holding the uploaded WSAR file and the service name that DeployAction reads.
 */
package org.beltavex.manage.wsruntime.deploy;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * 部署WEB服务上传文件的表单Form
 */

public class WSARUpLoadForm
    extends ActionForm {
  private FormFile wsarFile;
  private String serviceName;


  public void setWsarFile(FormFile wsarFile) {
    this.wsarFile = wsarFile;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public FormFile getWsarFile() {
    return wsarFile;
  }

  public String getServiceName() {
    return serviceName;
  }


  /**
   * Validate fields
   * @param actionMapping ActionMapping
   * @param httpServletRequest HttpServletRequest
   * @return ActionErrors
   */

  public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
    // Returning null tells Struts there are no errors, so every submission reaches the action,
    // even one without a file or name.
    return null;
  }

  /**
   * Left empty, so neither field is cleared here before Struts populates the form.
   */
  public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

  }
}
