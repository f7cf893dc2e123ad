/*
 * Converts a raw binder into a typed service object.
 */
package app.playcore;

import android.os.IBinder;

public interface BinderConverter {
  Object convert(IBinder remote);
}
