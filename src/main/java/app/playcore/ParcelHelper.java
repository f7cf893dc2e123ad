package app.playcore;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the nullable values of the service calls: a presence int, then the value.
 */
public final class ParcelHelper {

  private ParcelHelper() {
  }

  public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
    // 0 marks a null value.
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }

  public static void writeBundle(Parcel parcel, Bundle bundle) {
    if (bundle == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
    }
  }

  public static void writeCallback(Parcel parcel, IInterface callback) {
    parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
  }
}
