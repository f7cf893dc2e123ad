/*
 * Binds ten string properties of a challenge screen onto views of the inherited layout and tracks
 * which ones changed in a bit mask. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the object lock, notifies property observers and requests a rebind. executeBindings later
 * takes and clears the mask, then touches only the views whose bits are set. Bit 0x1000 means a
 * full rebind: invalidateAll sets it, every branch mask in executeBindings includes it, and fonts
 * are applied only on that pass. The constructor maps the views before calling invalidateAll, so
 * the first pass finds every view in place.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;
import app.util.ViewUtils;

public class ChallengeDetailBinding extends ScreenContentBinding {
    public String bodyText;
    public String buttonText;
    public String errorText;
    public String footnote;
    public String heading;
    public String helperText;
    public String hintText;
    public String statusText;
    public String placeholder;
    public String subheading;

	/**
	 * Maps the layout ids of views that have no binding expression to their slots, 12 through 24,
	 * in the array built by mapBindings. Slots 0 to 11 hold the views that carry binding
	 * expressions.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * There are no included layouts, so mapBindings gets null for them.
	 */
	public static final IncludedLayouts sIncludes = null;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.actionbar, 12);
		sViewsWithIds.put(R.id.actionbar_layout, 13);
		sViewsWithIds.put(R.id.toolbar_close, 14);
		sViewsWithIds.put(R.id.challengeGoalRecyclerView, 15);
		sViewsWithIds.put(R.id.helpBottomSheet, 16);
		sViewsWithIds.put(R.id.txtHelpSpacer, 17);
		sViewsWithIds.put(R.id.txtHelpTitleLayout, 18);
		sViewsWithIds.put(R.id.imgHelpArrow, 19);
		sViewsWithIds.put(R.id.ctaLayout, 20);
		sViewsWithIds.put(R.id.helpBottomSheetLayout, 21);
		sViewsWithIds.put(R.id.bottom_sheet_for_template, 22);
		sViewsWithIds.put(R.id.bottom_sheet_Help_arrow, 23);
		sViewsWithIds.put(R.id.bottom_sheet_view_for_game, 24);
	}
	
	public final CoordinatorLayout mCoordinatorLayout;
	public final ImageView mHelpArrowImage;
	
	/**
	 * Starts with every bit set, so hasPendingBindings is true from construction on. The
	 * constructor's invalidateAll then narrows the mask to the full-rebind bit.
	 */
	public long mDirtyFlags = -1;
	
	public ChallengeDetailBinding(DataBindingComponent bindings, View root) {
		// Collects 25 views, one for each index from 0 to 24, and hands the array to the other
		// constructor.
		this(bindings, root, mapBindings(bindings, root, 25, sIncludes, sViewsWithIds));
	}
	
	public ChallengeDetailBinding(DataBindingComponent bindings, View root,
		Object[] bindingComponents) {
		// Passes the mapped views in the order the superclass constructor takes them. Each index
		// must match the slot that mapBindings filled, or the cast fails or the wrong view gets
		// bound.
		super(bindings, root, 0, (AppBarLayout) bindingComponents[12], (RelativeLayout) bindingComponents[13], (RelativeLayout) bindingComponents[22], (ImageView) bindingComponents[23], (TextView) bindingComponents[10], (View) bindingComponents[24], (RecyclerView) bindingComponents[15], (RelativeLayout) bindingComponents[20], (TextView) bindingComponents[8], (TextView) bindingComponents[9], (RelativeLayout) bindingComponents[16], (CoordinatorLayout) bindingComponents[21], (ImageView) bindingComponents[19], (TextView) bindingComponents[1], (ImageView) bindingComponents[14], (TextView) bindingComponents[4], (TextView) bindingComponents[5], (TextView) bindingComponents[6], (TextView) bindingComponents[3], (View) bindingComponents[17], (TextView) bindingComponents[11], (TextView) bindingComponents[7], (RelativeLayout) bindingComponents[18]);
		// Clears the tags that mapBindings used to find the bound views, once those views have
		// been located.
		this.closeLabel.setTag(null);
		this.counterLabel.setTag(null);
		this.emptyLabel.setTag(null);
		this.filterLabel.setTag(null);
		this.mCoordinatorLayout = (CoordinatorLayout) bindingComponents[0];
		this.mCoordinatorLayout.setTag(null);
		this.mHelpArrowImage = (ImageView) bindingComponents[2];
		this.mHelpArrowImage.setTag(null);
		this.counterLabel.setTag(null);
		this.retryLabel.setTag(null);
		this.sortLabel.setTag(null);
		this.summaryLabel.setTag(null);
		this.titleLabel.setTag(null);
		this.linkText.setTag(null);
		// Marks the root view as belonging to this binding, then schedules the first full pass.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Replaces the mask instead of ORing into it, because the full-rebind bit alone already
		// makes every branch of executeBindings run.
		synchronized(this) {
				mDirtyFlags = 0x1000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any setter or invalidateAll has set a bit that executeBindings has not
			// yet taken.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setBannerImageUrl(String value) {
		// Every setter keeps the same order: store the field, set its bit, notify observers under
		// the given property id, request a rebind.
		this.subheading = value;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void setBaseUrl(String value) {
		this.heading = value;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(39);
		super.requestRebind();
	}

	@Override
	public void setExpirationText(String value) {
		this.hintText = value;
		synchronized(this) {
			mDirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}

	@Override
	public void setEndDate(String value) {
		this.errorText = value;
		// Bit 0x200, like bit 0x400 from setExpirationText, is part of mask 0x1600, so changing
		// either value reformats the whole end-date text.
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(77);
		super.requestRebind();
	}

	@Override
	public void setChallengeName(String value) {
		this.buttonText = value;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(78);
		super.requestRebind();
	}

	@Override
	public void setCta1(String value) {
		this.helperText = value;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(95);
		super.requestRebind();
	}

	@Override
	public void setTransitionCta(String value) {
		this.footnote = value;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(96);
		super.requestRebind();
	}

	@Override
	public void setStatusText(String value) {
		this.statusText = value;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(160);
		super.requestRebind();
	}

	@Override
	public void setPageTitle(String value) {
		this.bodyText = value;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(458);
		super.requestRebind();
	}

	@Override
	public void setTnCTitle(String value) {
		this.placeholder = value;
		synchronized(this) {
			mDirtyFlags |= 0x800L;
		}
		notifyPropertyChanged(608);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Takes and clears the mask in one locked step. A setter that runs after this sets its
			// bit again and requests another pass, so a change is not dropped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Copies the fields to locals, so every view in this pass is bound from the same reads.
		java.lang.String bodyText = this.bodyText;
		java.lang.String footnote = this.footnote;
		java.lang.String buttonText = this.buttonText;
		java.lang.String heading = this.heading;
		java.lang.String subheading = this.subheading;
		java.lang.String statusText = this.statusText;
		java.lang.String helperText = this.helperText;
		java.lang.String errorText = this.errorText;
		java.lang.String hintText = this.hintText;
		java.lang.String placeholder = this.placeholder;
		java.lang.String challengeEndDate = null;
		// Mask 0x1600 is the full bit plus 0x400 and 0x200. For example, if only bit 0x200 is set:
		// 0x200 & 0x1600 = 0x200, so the string is rebuilt from both hintText and errorText, while
		// 0x200 & 0x1800 = 0 leaves titleLabel and linkText untouched.
		if ((dirtyFlags & 0x1600L) != 0) {
			challengeEndDate = sortLabel.getResources().getString(R.string.challenge_end_date, hintText, errorText);
		}
		// The single placeholder value fills two views.
		if ((dirtyFlags & 0x1800L) != 0) {
				TextViewBindingAdapter.setText(this.titleLabel, placeholder);
				TextViewBindingAdapter.setText(this.linkText, placeholder);
		}
		// Fonts are applied only on a full pass, because no setter changes them.
		if ((dirtyFlags & 0x1000L) != 0) {
			FontUtils.applyFont(this.closeLabel, this.closeLabel.getResources().getString(R.string.bold));
			FontUtils.applyFont(this.counterLabel, this.counterLabel.getResources().getString(R.string.book));
			FontUtils.applyFont(this.emptyLabel, this.emptyLabel.getResources().getString(R.string.bold));
			FontUtils.applyFont(this.filterLabel, this.filterLabel.getResources().getString(R.string.medium));
			FontUtils.applyFont(this.counterLabel, this.counterLabel.getResources().getString(R.string.normal));
			FontUtils.applyFont(this.retryLabel, this.retryLabel.getResources().getString(R.string.bold));
			FontUtils.applyFont(this.sortLabel, this.sortLabel.getResources().getString(R.string.medium));
			FontUtils.applyFont(this.summaryLabel, this.summaryLabel.getResources().getString(R.string.bold));
			FontUtils.applyFont(this.titleLabel, this.titleLabel.getResources().getString(R.string.normal));
			FontUtils.applyFont(this.linkText, this.linkText.getResources().getString(R.string.normal));
		}
		if ((dirtyFlags & 0x1100L) != 0) {
				TextViewBindingAdapter.setText(this.emptyLabel, helperText);
		}
		if ((dirtyFlags & 0x1004L) != 0) {
				TextViewBindingAdapter.setText(this.retryLabel, footnote);
		}
		// heading and subheading go into one image load, so changing either bit reloads the image
		// with the current pair.
		if ((dirtyFlags & 0x1030L) != 0) {
				ViewUtils.loadImage(this.mHelpArrowImage, heading, subheading);
		}
		if ((dirtyFlags & 0x1002L) != 0) {
				TextViewBindingAdapter.setText(this.closeLabel, bodyText);
		}
		// Uses the same mask as the formatting step above, so challengeEndDate has always been
		// computed before it is set here.
		if ((dirtyFlags & 0x1600L) != 0) {
				TextViewBindingAdapter.setText(this.sortLabel, challengeEndDate);
		}
		if ((dirtyFlags & 0x1080L) != 0) {
				TextViewBindingAdapter.setText(this.filterLabel, statusText);
		}
		if ((dirtyFlags & 0x1008L) != 0) {
				TextViewBindingAdapter.setText(this.summaryLabel, buttonText);
		}
	}
}
