/*
 * Holds the views of a store detail screen. These include name, distance, address and phone rows,
 * status icons and texts, badges, per-day hours rows, two lists, action buttons, and two nested
 * bindings for included layouts. The constructor stores each view in a final field by argument
 * position, after ViewDataBinding is tied to root. The bound variables, an ROStore plus open,
 * phone, address and favorite values, are public fields with abstract setters. getStore reads the
 * store field directly, so it reflects setStore only when the subclass keeps the value there.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import androidx.databinding.ViewDataBinding;

public abstract class StoreDetailBinding extends ViewDataBinding {

    /**
     * Every view field is final, so it cannot be reassigned after construction. It is null only if
     * null was passed.
     */
    public final TextView nameText;
    public final LinearLayout detailsLayout;
    public final ImageView pinIcon;
    public final TextView distanceText;
    public final RelativeLayout headerLayout;
    public final View divider;
    /**
     * curbsideBadge, halalBadge, deliveryBadge and distanceIcon are LinearLayouts, as are the
     * thursday, friday, sunday and holiday rows, so their type gives no clue which is which.
     */
    public final LinearLayout curbsideBadge;
    public final RelativeLayout openLayout;
    public final ImageView openIcon;
    public final TextView openText;
    public final RelativeLayout phoneLayout;
    /**
     * callButton, reserveButton and orderButton are Buttons, while pickUpHereButton is a
     * RelativeLayout, so it offers only the generic View and layout methods.
     */
    public final Button callButton;
    public final LinearLayout distanceIcon;
    public final ImageView addressIcon;
    public final TextView addressText;
    public final LinearLayout favoriteLayout;
    public final ImageView favoriteIcon;
    public final TextView favoriteText;
    public final RelativeLayout actionsLayout;
    public final View actionDivider;
    public final RelativeLayout directionsLayout;
    public final RelativeLayout servicesLayout;
    public final TextView servicesText;
    public final ImageView serviceIcon;
    public final LinearLayout halalBadge;
    public final TextView serviceLabel;
    public final ImageView mapIcon;
    public final TextView mapText;
    public final LinearLayout deliveryBadge;
    public final TextView mapLabel;
    public final TextView hoursTitle;
    public final TextView hoursText;
    public final TextView mondayText;
    public final TextView tuesdayText;
    public final TextView wednesdayText;
    public final RelativeLayout weekLayout;
    public final TextView weekText;
    public final LinearLayout thursdayRow;
    public final View thursdayDivider;
    public final LinearLayout fridayRow;
    public final TextView fridayText;
    public final TextView saturdayText;
    public final LinearLayout sundayRow;
    public final LinearLayout holidayRow;
    public final ImageView holidayIcon;
    public final TextView holidayText;
    public final ImageView closedIcon;
    public final TextView closedText;
    public final ImageView reopenIcon;
    public final TextView reopenText;
    public final TextView reopenLabel;
    public final RelativeLayout reopenLayout;
    /**
     * servicesList and hoursList are separate RecyclerViews. Each needs its own adapter and layout
     * manager to show items, and nothing in this class sets either.
     */
    public final RecyclerView servicesList;
    public final Button reserveButton;
    public final Button orderButton;
    public final RelativeLayout pickUpHereButton;
    public final View footerDivider;
    public final TextView footerText;
    public final TextView footerLabel;
    /**
     * Child binding of an included toolbar layout; its views are reached through toolbarBinding,
     * not as fields here.
     */
    public final ToolbarBinding2 toolbarBinding;
    public final TextView extraText1;
    public final TextView extraText2;
    public final TextView extraText3;
    /**
     * Bound variables: store and the Strings start null, open and favorite start false, and
     * distance starts at 0 until assigned.
     */
    public ROStore store;
    public boolean open;
    public String phone;
    public String address;
    public boolean favorite;
    public int distance;
  /**
   * hoursToggle, hoursToggleIcon and contentContainer are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  public final android.widget.TextView breakfastHoursText;

  public final android.view.View contentContainer;

  public final android.widget.TextView curbsideHoursText;

  public final androidx.recyclerview.widget.RecyclerView hoursList;

  public final android.view.View hoursToggle;

  public final android.view.View hoursToggleIcon;

  public final android.widget.TextView phoneText;

  public final android.widget.TextView statusText;

  /**
   * Second nested binding, for the store info header include; it is passed in last.
   */
  public final StoreInfoHeaderBinding storeInfoHeader;


    /**
     * Seventy-two views and child bindings follow localFieldCount and are matched purely by
     * position. Most share types such as TextView, ImageView, LinearLayout or RelativeLayout, so a
     * shifted argument usually compiles and binds the wrong view. localFieldCount sizes
     * ViewDataBinding's slots for observed fields.
     */
    public StoreDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, LinearLayout detailsLayout, ImageView pinIcon, TextView distanceText, RelativeLayout headerLayout, View divider, LinearLayout curbsideBadge, RelativeLayout openLayout, ImageView openIcon, TextView openText, RelativeLayout phoneLayout, Button callButton, LinearLayout distanceIcon, ImageView addressIcon, TextView addressText, LinearLayout favoriteLayout, ImageView favoriteIcon, TextView favoriteText, RelativeLayout actionsLayout, View actionDivider, RelativeLayout directionsLayout, RelativeLayout servicesLayout, TextView servicesText, ImageView serviceIcon, LinearLayout halalBadge, TextView serviceLabel, ImageView mapIcon, TextView mapText, LinearLayout deliveryBadge, TextView mapLabel, TextView hoursTitle, TextView hoursText, TextView mondayText, TextView tuesdayText, TextView wednesdayText, RelativeLayout weekLayout, TextView weekText, LinearLayout thursdayRow, View thursdayDivider, LinearLayout fridayRow, TextView fridayText, TextView saturdayText, LinearLayout sundayRow, LinearLayout holidayRow, ImageView holidayIcon, TextView holidayText, ImageView closedIcon, TextView closedText, ImageView reopenIcon, TextView reopenText, TextView reopenLabel, RelativeLayout reopenLayout, RecyclerView servicesList, Button reserveButton, Button orderButton, RelativeLayout pickUpHereButton, View footerDivider, TextView footerText, TextView footerLabel, ToolbarBinding2 toolbarBinding, TextView extraText1, TextView extraText2, TextView extraText3,
      android.widget.TextView breakfastHoursText,
      android.view.View contentContainer,
      android.widget.TextView curbsideHoursText,
      androidx.recyclerview.widget.RecyclerView hoursList,
      android.view.View hoursToggle,
      android.view.View hoursToggleIcon,
      android.widget.TextView phoneText,
      android.widget.TextView statusText,
      StoreInfoHeaderBinding storeInfoHeader) {
        // Java requires this call first, so ViewDataBinding is tied to root before any field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.detailsLayout = detailsLayout;
        this.pinIcon = pinIcon;
        this.distanceText = distanceText;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.curbsideBadge = curbsideBadge;
        this.openLayout = openLayout;
        this.openIcon = openIcon;
        this.openText = openText;
        this.phoneLayout = phoneLayout;
        this.callButton = callButton;
        this.distanceIcon = distanceIcon;
        this.addressIcon = addressIcon;
        this.addressText = addressText;
        this.favoriteLayout = favoriteLayout;
        this.favoriteIcon = favoriteIcon;
        this.favoriteText = favoriteText;
        this.actionsLayout = actionsLayout;
        this.actionDivider = actionDivider;
        this.directionsLayout = directionsLayout;
        this.servicesLayout = servicesLayout;
        this.servicesText = servicesText;
        this.serviceIcon = serviceIcon;
        this.halalBadge = halalBadge;
        this.serviceLabel = serviceLabel;
        this.mapIcon = mapIcon;
        this.mapText = mapText;
        this.deliveryBadge = deliveryBadge;
        this.mapLabel = mapLabel;
        this.hoursTitle = hoursTitle;
        this.hoursText = hoursText;
        this.mondayText = mondayText;
        this.tuesdayText = tuesdayText;
        this.wednesdayText = wednesdayText;
        this.weekLayout = weekLayout;
        this.weekText = weekText;
        this.thursdayRow = thursdayRow;
        this.thursdayDivider = thursdayDivider;
        this.fridayRow = fridayRow;
        this.fridayText = fridayText;
        this.saturdayText = saturdayText;
        this.sundayRow = sundayRow;
        this.holidayRow = holidayRow;
        this.holidayIcon = holidayIcon;
        this.holidayText = holidayText;
        this.closedIcon = closedIcon;
        this.closedText = closedText;
        this.reopenIcon = reopenIcon;
        this.reopenText = reopenText;
        this.reopenLabel = reopenLabel;
        this.reopenLayout = reopenLayout;
        this.servicesList = servicesList;
        this.reserveButton = reserveButton;
        this.orderButton = orderButton;
        this.pickUpHereButton = pickUpHereButton;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.toolbarBinding = toolbarBinding;
        this.extraText1 = extraText1;
        this.extraText2 = extraText2;
        this.extraText3 = extraText3;
    this.breakfastHoursText = breakfastHoursText;
    this.contentContainer = contentContainer;
    this.curbsideHoursText = curbsideHoursText;
    this.hoursList = hoursList;
    this.hoursToggle = hoursToggle;
    this.hoursToggleIcon = hoursToggleIcon;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.storeInfoHeader = storeInfoHeader;
  }

    /**
     * Returns the store field unchanged; it is null until assigned.
     */
    public ROStore getStore() {
        return store;
    }

    /**
     * These setters are abstract. Whether each one stores into its public field, and whether it
     * requests a rebind, is up to the implementing class.
     */
    public abstract void setAddress(String address);

    public abstract void setOpen(boolean open);

    public abstract void setPhone(String phone);

    /**
     * Takes the ROStore variable that getStore above reads back from the store field.
     */
    public abstract void setStore(ROStore store);

    public abstract void setFavorite(boolean favorite);
}
