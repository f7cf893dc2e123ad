/*
 * Holds a fixed public table of integer attribute resource identifiers.
 */
package app.resources;

public final class AttrIds {
  public final static int[] attrIds = {2130968771, 2130968772, 2130968773, 2130969155, 2130969156, 2130969524, 2130969683,
      2130969684, 2130969687, 2130969688, 2130969934, 2130969935, 2130969975, 2130969976};
}
