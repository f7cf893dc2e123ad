/*
 * Fills a store detail view from name, address, hours, phone, distance and header values plus a
 * favorite flag, on top of views declared in StoreListBinding. Setters that take part store the
 * value, OR a dirty bit, notify observers and request a rebind. executeBindings consumes the bits
 * and, for each affected TextView, sets the same string as text and content description. Bit
 * 0x1000 is the full-rebind bit, is present in every mask, and is the only trigger for fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.util.FontUtils;
import com.gallavex.mobile.emea.tuki.R;

public class PointsBinding2 extends StoreListBinding {

public static final IncludedLayouts sIncludes = null;
/**
 * Views found by id land in slots 8 to 21; mapBindings is sized 22 to hold them.
 */
public static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
    sViewsWithIds.put(R.id.userTierLayout, 8);
    sViewsWithIds.put(R.id.tierProfileCircle, 9);
    sViewsWithIds.put(R.id.tierProfileLogo, 10);
    sViewsWithIds.put(R.id.ivTierName, 11);
    sViewsWithIds.put(R.id.points_seek_bar, 12);
    sViewsWithIds.put(R.id.dot0, 13);
    sViewsWithIds.put(R.id.dot1, 14);
    sViewsWithIds.put(R.id.dot2, 15);
    sViewsWithIds.put(R.id.dot3, 16);
    sViewsWithIds.put(R.id.rewardsListLayout, 17);
    sViewsWithIds.put(R.id.benefitsRecyclerView, 18);
    sViewsWithIds.put(R.id.desclaimerLayout, 19);
    sViewsWithIds.put(R.id.extra_label, 20);
    sViewsWithIds.put(R.id.info_link, 21);
}

public final androidx.core.widget.NestedScrollView scrollView;

// bit set of the properties whose bindings are stale
public  long mDirtyFlags = -1;

public PointsBinding2(DataBindingComponent bindingComponent, View root)
{
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
}

public PointsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
{
  // Arguments follow the superclass parameter order. Slot 0, the NestedScrollView root, is not
  // passed up but kept in this class's own scrollView field.
  super(bindingComponent, root, 0 , (androidx.recyclerview.widget.RecyclerView) bindings[18]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.TextView) bindings[3]
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.RelativeLayout) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
  );
    this.distanceText.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.hoursText.setTag(null);
    this.addressText.setTag(null);
    this.distanceText.setTag(null);
    this.ratingText.setTag(null);
    this.hoursLabel.setTag(null);
    this.phoneText.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public boolean hasPendingBindings()
{
 synchronized (this)
 {
  // True before the first pass too, since the field starts at -1.
  if (mDirtyFlags != 0)
  {
   return true;
  }
 }

 return false;
}

@Override
public void invalidateAll()
{
 synchronized (this)
 {
  // 0x1000 is part of every mask below, so setting it alone refreshes every view and font.
  mDirtyFlags = 0x1000L;
 }
 requestRebind();
}

