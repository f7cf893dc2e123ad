package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.location.transfer.Prediction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the place predictions of an address search. Each row shows the prediction's main text
 * with its secondary text below (a delivery search shows the full description on one line); the
 * part that matches the typed query is bold. A tap hands the prediction to the listener.
 */
public class PredictionAdapter extends RecyclerView.Adapter<PredictionAdapter.PredictionHolder> {

    /**
     * Told which prediction was picked.
     */
    public interface PredictionListener {
        void onPredictionSelected(Prediction prediction);
    }

    private final Context context;

    private final PredictionListener listener;

    private final List<Prediction> predictions = new ArrayList<>();

    private String query = "";

    private boolean deliverySearch;

    public PredictionAdapter(Context context, PredictionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the rows with the predictions for the query.
     */
    public void setPredictions(List<Prediction> newPredictions, String query, boolean deliverySearch) {
        predictions.clear();
        if (newPredictions != null) {
            predictions.addAll(newPredictions);
        }
        this.query = query == null ? "" : query;
        this.deliverySearch = deliverySearch;
        notifyDataSetChanged();
    }

    @Override
    public PredictionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new PredictionHolder(view);
    }

    @Override
    public void onBindViewHolder(PredictionHolder holder, int position) {
        final Prediction prediction = predictions.get(position);
        String primary = prediction.getPrimaryText();
        String secondary = prediction.getSecondaryText();
        if (deliverySearch || TextUtils.isEmpty(primary)) {
            primary = prediction.getDescription();
            secondary = null;
        }
        holder.primaryText.setText(highlightQuery(primary));
        holder.secondaryText.setText(secondary);
        holder.secondaryText.setVisibility(TextUtils.isEmpty(secondary) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> listener.onPredictionSelected(prediction));
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    /**
     * The text with its first match of the query (ignoring case) in bold.
     */
    private CharSequence highlightQuery(String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        String trimmedQuery = query.trim();
        if (!trimmedQuery.isEmpty()) {
            int start = text.toLowerCase(Locale.ROOT).indexOf(trimmedQuery.toLowerCase(Locale.ROOT));
            if (start >= 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + trimmedQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    static class PredictionHolder extends RecyclerView.ViewHolder {
        final TextView primaryText;
        final TextView secondaryText;

        PredictionHolder(View itemView) {
            super(itemView);
            primaryText = itemView.findViewById(android.R.id.text1);
            secondaryText = itemView.findViewById(android.R.id.text2);
        }
    }
}
