/*
 * Abstract binding base for a modifier-option list screen. It keeps final references to buttons,
 * text views, layouts and a MaxHeightRestrictedRecyclerView named optionList, plus many boolean
 * and String variables. Each variable is a public field paired with an abstract setter that the
 * concrete subclass implements, and some also have a getter that just returns the field. The
 * constructor only stores views, so every variable holds its Java default (false or null) until a
 * setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.ui.common.MaxHeightRestrictedRecyclerView;

public abstract class ModifierListBindingBase extends androidx.databinding.ViewDataBinding {

    public boolean flag;

    public boolean flag2;

    public boolean selectable;

    public boolean searching;

    public boolean enabledState;

    public String text;

    public boolean flag3;

    public final Button button;

    public final Button button2;

    public final ImageView iconView;

    /**
     * The only list view in this binding. Its type is MaxHeightRestrictedRecyclerView rather than
     * a plain RecyclerView.
     */
    public final MaxHeightRestrictedRecyclerView optionList;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final LinearLayout linearLayout;

    public final Button button3;

    public final TextView textView4;

    public final LinearLayout linearLayout2;

    public final RelativeLayout relativeLayout;

    public final TextView textView5;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;
  /**
   * The thirteen views from actionButton down to subtitleText come after the eighteen earlier
   * views, both in the field list and in the constructor's parameters. Four of them (bottomLayout,
   * leftLayout, rightLayout and summaryLayout) are typed only as View, so any subtype method needs
   * a cast.
   */
  public final android.widget.Button actionButton;

  public final android.widget.Button addButton;

  public final android.widget.Button doneButton;

  public final android.view.View bottomLayout;

  public final android.view.View leftLayout;

  public final android.view.View rightLayout;

  public final android.view.View summaryLayout;

  public final android.widget.TextView countText;

  public final android.widget.TextView errorText;

  public final android.widget.TextView footerText;

  public final android.widget.TextView noteText;

  public final android.widget.TextView priceText;

  public final android.widget.TextView subtitleText;


    /**
     * Thirty-one views arrive in field-declaration order and are assigned one to one. Many share
     * the TextView or Button type, so a misordered argument still compiles but wires the wrong
     * view.
     */
    public ModifierListBindingBase(Object bindingComponent, View view, int localFieldCount, Button button, Button button2, ImageView iconView, MaxHeightRestrictedRecyclerView optionList, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, Button button3, TextView textView4, LinearLayout linearLayout2, RelativeLayout relativeLayout, TextView textView5, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView6, TextView textView7, TextView textView8,
      android.widget.Button actionButton,
      android.widget.Button addButton,
      android.widget.Button doneButton,
      android.view.View bottomLayout,
      android.view.View leftLayout,
      android.view.View rightLayout,
      android.view.View summaryLayout,
      android.widget.TextView countText,
      android.widget.TextView errorText,
      android.widget.TextView footerText,
      android.widget.TextView noteText,
      android.widget.TextView priceText,
      android.widget.TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.button2 = button2;
        this.iconView = iconView;
        this.optionList = optionList;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout = linearLayout;
        this.button3 = button3;
        this.textView4 = textView4;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.textView5 = textView5;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    this.actionButton = actionButton;
    this.addButton = addButton;
    this.doneButton = doneButton;
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.summaryLayout = summaryLayout;
    this.countText = countText;
    this.errorText = errorText;
    this.footerText = footerText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
  }

    /**
     * getEnabledState, getSearching and getSelectable return the stored field directly. Each
     * returns false until something writes that field.
     */
    public boolean getEnabledState() {
        return this.enabledState;
    }

    public boolean getSearching() {
        return this.searching;
    }

    public boolean getSelectable() {
        return this.selectable;
    }

    public abstract void setEnabledState(boolean enabledState);

    public abstract void setFlag(boolean flag);

    public abstract void setFlag2(boolean flag2);

    public abstract void setText(String text);

    public abstract void setFlag3(boolean flag3);

    public abstract void setSearching(boolean searching);

    public abstract void setSelectable(boolean selectable);

    public boolean hasItems;

    public abstract void setHasItems(boolean hasItems);

    public boolean getHasItems() {
        return hasItems;
    }

    public boolean showCart;

    public abstract void setShowCart(boolean showCart);

    public boolean getShowCart() {
        return showCart;
    }

    public boolean showMessage;

    public abstract void setShowMessage(boolean showMessage);

    public boolean getShowMessage() {
        return showMessage;
    }

    /**
     * noItemsRemoved, readyTime, showHint, allItemsAvailable, eligible, emptyCart, rapidReorder
     * and storeDetails have setters but no getter in this class, so any read goes through the
     * public field.
     */
    public boolean noItemsRemoved;

    public abstract void setNoItemsRemoved(boolean noItemsRemoved);

    /**
     * readyTime and text are the only String variables, and both are null until set.
     */
    public String readyTime;

    public abstract void setReadyTime(String readyTime);

    public boolean showHint;

    public abstract void setShowHint(boolean showHint);

    /**
     * Returns hasItems, the same field getHasItems returns, so the two getters always agree.
     */
    public boolean isItemListShown() {
        return hasItems;
    }

    /**
     * missingNoticeShown and unavailableNoticeShown use is-prefixed getters, unlike the
     * get-prefixed ones for hasItems, showCart and showMessage.
     */
    public boolean missingNoticeShown;

    public abstract void setMissingNoticeShown(boolean missingNoticeShown);

    public boolean isMissingNoticeShown() {
        return missingNoticeShown;
    }

    public boolean unavailableNoticeShown;

    public abstract void setUnavailableNoticeShown(boolean unavailableNoticeShown);

    public boolean isUnavailableNoticeShown() {
        return unavailableNoticeShown;
    }

    public boolean allItemsAvailable;

    public abstract void setAllItemsAvailable(boolean allItemsAvailable);

    public boolean eligible;

    public abstract void setEligible(boolean eligible);

    public boolean emptyCart;

    public abstract void setEmptyCart(boolean emptyCart);

    public boolean rapidReorder;

    public abstract void setRapidReorder(boolean rapidReorder);

    public boolean storeDetails;

    public abstract void setStoreDetails(boolean storeDetails);
}
