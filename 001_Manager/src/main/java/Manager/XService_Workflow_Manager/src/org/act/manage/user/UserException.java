/*
 * Checked exception that keeps its cause in its own field and returns it from getCause, which is
 * null for the two constructors without one.
 */
package Manager.XService_Workflow_Manager.src.org.act.manage.user;

public class UserException extends Exception{

	Throwable mCause;

	public UserException() {
		super();
	}

	public UserException(final String sMessage) {
		super(sMessage);
	}

	public UserException(final Throwable cause) {
		// Calls super() rather than super(cause), so getMessage stays null instead of showing the
		// cause's text.
		super();
		mCause = cause;
	}

	public UserException(final String sMessage, final Throwable cause) {
		super(sMessage);
		mCause = cause;
	}

	@Override
	public Throwable getCause() {
		return mCause;
	}
}
