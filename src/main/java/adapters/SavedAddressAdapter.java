/*
 * Shows saved delivery addresses as two-line RecyclerView rows and reports taps to a listener. The
 * constructor copies the given list once, so the rows reflect that snapshot and later changes to
 * the caller's list never show; a null list gives no rows. Each bind builds the street line and a
 * comma-joined city line from the address's fields.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.DeliveryAddresses;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's recent delivery addresses: street line(s) on top, then city, state and postal
 * code. A tap hands the address to the listener.
 */
public class SavedAddressAdapter extends RecyclerView.Adapter<SavedAddressAdapter.AddressHolder> {

    /**
     * Told which saved address was picked.
     */
    public interface SavedAddressListener {
        void onDeliveryAddressSelected(DeliveryAddresses deliveryAddress);
    }

    private final Context context;

    private final SavedAddressListener listener;

    private final List<DeliveryAddresses> addresses;

    public SavedAddressAdapter(Context context, SavedAddressListener listener, List<DeliveryAddresses> addresses) {
        this.context = context;
        this.listener = listener;
        // With its own copy, nothing outside can change the row count under the adapter.
        this.addresses = addresses == null ? new ArrayList<>() : new ArrayList<>(addresses);
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        final DeliveryAddresses address = addresses.get(position);
        String street = address.getStreetAddressLine1();
        if (!TextUtils.isEmpty(address.getStreetAddressLine2())) {
            street = street + ", " + address.getStreetAddressLine2();
        }
        holder.streetText.setText(street);
        holder.cityText.setText(joinNonEmpty(address.getCity(), address.getState(), address.getPostalCode()));
        // The lambda captures this row's address at bind time, so a recycled holder reports
        // whichever address it was last bound to.
        holder.itemView.setOnClickListener(view -> listener.onDeliveryAddressSelected(address));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Joins the non-empty parts with ", ", e.g. "Leeds", "" and "LS1 4AB" give "Leeds, LS1 4AB";
     * when every part is empty the result is empty.
     */
    private static String joinNonEmpty(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // The separator goes in only before a later part, so the result never starts or
                // ends with a comma.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final TextView streetText;
        final TextView cityText;

        AddressHolder(View itemView) {
            super(itemView);
            streetText = itemView.findViewById(android.R.id.text1);
            cityText = itemView.findViewById(android.R.id.text2);
        }
    }
}
