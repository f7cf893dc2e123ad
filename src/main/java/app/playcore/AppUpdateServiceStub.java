/*
 * Converts an IBinder into an AppUpdateService. A null binder gives null, and a binder that lives
 * in this process yields its local object directly. Any other binder is wrapped in a proxy that
 * marshals the calls.
 */
package app.playcore;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends BinderStub implements AppUpdateService {
  public static AppUpdateService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }

    IInterface service = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");

    return service instanceof AppUpdateService
            ? (AppUpdateService) service
            : new AppUpdateServiceProxy(binder);
  }

  protected AppUpdateServiceStub() {
    super(null);
  }
}
