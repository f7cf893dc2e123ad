/*
 * Reads an object whose only known field, id 1, is a typed array of Transaction values, and wraps
 * that array in a GetTransactionsResponse.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TransitCardListCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    int validate = SafeParcelReader.validateObjectHeader(in);
    Transaction[] transactions = null;
    while (in.dataPosition() < validate) {
      int header = SafeParcelReader.readHeader(in);
      // Any id other than 1 is skipped. If id 1 appears twice, the later array replaces the
      // earlier one, and if it never appears, the response is built with null.
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(in, header);
      } else {
        transactions = SafeParcelReader.createTypedArray(in, header, Transaction.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(in, validate);
    return new GetTransactionsResponse(transactions);
  }

  @Override
  public final Object[] newArray(int size) {
    return new GetTransactionsResponse[size];
  }
}
