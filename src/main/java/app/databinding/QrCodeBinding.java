/*
 * Binds item text and two visibility flags onto the labels of a list row, and sets fixed fonts.
 * Each setter stores a field, ORs its own bit (0x1 to 0x20) into mDirtyFlags, notifies observers
 * and requests a rebind. Bit 0x40 is the full-rebind flag that invalidateAll sets and that every
 * branch mask includes. executeBindings takes and clears the mask, turns the two booleans into
 * VISIBLE or GONE, and then sets only the texts, visibilities and fonts whose bits are present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallavex.mobile.emea.tuki.R;

import app.util.FontUtils;

public class QrCodeBinding extends ListItemBinding {
    /**
     * Stored only; executeBindings never reads it.
     */
    public String extraText;
    public boolean isAvailable;
    public boolean isSelected;
    public String itemName;
    public String itemNote;
    public String itemPrice;

	public static final SparseIntArray sViewsWithIds;
	public static final IncludedLayouts sIncludes = null;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.qrcodelayout, 4);
		sViewsWithIds.put(R.id.qrCode, 5);
	}
	
	public final RelativeLayout mQrCodeLayout;
	
	public long mDirtyFlags = -1;
	
	public QrCodeBinding(DataBindingComponent bindings, View root) {
		// Six slots, indices 0 to 5.
		this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
	}
	
	public QrCodeBinding(DataBindingComponent bindings, View root,
		Object[] bindingComponents) {
		// The mapped views go to the superclass in its parameter order, and each slot must hold
		// the type it is cast to.
		super(bindings, root, 0, (TextView) bindingComponents[2], (ImageView) bindingComponents[5], (LinearLayout) bindingComponents[4], (TextView) bindingComponents[3], (TextView) bindingComponents[1]);
		this.mQrCodeLayout = (RelativeLayout) bindingComponents[0];
		this.mQrCodeLayout.setTag(null);
		this.noteLabel.setTag(null);
		this.priceLabel.setTag(null);
		this.titleLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setItemPrice(String value) {
		this.itemName = value;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(604);
		super.requestRebind();
	}

	@Override
	public void setItemName(String value) {
		this.itemPrice = value;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(114);
		super.requestRebind();
	}

	@Override
	public void setSelected(boolean value) {
		this.isAvailable = value;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(556);
		super.requestRebind();
	}

	@Override
	public void setAvailable(boolean value) {
		this.isSelected = value;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(559);
		super.requestRebind();
	}

	@Override
	public void setItemNote(String value) {
		this.itemNote = value;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(606);
		super.requestRebind();
	}

	// Not bound to any view in this layout, so no rebind is requested
	public void setExtraText(String value) {
		this.extraText = value;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Takes and clears the mask under the lock. A setter that runs afterwards marks its
			// bit again and requests another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Copies the fields to locals, so each view in this pass is bound from one consistent
		// read.
		java.lang.String itemName = this.itemName;
		java.lang.String itemPrice = this.itemPrice;
		boolean isAvailable = this.isAvailable;
		boolean isSelected = this.isSelected;
		java.lang.String itemNote = this.itemNote;
		int titleLabelVISIBLEGONE = 0;
		int noteLabelVISIBLEGONE = 0;
		// Worked case: if only bit 0x4 is set, 0x4 & 0x44 != 0, so titleLabel's visibility is
		// recomputed and applied, while 0x4 & 0x48 == 0 leaves noteLabel's visibility unchanged.
		if ((dirtyFlags & 0x44L) != 0) {
			if((dirtyFlags & 0x44L) != 0) {
				if(isAvailable) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
			// A false flag hides the label with GONE, so the label also takes no space in the row.
			titleLabelVISIBLEGONE = isAvailable ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x48L) != 0) {
			if((dirtyFlags & 0x48L) != 0) {
				if(isSelected) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}
			noteLabelVISIBLEGONE = isSelected ? View.VISIBLE : View.GONE;
		}
		// Each text view is updated only when its own bit or the full bit is in the mask, so
		// unrelated setters don't reset its text.
		if ((dirtyFlags & 0x60L) != 0) {
				TextViewBindingAdapter.setText(this.priceLabel, itemNote);
		}
		if ((dirtyFlags & 0x42L) != 0) {
				TextViewBindingAdapter.setText(this.titleLabel, itemPrice);
		}
		if ((dirtyFlags & 0x44L) != 0) {
				this.titleLabel.setVisibility(titleLabelVISIBLEGONE);
		}
		// Fonts are set only on a full pass.
		if ((dirtyFlags & 0x40L) != 0) {
			FontUtils.applyFont(this.noteLabel, this.noteLabel.getResources().getString(R.string.graphik_bold));
			FontUtils.applyFont(this.priceLabel, this.priceLabel.getResources().getString(R.string.graphik_regular));
			FontUtils.applyFont(this.titleLabel, this.titleLabel.getResources().getString(R.string.graphik_regular));
		}
		if ((dirtyFlags & 0x41L) != 0) {
				TextViewBindingAdapter.setText(this.noteLabel, itemName);
		}
		if ((dirtyFlags & 0x48L) != 0) {
				this.noteLabel.setVisibility(noteLabelVISIBLEGONE);
		}
	}

    @Override
    public void setItemCode(String itemCode) {
        this.mItemCode = itemCode;
    }
}
