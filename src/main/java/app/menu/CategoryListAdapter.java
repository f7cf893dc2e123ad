/*
 * RecyclerView adapter that shows menu categories as rows, each inflated from the same submenu
 * item layout. For each position the holder binds the category and marks it selected when its id
 * equals the selected id fixed at construction. It also builds an accessibility description and
 * routes a tap back through the CategoryClickListener.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.databinding.LocationMenuCategoryBinding3;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.BaseCategoryViewHolder> {
    /**
     * Held as given, not copied, and read on every count and bind, so changes only appear after
     * the caller notifies the adapter.
     */
    public final List<LocationMenuCategoryDefinition> categories;
    /**
     * Final for the adapter's life, so showing a different selection needs a new adapter.
     */
    public final int selectedId;
    public final CategoryClickListener listener;

    public CategoryListAdapter(List<LocationMenuCategoryDefinition> categories,
                        int selectedId,
                        CategoryClickListener listener) {
        this.categories = categories;
        this.selectedId = selectedId;
        this.listener = listener;
    }

    @Override
    public CategoryListAdapter.BaseCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row kind exists, so viewType is ignored and every row is a CategoryViewHolder.
        return CategoryListAdapter.CategoryViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(CategoryListAdapter.BaseCategoryViewHolder holder, int position) {
        holder.bind(categories.get(position), listener, selectedId, position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface CategoryClickListener {
        /**
         * Category click.
         *
         * @param category the category
         */
        void onCategoryClick(LocationMenuCategoryDefinition category);
    }

    public abstract static class BaseCategoryViewHolder extends RecyclerView.ViewHolder {

        public BaseCategoryViewHolder(View view) {
            super(view);
        }

        public abstract void bind(
                LocationMenuCategoryDefinition category,
                CategoryClickListener listener,
                int selectedId,
                int position);
    }

    public static class CategoryViewHolder extends BaseCategoryViewHolder {
        public LocationMenuCategoryBinding3 binding;

        public CategoryViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public static CategoryViewHolder create(ViewGroup parent) {
            return new CategoryViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category_submenu_item, parent, false));
        }

        @Override
        public void bind(LocationMenuCategoryDefinition category,
                         final CategoryClickListener listener,
                         final int selectedId,
                         final int position) {
            binding.setCategory(category);
            // The spoken label is the category name followed directly by the selected or
            // not-selected string, so a screen reader hears the state with the name.
            String accessabilitySelected = itemView.getContext().getString(category.getId().equals(selectedId)
                    ? R.string.accessibility_button_selected
                    : R.string.accessibility_button_not_selected);
            binding.label.setContentDescription(category.getName()+accessabilitySelected);
            // Set in both cases on every bind, so a recycled holder never keeps the previous row's
            // selected styling.
            binding.setSelected(category.getId() == selectedId);
            // The lambda captures this row's category, so a recycled holder reports the category
            // it was last bound to.
            binding.setOnClickHandler(view -> notifyCategoryClicked(listener, category, view));
            // Applies the bindings at once rather than on the next frame, so the row shows its new
            // category before it is measured.
            binding.executePendingBindings();
        }

        public static void notifyCategoryClicked(final CategoryClickListener listener,
                                                  final LocationMenuCategoryDefinition category,
                                                  final View view) {
            listener.onCategoryClick(category);

        }
    }
}
