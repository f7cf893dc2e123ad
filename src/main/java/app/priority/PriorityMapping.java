/*
 * Two-way mapping between datatransport Priority values and the integers 0, 1 and 2, built once in
 * a static block; both lookups throw for anything outside the table.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
  public static HashMap<Priority, Integer> valueByPriority = new HashMap();
  public static SparseArray<Priority> priorityByValue;

  // Essentially, ensure a bijection.
  static {
    priorityByValue = new SparseArray();

    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    for (Priority priority : valueByPriority.keySet()) {
      // SparseArray.append also places keys correctly when the HashMap yields them out of numeric
      // order.
      priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
    }
  }

  public static int toValue(Priority priority) {
    Integer value = valueByPriority.get(priority);

    if (value != null) {
      return value.intValue();
    }

    throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
  }

  public static Priority fromValue(int value) {
    Priority priority = priorityByValue.get(value);

    if (priority != null) {
      return priority;
    }

    // Example: fromValue(2) returns HIGHEST, while fromValue(3) reaches this throw.
    throw new IllegalArgumentException("Unknown Priority for value " + value);
  }
}
