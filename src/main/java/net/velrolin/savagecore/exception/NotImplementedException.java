/*
 * Checked exception that carries only a reason message, which it passes straight to Exception.
 */
package net.velrolin.savagecore.exception;

public class NotImplementedException extends Exception
{
    public NotImplementedException(String reason)
    {
        super(reason);
    }
}
