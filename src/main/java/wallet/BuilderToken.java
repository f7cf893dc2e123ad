/*
 * Empty final type whose shown use is as a constructor parameter selecting an overload.
 */
package wallet;

public final class BuilderToken {}
