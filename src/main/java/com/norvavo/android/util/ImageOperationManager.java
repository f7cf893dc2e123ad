/*
 * Broadcasts a finished signal to each registered Callback, holding them in a WeakHashMap-backed
 * set so that registering does not keep a listener alive.
 */
package com.norvavo.android.util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Coordinates when operations are finished.
 *
 */
public class ImageOperationManager {
  public interface Callback {
    void onImageOperationFinished();
  }


  Set<Callback> callbacks = Collections.newSetFromMap(new WeakHashMap<Callback, Boolean>());

  public void finished() {
    for (Callback callback : callbacks) {
      callback.onImageOperationFinished();
    }
  }

  public void register(Callback callback) {
    callbacks.add(callback);
  }
}
