/*
 * Callbacks for the lifecycle of a project: creation, opening, closing, removal and saving.
 */
package org.beltavex.wsc.bpel4wsmodeling.projectdata.listener;

import org.beltavex.wsc.bpel4wsmodeling.projectdata.Project;

public interface IProjectListener {

    public void projectCreated(Project project);
    public void projectOpened(Project project);
    public void projectClosed(Project project);
    public void projectRemoved(Project project);
    public void projectSaved(Project project);
}
