/*
 * Converts an IBinder into an InAppReviewService. A null binder gives null, and an in-process
 * binder yields its local implementation. A remote binder is wrapped in InAppReviewServiceProxy.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BinderStub implements InAppReviewService {
  public static InAppReviewService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }

    IInterface service = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");

    return service instanceof InAppReviewService ? (InAppReviewService) service : new InAppReviewServiceProxy(binder);
  }

  protected InAppReviewServiceStub() {
    super(null);
  }
}