@Override
public void executeBindings()
{
 long dirtyFlags = 0;
 synchronized (this)
 {
  dirtyFlags = mDirtyFlags;
  // Taking and clearing the flags under the lock lets a setter that runs mid-pass mark its bit for
  // the next pass.
  mDirtyFlags = 0;
 }
    java.lang.String storePhone = this.storePhone;
    java.lang.String storeHours = this.storeHours;
    java.lang.String storeAddress = this.storeAddress;
    java.lang.String storeName = this.storeName;
    java.lang.String storeDistance = this.storeDistance;
    boolean showFavorite = this.showFavorite;
    java.lang.String headerText = this.headerText;

    // 0 is View.VISIBLE; when this group is skipped, the visibility call is skipped as well.
    int addressTextViewvisibleGone = 0;

    if ((dirtyFlags & 0x1200L) != 0) {
        if((dirtyFlags & 0x1200L) != 0) {
            // The branch bit is added only to the local copy; mDirtyFlags was already cleared.
            dirtyFlags |= showFavorite ? 0x4000L : 0x2000L;
        }


        // addressText is only visible while showFavorite is set
        addressTextViewvisibleGone = showFavorite ? View.VISIBLE : View.GONE;
    }

    // Fonts depend on no property, so only a full rebind applies them.
    if ((dirtyFlags & 0x1000L) != 0) {

        FontUtils.applyFont(this.distanceText, this.distanceText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.hoursText, this.hoursText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.addressText, this.addressText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.distanceText, this.distanceText.getResources().getString(R.string.graphik_medium));
        FontUtils.applyFont(this.ratingText, this.ratingText.getResources().getString(R.string.graphik_regular));
        FontUtils.applyFont(this.hoursLabel, this.hoursLabel.getResources().getString(R.string.graphik_cond_medium));
        FontUtils.applyFont(this.phoneText, this.phoneText.getResources().getString(R.string.graphik_medium));

}
    // Views and values pair by code, not by name: hoursText shows storeDistance, addressText shows
    // storeName, distanceText shows storeHours and phoneText shows storePhone.
    if ((dirtyFlags & 0x1020L) != 0) {
// setContentDescription exists from API level 4 on, so the guard only skips it on older platforms.
if(ViewDataBinding.getBuildSdkInt() >= 4) { this.hoursText.setContentDescription(storeDistance);};
TextViewBindingAdapter.setText(this.hoursText, storeDistance);
}
    if ((dirtyFlags & 0x1010L) != 0) {
if(ViewDataBinding.getBuildSdkInt() >= 4) { this.addressText.setContentDescription(storeName);};
TextViewBindingAdapter.setText(this.addressText, storeName);
}
    if ((dirtyFlags & 0x1200L) != 0) {

        // Visibility toggles independently of the addressText content set above.
        this.addressText.setVisibility(addressTextViewvisibleGone);
    }
    if ((dirtyFlags & 0x1002L) != 0) {
if(ViewDataBinding.getBuildSdkInt() >= 4) { this.distanceText.setContentDescription(storeHours);};
TextViewBindingAdapter.setText(this.distanceText, storeHours);
}
    // storeAddress goes to ratingText.
    if ((dirtyFlags & 0x1004L) != 0) {
if(ViewDataBinding.getBuildSdkInt() >= 4) { this.ratingText.setContentDescription(storeAddress);};
TextViewBindingAdapter.setText(this.ratingText, storeAddress);
}
    // No setter in this class sets 0x400, so headerText reaches hoursLabel here only on a full
    // rebind.
    if ((dirtyFlags & 0x1400L) != 0) {
if(ViewDataBinding.getBuildSdkInt() >= 4) { this.hoursLabel.setContentDescription(headerText);};
TextViewBindingAdapter.setText(this.hoursLabel, headerText);
}
    if ((dirtyFlags & 0x1001L) != 0) {
if(ViewDataBinding.getBuildSdkInt() >= 4) { this.phoneText.setContentDescription(storePhone);};
TextViewBindingAdapter.setText(this.phoneText, storePhone);
}

}
@Override
public void setShowLoading(boolean showLoading) {
    // Only stores the flag, without a dirty bit or rebind request; setShowError and setShowEmpty
    // below behave the same.
    this.showLoading = showLoading;
}
@Override
public void setShowError(boolean showError) {
    this.showError = showError;
}
@Override
public void setShowEmpty(boolean showEmpty) {
    this.showEmpty = showEmpty;
}
@Override
public void setShowFavorite(boolean showFavorite) {
    this.showFavorite = showFavorite;
    synchronized(this) {
        // 0x200 drives only the visibility of addressText.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(377);
    super.requestRebind();
}
@Override
public void setStoreName(java.lang.String storeName) {
    // The field is written before the bit is set, so any pass that sees the bit also reads the new
    // value.
    this.storeName = storeName;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(582);
    super.requestRebind();
}
@Override
public void setStoreAddress(java.lang.String storeAddress) {
    this.storeAddress = storeAddress;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(596);
    super.requestRebind();
}
@Override
public void setStoreHours(java.lang.String storeHours) {
    this.storeHours = storeHours;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(598);
    super.requestRebind();
}
@Override
public void setStorePhone(java.lang.String storePhone) {
    this.storePhone = storePhone;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(599);
    super.requestRebind();
}
@Override
public void setStoreDistance(java.lang.String storeDistance) {
    this.storeDistance = storeDistance;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(600);
    super.requestRebind();
}

    @Override
    public void setExpiryText(String expiryText) {
        // Stores into mExpiryText with no dirty bit or rebind request.
        this.mExpiryText = expiryText;
    }
}
