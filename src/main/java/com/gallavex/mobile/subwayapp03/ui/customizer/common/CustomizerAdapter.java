/*
 * Feeds a RecyclerView with one row per modifier option, plus an optional trailing disclaimer row.
 * The constructor sorts the caller's list in place, by a category priority table and then by
 * case-insensitive translated name, so getOptions returns that same reordered list. When the first
 * sorted option is a non-flatbread bread and the adapter is not editable, one extra row is added
 * that reuses option 0. A non-empty disclaimer adds one more row. Prices, images, selection state
 * and clicks all go through a ModifierActions listener, which is also told when modifier rows
 * attach.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ModifierOptionsItemBinding;
import app.databinding.SingleTextBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomizerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ModifierOptions> options;
    public ModifierActions listener;
    /**
     * Changes the sort priority of bread, whether the extra bread row exists, and the bread
     * accessibility text in describeOption.
     */
    public boolean editable;
    public final Context context;
    public String sectionTitle;
    /**
     * isEmpty() is called on this in several methods, so it must not be null; an empty string
     * means there is no disclaimer row.
     */
    public String disclaimerText;

    public CustomizerAdapter(Context context, List<ModifierOptions> options,
                                  String sectionTitle, String disclaimerText, ModifierActions listener,
                                  boolean editable) {
        this.context = context;
        // Only the reference is kept, so the sort below reorders the caller's list too.
        this.options = options;
        this.listener = listener;
        this.editable = editable;
        //sort by category priority, then by name
        Collections.sort(this.options, new ModifierComparator());
        this.sectionTitle = sectionTitle;
        this.disclaimerText = disclaimerText;
        // With stable ids, RecyclerView uses getItemId, which hashes translated names; two options
        // with the same translated name get the same id.
        setHasStableIds(true);
    }

    /**
     * This is an inner class rather than static, because getSortPriority reads the adapter's
     * editable flag and context.
     */
    public class ModifierComparator implements Comparator<ModifierOptions> {

        @Override
        public int compare(ModifierOptions lhs, ModifierOptions rhs) {
            int lhsP = getSortPriority(lhs);
            int rhsP = getSortPriority(rhs);
            if (lhsP == rhsP) {
                return lhs.getTranslatedName().compareToIgnoreCase(rhs.getTranslatedName());
            }
            // Priorities lie in 0..9, so the difference cannot overflow and only its sign matters;
            // bread (0) against sauce (3) gives -3, so bread sorts first.
            return lhsP - rhsP;
        }

        /**
         * The checks run top-down and the first match wins. An option flagged as both protein and
         * bread gets 8, and one flagged as both extra and egg gets 6, not 5.
         */
        public final int getSortPriority(ModifierOptions opt) {
            if (opt.isProtein()) {
                return 8;
            } else if (opt.optionId.equals("Bowl") || opt.optionId.equals("Protein Bowl")) {
                return 9;
            } else if (opt.isBread() && (opt.isFlatbread() || editable || opt.isWrapByName(context))) {
                return 9;
            } else if (opt.isBread()) {
                return 0;
            } else if (opt.isSeasonings()) {
                return 2;
            } else if (opt.isSauce()) {
                return 3;
            } else if (opt.isVegetable()) {
                return 4;
            } else if (opt.isExtra()) {
                return 6;
            } else if (opt.isEgg()) {
                return 5;
            } else if (opt.isCheese()) {
                return 7;
            } else {
                return 1;
            }
        }

    }

    /**
     * The price string fills the placeholder of the chosen string resource. Bread uses the
     * listener's selection label unless the row is editable. Options in no known category get a
     * single space.
     */
    public static String describeOption(Context context, ModifierOptions modifierOption, ModifierActions listener, boolean isEditable, String price) {
        if (modifierOption.isBread()) {
            if(isEditable) {
                return String.format(context.getString(R.string.accessibility_for_wrap), price);
            }
            return listener.getSelectionLabel(modifierOption);
        } else if (modifierOption.isEgg() || modifierOption.isProtein()) {
            return String.format(context.getString(R.string.accessibility_locked_protein), price);
        } else if (modifierOption.isCheese() || modifierOption.isVegetable() || modifierOption.isSauce() || modifierOption.isSeasonings()) {
            return String.format(context.getString(R.string.accessibility_for_veggies), price);
        } else if (modifierOption.isExtra()) {
            return String.format(context.getString(R.string.accessiblity_for_extras), price);
        } else {
            return " ";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the very last row is type 1, and only when a disclaimer exists; every other row,
        // including the extra bread row, is type 0.
        if (!disclaimerText.isEmpty() && position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {

        // The disclaimer row has no id. The extra row past the list appends "bottom" to option 0's
        // name, so its id differs from row 0's id.
        if (!disclaimerText.isEmpty() && position == getItemCount() - 1) {
            return RecyclerView.NO_ID;
        } else if (position > options.size() - 1) {
            return (options.get(0).getTranslatedName() + "bottom").hashCode();
        } else {
            return options.get(position).getTranslatedName().hashCode();
        }
    }

    /**
     * Calls options.get(0), so the list must not be empty. Example: 5 options, non-flatbread bread
     * first, not editable, disclaimer set gives 5 + 1 + 1 = 7; rows 0–4 are options, row 5 repeats
     * option 0, row 6 is the disclaimer.
     */
    @Override
    public int getItemCount() {
        int count = options.size();
        if (options.get(0).isBread() && !options.get(0).isFlatbread() && !editable) {
            count++;
        }
        return disclaimerText.isEmpty() ? count : count + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return DisclaimerViewHolder.create(parent);
        } else {
            return ModifierViewHolder.create(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        switch (holder2.getItemViewType()) {
            case 0: {
                ModifierOptions options;
                    // A position past the list can only be the extra bread row, so it binds option
                    // 0 again.
                    if (position > this.options.size() - 1) {
                    options = this.options.get(0);
                } else {
                    options = this.options.get(position);
                }
                ModifierViewHolder holder = (ModifierViewHolder) holder2;
                // The total count is passed so the holder can tell whether it is the last option
                // row.
                holder.bind(options, sectionTitle, getItemCount(), !disclaimerText.isEmpty(), listener, editable);
                break;
            }
            case 1: {
                DisclaimerViewHolder holder = (DisclaimerViewHolder) holder2;
                holder.bindText(disclaimerText);
                break;

            }
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Disclaimer rows are never reported to the listener.
        if (holder instanceof ModifierViewHolder) {
            listener.onViewHolderAttached((ModifierViewHolder) holder);
        }
    }

    public ModifierOptions getOptionAt(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION (-1), seen when the holder is not bound to a position, and the extra bread
        // row both map to option 0.
        if (position > options.size() - 1 || position == -1)
            position = 0;
        return options.get(position);
    }

    public List<ModifierOptions> getOptions() {
        return options;
    }

    /**
     * The image's layout params must be RelativeLayout params, or the cast throws. Wrap elements
     * get no left margin; all others get the badge dimension.
     */
    public static void setBadgeMargin(ImageView imageView, boolean isWrapElement) {
        RelativeLayout.LayoutParams paramsTopBadge =
                (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        paramsTopBadge.leftMargin = isWrapElement ? 0 : imageView.getResources()
                .getDimensionPixelSize(R.dimen.customizer_6inch_badge_marginLeft);
        imageView.setLayoutParams(paramsTopBadge);
    }

    /**
     * Binds a modifier row and forwards its clicks to the listener with the current adapter
     * position.
     */
    public static class ModifierViewHolder extends RecyclerView.ViewHolder {
        public ModifierOptionsItemBinding binding;
        public final Context context;
        public String accessibilityText;

        public static ModifierViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customizer, parent, false);
            return new ModifierViewHolder(view);
        }

        public ModifierViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            binding = (ModifierOptionsItemBinding) DataBindingUtil.bind(itemView);
        }

        public void bind(ModifierOptions options, String name, int itemCount, boolean hasDisclaimer,
                         final ModifierActions listener, boolean editable) {
            binding.setName(name);
            binding.arrow.setContentDescription(context.getString(R.string.accessibility_left_swipe));
            binding.editIcon.setContentDescription(context.getString(R.string.accessibility_locked_protein_left_swipe));
            binding.setModifierOptions(options);
            // Whether the row is required is looked up by adapter position, not by option.
            binding.setRequired(listener.isRequired(getAdapterPosition()));
            // In edit mode every non-protein row shows as selected; otherwise every row uses the
            // listener's single default flag.
            if(listener.isEditMode())
                binding.setHasSelection(!options.isProtein());
            else
                binding.setHasSelection(listener.isDefaultSelected());
            binding.setGroup(options.getTranslatedName());
            String price = listener.getPriceText(options);
            Double priceNumber = listener.getPrice(options);
            // A price of exactly 0 is passed as null, so the binding gets null for both a missing
            // price and a zero price.
            if (priceNumber != null && priceNumber == 0)
                priceNumber = null;
            binding.setPrice(priceNumber);
            // Empty text, "0.0" and "0" all become "0" before display.
            if (TextUtils.isEmpty(price) || "0.0".equals(price) || "0".equals(price))
                price = "0";
            binding.setDescription(price);
            // Protein rows set their icon and clear the listener's loading state only once an
            // attribute has been selected; other rows always set the icon.
            if(options.isProtein()) {
                if (null!=options.selectedAttribute) {
                    listener.setLoading(false);
                    binding.icon.setImageResource(listener.getImageResource(options, getAdapterPosition()));
                }
            } else {
                binding.icon.setImageResource(listener.getImageResource(options, getAdapterPosition()));
            }

            // topBun is true only for a bread option in the last option row. With 7 rows and a
            // disclaimer, that is position 5, the repeated bread row.
            Bundle imageUrls = listener.getOptionImageBundle(options, getAdapterPosition() == (hasDisclaimer? itemCount - 2 : itemCount - 1) && options.isBread());
            // Only options without a local asset id use the listener's image URLs. The others
            // overwrite the group set earlier with their option id.
            if (options.localAssetId.isEmpty()) {
                binding.setSubtitle(imageUrls.getString("IMAGE_URL"));
                binding.setImageUrl(imageUrls.getString("FALLBACK_IMAGE_URL"));
            } else {
                //Use the option's ID instead
                binding.setGroup(options.optionId);
            }
            binding.setDisplayName(options.localAssetId);

            // Bread rows show their image as the background and clear the foreground icon, then
            // let the listener apply the option at this position.
            if(options.isBread()) {
                binding.iconBackground.setBackgroundResource(listener.getImageResource(options, getAdapterPosition()));
                binding.icon.setImageResource(0);
                listener.applyOption(options, getAdapterPosition());
            }
            // Clears any horizontal translation a recycled view may still carry, such as one from
            // getSwipeOffset.
            getContainer().setTranslationX(0f);
            getContainer().setOnClickListener(view -> onItemClick(listener, view));
            getContainer().setOnLongClickListener(view -> onItemLongClick(listener, view));
            getAuxLayout().setOnClickListener(view -> onEditClick(listener, view));
            // Pending bindings must run now, because priceText is read below to build the check
            // icon description.
            binding.executePendingBindings();


            // Adds the standard click action (id 16) to the check icon's accessibility node.
            ViewCompat.setAccessibilityDelegate(binding.checkIcon, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(final View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            16,
                            ""
                    ));
                }
            });

            // Reads the price text as the binding just rendered it, not the raw price string from
            // the listener.
            binding.checkIcon.setContentDescription(describeOption(context, options, listener, editable, binding.priceText.getText().toString()));

            updateAccessibilityText();
        }

        /**
         * String.valueOf turns a missing price description into the text "null", and a missing
         * name description also concatenates as "null".
         */
        public void updateAccessibilityText() {
            CharSequence priceText =
                    binding.priceText.getContentDescription();
            CharSequence nameText =
                    binding.nameText.getContentDescription();
            accessibilityText = String.valueOf(priceText) + " " + nameText;

        }
        private void onItemClick(ModifierActions listener, View view) {
            listener.onItemClicked(binding.getModifierOptions(), getAdapterPosition());
        }

        /**
         * Returning true consumes the long press, so the normal click handler does not also fire.
         */
        private boolean onItemLongClick(ModifierActions listener, View view) {
            listener.onItemLongClicked(binding.getModifierOptions(), getAdapterPosition());
            return true;
        }

        private void onEditClick(ModifierActions listener, View view) {
            listener.onOptionsClicked(binding.getModifierOptions());
        }

        public LinearLayout getAuxLayout() {
            return binding.optionsContainer;
        }

        public RelativeLayout getContainer() {
            return binding.container;
        }

        /**
         * Returns 95% of the measured width as a leftward offset, for example 400 px gives -380.
         * It returns 0 before the container is measured.
         */
        public float getSwipeOffset() {
            return -1 * (float) (getContainer().getMeasuredWidth() * 0.95);
        }

        public LinearLayout getRowLayout() {
            return binding.detailsContainer;
        }

        public String getAccessibilityText() {
            return accessibilityText;
        }

    }

    /**
     * Shows the disclaimer text in the last row.
     */
    public static class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        public SingleTextBinding binding;

        public static DisclaimerViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customizer_disclaimer, parent, false);
            return new DisclaimerViewHolder(view);
        }

        public DisclaimerViewHolder(View itemView) {
            super(itemView);
            binding = (SingleTextBinding) DataBindingUtil.bind(itemView);
        }

        public void bindText(String text) {
            binding.textView.setText(text);
            binding.executePendingBindings();
        }
    }

    /**
     * Positions passed to these callbacks come from getAdapterPosition and can be -1 when the
     * holder has no current position.
     */
    public interface ModifierActions {

        /**
         * Bundle with the image URLs of the modifier, keyed via IMAGE_URL and
         * FALLBACK_IMAGE_URL
         * @param option {Option}
         * @param topBun {boolean} If the option is top bun
         * @return {Bundle}
         */
        Bundle getOptionImageBundle(ModifierOptions option, boolean topBun);

        /**
         * Return the price for the given modifier
         * @param option
         * @return
         */
        Double getPrice(ModifierOptions option);

        /**
         * Return the accessibility label to use for a bread selection.
         * @param option
         * @return
         */
        String getSelectionLabel(ModifierOptions option);
        /**
         * Returns the price text for the given modifier
         */
        String getPriceText(ModifierOptions option);

        /**
         * Called when the options area of an item is clicked
         */
        void onOptionsClicked(ModifierOptions option);

        /**
         * Called when an item is clicked
         */
        void onItemClicked(ModifierOptions option, int recyclerPosition);

        /**
         * Called when an item is long-clicked
         */
        void onItemLongClicked(ModifierOptions option, int recyclerPosition);

        /**
         * Callback that indicates the given holder is attached to the window.
         */
        void onViewHolderAttached(ModifierViewHolder holder);

        /**
         * Returns the corresponding image for the given option
         */
        int getImageResource(ModifierOptions option, int idx);

        /**
         * Indicates if the given position has required modifier
         */
        boolean isRequired(int adapterPosition);

        /**
         * Called with false when a protein row with a selected attribute is bound.
         */
        void setLoading(boolean loading);

        /**
         * Consulted only when isEditMode returns false.
         */
        boolean isDefaultSelected();

        boolean isEditMode();

        /**
         * Called for each bound bread row; the returned value is not used here.
         */
        int applyOption(ModifierOptions selectedOption, int idx);
    }
}
