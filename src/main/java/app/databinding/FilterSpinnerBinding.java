/*
 * Exposes the views of a sort-and-category filter panel together with five boolean variables.
 * Values go in through abstract setters that a concrete subclass supplies. Four is-getters read
 * the public m-fields directly, and mResetPending has no getter. Because those fields are public
 * and not final, assigning one directly skips whatever the setter does.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class FilterSpinnerBinding extends androidx.databinding.ViewDataBinding {
   /**
    * These are primitive booleans, so each reads false until something assigns it.
    */
   public boolean mSortAscending;
   public boolean mCompact;
   public boolean mShowAll;
   public boolean mFilterEnabled;
   public boolean mResetPending;
   public final Button applyButton;
   public final ImageView closeIcon;
   public final ImageView clearIcon;
   public final Spinner sortSpinner;
   public final Spinner categorySpinner;
   public final TextView sortLabel;
   public final TextView categoryLabel;
   public final TextView resultText;

   public FilterSpinnerBinding(Object bindingComponent, View root, int localFieldCount, Button applyButton, ImageView closeIcon, ImageView clearIcon, Spinner sortSpinner, Spinner categorySpinner, TextView sortLabel, TextView categoryLabel, TextView resultText) {
      super(bindingComponent, root, localFieldCount);
      this.applyButton = applyButton;
      this.closeIcon = closeIcon;
      this.clearIcon = clearIcon;
      this.sortSpinner = sortSpinner;
      this.categorySpinner = categorySpinner;
      this.sortLabel = sortLabel;
      this.categoryLabel = categoryLabel;
      this.resultText = resultText;
   }

   public abstract void setSortAscending(boolean sortAscending);

   /**
    * Returns the stored field without calling the setter. Whether it matches the last
    * setSortAscending call depends on the subclass implementation.
    */
   public boolean isSortAscending() {
      return this.mSortAscending;
   }

   public abstract void setFilterEnabled(boolean filterEnabled);

   public abstract void setShowAll(boolean showAll);

   public abstract void setCompact(boolean compact);

   public boolean isCompact() {
      return this.mCompact;
   }

   public abstract void setResetPending(boolean resetPending);

   public boolean isShowAll() {
      return this.mShowAll;
   }

   public boolean isFilterEnabled() {
      return this.mFilterEnabled;
   }
}
