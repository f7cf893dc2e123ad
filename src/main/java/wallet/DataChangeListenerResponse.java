/*
 * Carries the result for a data change listener: a ListenerType plus two payloads, a
 * SmartTapTransmissionData and a SeCardLoadingStateData, any of which may be null. The constructor
 * fills all three fields, and equals and hashCode compare them by value. writeToParcel stores them
 * as nested parcelables under field ids 1 to 3, inside a SafeParcel object whose length is written
 * into its header at the end. Reading goes through CREATOR, which has to map the same ids to the
 * same fields, so an id must not be given to a different field later.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class(creator = "DataChangeListenerResponseCreator")
public final class DataChangeListenerResponse extends AbstractSafeParcelable {

  @Field(getter = "getListenerType", id = 1)
  public ListenerType listenerType;

  @Field(getter = "getSmartTapTransmissionData", id = 2)
  public SmartTapTransmissionData smartTapTransmissionData;

  @Field(getter = "getSeCardLoadingStateData", id = 3)
  public SeCardLoadingStateData seCardLoadingStateData;

  @Constructor
  public DataChangeListenerResponse(
      @Param(id = 1) ListenerType listenerType,
      @Param(id = 2) SmartTapTransmissionData smartTapTransmissionData,
      @Param(id = 3) SeCardLoadingStateData seCardLoadingStateData) {
    this.listenerType = listenerType;
    this.smartTapTransmissionData = smartTapTransmissionData;
    this.seCardLoadingStateData = seCardLoadingStateData;
  }

  /**
   * Leaves all three fields null; writeToParcel then leaves out every field, so the written object
   * is only its header and reads back as all nulls.
   */
  public DataChangeListenerResponse() {}

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof DataChangeListenerResponse) {
      DataChangeListenerResponse other = (DataChangeListenerResponse) obj;
      return Objects.equal(this.listenerType, other.listenerType)
          && Objects.equal(this.smartTapTransmissionData, other.smartTapTransmissionData)
          && Objects.equal(this.seCardLoadingStateData, other.seCardLoadingStateData);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so responses that are equal also hash alike; null
    // fields are allowed.
    return Objects.hashCode(listenerType, smartTapTransmissionData, seCardLoadingStateData);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // beginObjectHeader reserves space for the header and returns where it starts;
    // finishObjectHeader then writes the object's total length there, which the reader turns into
    // the end offset. Passing false as the last argument below means a null field is skipped, not
    // written as an explicit null.
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeParcelable(out, 1, listenerType, flags, false);
    SafeParcelWriter.writeParcelable(out, 2, smartTapTransmissionData, flags, false);
    SafeParcelWriter.writeParcelable(out, 3, seCardLoadingStateData, flags, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }

  public static final Parcelable.Creator<DataChangeListenerResponse> CREATOR =
      new DataChangeListenerResponseCreator();
}
