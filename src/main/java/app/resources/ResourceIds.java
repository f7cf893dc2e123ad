/*
 * Holds one integer resource identifier, set once in a static initializer.
 */
package app.resources;

public final class ResourceIds {
  public final static int bottomSheetContainer;

  static {
    bottomSheetContainer = 2131299191;
  }
}
