/*
 * Binds modifier options to RecyclerView rows built from the platform's two-line layout. The
 * adapter keeps the caller's list and formatter by reference, and each holder reaches both when it
 * is bound. Edits to that list therefore show only once the adapter is notified.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import java.util.List;

/**
 * The nutrition list: one row per chosen modifier, its name above its calories, both as the
 * formatter gives them.
 */
public class ModifierAdapter extends RecyclerView.Adapter<ModifierAdapter.ModifierViewHolder> {

    /**
     * Formats a modifier's name and gives its calories for the row.
     */
    public interface ModifierFormatter {
        String formatName(ModifierOptions modifier);

        Double calories(ModifierOptions modifier);
    }

    public final List<ModifierOptions> modifiers;
    public final ModifierFormatter formatter;

    public ModifierAdapter(List<ModifierOptions> modifiers, ModifierFormatter formatter) {
        this.modifiers = modifiers;
        this.formatter = formatter;
    }

    @Override
    public ModifierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ModifierViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ModifierViewHolder holder, int position) {
        holder.bind(modifiers.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return modifiers == null ? 0 : modifiers.size();
    }

    /**
     * Not static, so bind can use the enclosing adapter's formatter.
     */
    public class ModifierViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView caloriesText;

        public ModifierViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(android.R.id.text1);
            this.caloriesText = itemView.findViewById(android.R.id.text2);
        }

        public void bind(ModifierOptions modifier) {
            nameText.setText(formatter.formatName(modifier));
            Double calories = formatter.calories(modifier);
            // A modifier without a calorie value shows no calories line.
            if (calories == null) {
                // The text is cleared as well, so a recycled row never keeps an old figure behind
                // the hidden view.
                caloriesText.setText("");
                caloriesText.setVisibility(View.GONE);
            } else {
                // intValue drops the fraction, so 249.8 calories shows as "249".
                caloriesText.setText(String.valueOf(calories.intValue()));
                caloriesText.setVisibility(View.VISIBLE);
            }
        }
    }
}
