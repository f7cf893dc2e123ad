/*
 * Both methods always throw a NullPointerException on any call, because throw null raises one.
 */
package app.stubs;

public final class Unimplemented
{
    public final void abortSession(String reason)
    {
        throw null;
    }

    public final void abortRequest(String handle)
    {
        throw null;
    }
}
