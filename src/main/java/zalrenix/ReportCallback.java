/*
 * Declares a single abstract report method, taking an int and two strings, for subclasses to
 * implement.
 */
package zalrenix;

public abstract class ReportCallback
{
  public abstract void report(int paramInt, String paramString1, String paramString2);
}
