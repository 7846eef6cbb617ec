/*
 * Checked exception for user lookup and save failures; its cause is kept in its own field, and
 * getCause returns that field.
 */
package org.beltavex.manage.user;

public class UserException extends java.lang.Exception
{
    public UserException()
    {}

    public UserException(String message)
    {
        super(message);
    }

    public UserException(Throwable cause)
    {
        this.mCause = cause;
    }

    public UserException(String message, Throwable cause)
    {
        super(message);
        this.mCause = cause;
    }

    public Throwable getCause()
    {
        return this.mCause;
    }

    Throwable mCause = null;
}
