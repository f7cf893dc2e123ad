/*
 * An empty base class with no members, extended by ObjectUtils.
 */
package location.internal;

public class ObjectUtilsBase {}
