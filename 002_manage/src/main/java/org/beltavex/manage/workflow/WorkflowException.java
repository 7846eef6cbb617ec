/*
 * Checked exception for workflow failures that keeps an optional cause in its own field and
 * returns that field from getCause.
 */
package org.beltavex.manage.workflow;

public class WorkflowException extends Exception {
    Throwable mCause = null;

	public WorkflowException() {
	}

    public WorkflowException(String message) {
        super(message);
    }

	public WorkflowException(Throwable cause) {
		mCause = cause;
	}

	public WorkflowException(String message, Throwable cause) {
		super(message);
		mCause = cause;
	}

	public Throwable getCause() {
		return mCause;
	}
}
