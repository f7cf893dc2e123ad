/*
 * Fills a details screen's labels from one of two sources, chosen by the isOpen flag, and styles
 * them to match. When isOpen is true, the labels show fields of an Impressum object, and a fixed
 * label shows the app_owner_name string. When it is false, they show the store strings and ROStore
 * getters, and that label shows legal_entity_name. Each setter records a change bit in mDirtyFlags
 * under a lock and asks for a rebind. executeBindings then snapshots and clears those bits, works
 * out which branch bits apply, calls only the getters those bits need, and writes text, content
 * descriptions, sizes, colors, visibility and, on a full rebind, fonts. Setters may be called in
 * any order, because bits only accumulate until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Impressum;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import app.util.FontUtils;

/**
 * Subclass of StoreToolbarBinding whose superclass constructor receives the label views; this
 * class holds the bound values and decides what each label shows.
 */
public class ImpressumBinding extends StoreToolbarBinding {
    /**
     * Bound values, one field per setter below; executeBindings reads each once into a local
     * before using it.
     */
    public Impressum imprint;
    public boolean isOpen;
    public ROStore store;
    public String storeAddress;
    public String storeHours;
    public String storeName;
    public String storePhone;

//Contains the TextViews in the layout and their corresponding variables

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, so mapBindings
     * can place the toolbar and icon views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Pending change bits: 0x1 isOpen, 0x2 storeHours, 0x4 imprint, 0x8 storeName, 0x10 store,
     * 0x20 storeAddress, 0x40 storePhone, 0x80 full rebind. The initial all-ones value is replaced
     * by 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second word of pending bits. No setter writes it; hasPendingBindings reads it, and
     * executeBindings and invalidateAll only clear it.
     */
    public long mDirtyFlags2 = -1L;

    static {
        // Slots 18 to 21 sit after the tagged views, so the tagged views fill slots 0 to 17 and
        // mapBindings is told to allocate 22 slots in total.
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.mainToolbar, 18);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.toolbar, 19);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.toolbar_close, 20);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.back_icon, 21);
    }

    /**
     * Inflation-time entry point: builds the 22-slot view array from the root view, then delegates
     * to the array constructor.
     */
    public ImpressumBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the casts below must match the parameter order of the StoreToolbarBinding
     * constructor; a swapped index would hand the wrong view to a label field or fail the cast.
     */
    public ImpressumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (AppBarLayout) bindings[18]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Toolbar) bindings[19]
                , (ImageView) bindings[20]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
        );
        // Clears the binding tags that mapBindings used to locate each view, so that the tags are
        // not left on the views.
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.hoursLabel.setTag(null);
        this.ratingLabel.setTag(null);
        this.distanceLabel.setTag(null);
        // Slot 0 holds the layout root, which this class keeps in its own field rather than
        // passing to the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuLabel.setTag(null);
        this.cartLabel.setTag(null);
        this.orderLabel.setTag(null);
        this.promoLabel.setTag(null);
        this.infoLabel.setTag(null);
        this.legalLabel.setTag(null);
        this.helpLabel.setTag(null);
        this.badgeLabel.setTag(null);
        this.countLabel.setTag(null);
        this.footerLabel.setTag(null);
        // Tags the root with this binding, then calls invalidateAll, which sets only the
        // full-rebind bit so that the first executeBindings fills every label and applies the
        // fonts.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x8. That bit is part of mask 0x8d only, so only legalLabel is rewritten, and it
     * shows storeName only while isOpen is false. The call then notifies property listeners and
     * schedules executeBindings.
     */
    @Override
    public void setStoreName(String StoreName) {
        this.storeName = StoreName;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Sets bit 0x20, which is part of mask 0xa5, so promoLabel is rewritten; it shows this address
     * only while isOpen is false.
     */
    @Override
    public void setStoreAddress(String StoreAddress) {
        this.storeAddress = StoreAddress;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Sets bit 0x40, which is part of mask 0xc5, so hoursLabel is rewritten; it shows this phone
     * string only while isOpen is false.
     */
    @Override
    public void setStorePhone(String StorePhone) {
        this.storePhone = StorePhone;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4. Every text mask (0xa5, 0xc5, 0x95, 0x87, 0x8d) contains 0x4, so a new imprint
     * rewrites all seven data labels, even while isOpen is false and the store values are shown. A
     * null imprint leaves each imprint-derived string null.
     */
    @Override
    public void setImprint(Impressum Imprint) {
        this.imprint = Imprint;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1. This bit is part of the styling mask 0x81 and of every text mask, so flipping
     * isOpen recomputes sizes, colors, visibility and the source of every data label.
     */
    @Override
    public void setIsOpen(boolean Open) {
        this.isOpen = Open;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, which is part of mask 0x87, so subtitleLabel is rewritten; it shows these
     * hours only while isOpen is false.
     */
    @Override
    public void setStoreHours(String StoreHours) {
        this.storeHours = StoreHours;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(526);
        super.requestRebind();
    }

    /**
     * Sets bit 0x10, which is part of mask 0x95, so menuLabel, cartLabel and footerLabel are
     * rewritten from the ROStore getters while isOpen is false. A null store leaves those three
     * strings null.
     */
    @Override
    public void setStore(ROStore Store) {
        this.store = Store;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(586);
        super.requestRebind();
    }

    /**
     * Each group of labels is driven by a mask of source bits, and the full-rebind bit 0x80 is in
     * every mask. For example, after only setStorePhone, with isOpen false: the flags are 0x40,
     * only mask 0xc5 matches, branch bit 0x200000000 is set, no imprint or store getter runs, and
     * hoursLabel receives storePhone.
     */
    @Override
    public void executeBindings() {
        // Snapshots and clears both words under the same lock the setters use. A setter that runs
        // during the rest of this method sets a fresh bit, which is then picked up by the next
        // pass.
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0;
        }
        // Result holders for the styling block; they keep their zero or null defaults unless bits
        // 0x1 or 0x80 are present.
        int AndroidIsOpenGetColorTextRes0 = 0;
        float androidX = 0;
        float AndroidIsOpenGetDimenTextRes3 = 0;
        int AndroidIsOpenGetColorTextRes1 = 0;
        int AndroidIsOpenGetColorTextRes4 = 0;
        int AndroidIsOpenGetColorTextRes5 = 0;

        float AndroidIsOpenGetDimenTextRes9 = 0;
        float AndroidIsOpenGetDimenTextRes8 = 0;

        float AndroidIsOpenGetDimenTextRes17 = 0;
        float AndroidIsOpenGetDimenTextRes11 = 0;
        float AndroidIsOpenGetDimenTextRes2 = 0;
        int AndroidIsOpenGetColorTextRes3 = 0;
        int AndroidIsOpenGetColorTextRes6 = 0;
        int AndroidIsOpenGetColorTextRes2 = 0;
        String AndroidIsOpenGetAppNameString = null;
        int visibilityStatus = 0;
        float phnAppBind = 0;

        float AndroidIsOpenGetDimenTextRes15 = 0;
        float AndroidIsOpenGetDimenTextRes5 = 0;
        float AndroidIsOpenGetDimenTextRes10 = 0;
        float AndroidIsOpenGetDimenTextRes12 = 0;
        float AndroidIsOpenGetDimenTextRes14 = 0;
        float AndroidIsOpenGetDimenTextRes19 = 0;
        boolean AndroidIsOpenBoolean = false;

        // Local copies, so that each field is read once per pass.
        boolean isOpen = this.isOpen;
        String storeHours = this.storeHours;
        Impressum imprint = this.imprint;
        String storeName = this.storeName;
        ROStore store = this.store;
        String storeAddress = this.storeAddress;
        String storePhone = this.storePhone;
        // Skips every derivation when none of the eight source bits changed. AndroidIsOpenBoolean
        // then stays false, but no later mask can match, so no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {

            // Records which isOpen branch was taken by setting one bit from each pair in the local
            // flag words.
            if ((dirtyFlags & 0x81L) != 0) {
                if (isOpen) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlags |= 0x80000000000000L;
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags |= 0x2000000000000000L;
                    dirtyFlags2 |= 0x8L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags |= 0x10000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags |= 0x1000000000000000L;
                    dirtyFlags2 |= 0x4L;
                }
            }


            // For each label, picks a dimension (text_18sp or text_16sp when open, text_14sp or
            // text_12sp when closed) or a color (solid_black or off_black) from resources. The
            // views apply these values at the 0x81 write step below.
            if ((dirtyFlags & 0x81L) != 0) {
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes8 = this.infoLabel.getResources().getDimension(com.gallavex.mobile.emea.tuki.R.dimen.text_18sp);
                } else {
                    AndroidIsOpenGetDimenTextRes8 = this.infoLabel.getResources().getDimension(R.dimen.text_14sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes15 = this.promoLabel.getResources().getDimension(R.dimen.text_16sp);
                } else {
                    AndroidIsOpenGetDimenTextRes15 = this.promoLabel.getResources().getDimension(R.dimen.text_12sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetColorTextRes1 = ViewDataBinding.getColorFromResource(this.legalLabel, com.gallavex.mobile.emea.tuki.R.color.solid_black);
                } else {
                    AndroidIsOpenGetColorTextRes1 = ViewDataBinding.getColorFromResource(this.legalLabel, R.color.off_black);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes12 = this.phoneLabel.getResources().getDimension(com.gallavex.mobile.emea.tuki.R.dimen.text_18sp);
                } else {
                    AndroidIsOpenGetDimenTextRes12 = this.phoneLabel.getResources().getDimension(R.dimen.text_14sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes3 = this.orderLabel.getResources().getDimension(R.dimen.text_18sp);
                } else {
                    AndroidIsOpenGetDimenTextRes3 = this.orderLabel.getResources().getDimension(R.dimen.text_14sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes14 = this.legalLabel.getResources().getDimension(R.dimen.text_16sp);
                } else {
                    AndroidIsOpenGetDimenTextRes14 = this.legalLabel.getResources().getDimension(R.dimen.text_12sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetColorTextRes4 = ViewDataBinding.getColorFromResource(this.footerLabel, R.color.solid_black);
                } else {
                    AndroidIsOpenGetColorTextRes4 = ViewDataBinding.getColorFromResource(this.footerLabel, R.color.off_black);
                }
                if (isOpen) {
                    AndroidIsOpenGetColorTextRes3 = ViewDataBinding.getColorFromResource(this.cartLabel, R.color.solid_black);
                } else {
                    AndroidIsOpenGetColorTextRes3 = ViewDataBinding.getColorFromResource(this.cartLabel, R.color.off_black);
                }
                if (isOpen) {
                    AndroidIsOpenGetColorTextRes5 = ViewDataBinding.getColorFromResource(this.subtitleLabel, R.color.solid_black);
                } else {
                    AndroidIsOpenGetColorTextRes5 = ViewDataBinding.getColorFromResource(this.subtitleLabel, R.color.off_black);
                }
                if (isOpen) {
                    AndroidIsOpenGetColorTextRes0 = ViewDataBinding.getColorFromResource(this.promoLabel, R.color.solid_black);
                } else {
                    AndroidIsOpenGetColorTextRes0 = ViewDataBinding.getColorFromResource(this.promoLabel, R.color.off_black);
                }
                if (isOpen) {
                    androidX = this.footerLabel.getResources().getDimension(R.dimen.text_16sp);
                } else {
                    androidX = this.footerLabel.getResources().getDimension(R.dimen.text_12sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes2 = this.distanceLabel.getResources().getDimension(com.gallavex.mobile.emea.tuki.R.dimen.text_18sp);
                } else {
                    AndroidIsOpenGetDimenTextRes2 = this.distanceLabel.getResources().getDimension(R.dimen.text_14sp);
                }
                // distanceLabel's text comes from a string resource rather than from bound data:
                // app_owner_name when open and legal_entity_name when closed.
                if (isOpen) {
                    AndroidIsOpenGetAppNameString = this.distanceLabel.getResources().getString(R.string.app_owner_name);
                } else {
                    AndroidIsOpenGetAppNameString = this.distanceLabel.getResources().getString(R.string.legal_entity_name);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes19 = this.cartLabel.getResources().getDimension(com.gallavex.mobile.emea.tuki.R.dimen.text_16sp);
                } else {
                    AndroidIsOpenGetDimenTextRes19 = this.cartLabel.getResources().getDimension(R.dimen.text_12sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes9 = this.countLabel.getResources().getDimension(com.gallavex.mobile.emea.tuki.R.dimen.text_18sp);
                } else {
                    AndroidIsOpenGetDimenTextRes9 = this.countLabel.getResources().getDimension(R.dimen.text_14sp);
                }
                if (isOpen) {
                    phnAppBind = this.hoursLabel.getResources().getDimension(R.dimen.text_16sp);
                } else {
                    phnAppBind = this.hoursLabel.getResources().getDimension(R.dimen.text_12sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetColorTextRes2 = ViewDataBinding.getColorFromResource(this.hoursLabel, com.gallavex.mobile.emea.tuki.R.color.solid_black);
                } else {
                    AndroidIsOpenGetColorTextRes2 = ViewDataBinding.getColorFromResource(this.hoursLabel, com.gallavex.mobile.emea.tuki.R.color.off_black);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes5 = this.titleLabel.getResources().getDimension(R.dimen.text_18sp);
                } else {
                    AndroidIsOpenGetDimenTextRes5 = this.titleLabel.getResources().getDimension(R.dimen.text_14sp);
                }
                // ratingLabel is hidden with GONE when closed, so it also takes no layout space.
                if (isOpen) {
                    visibilityStatus = View.VISIBLE;
                } else {
                    visibilityStatus = View.GONE;
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes11 = this.menuLabel.getResources().getDimension(R.dimen.text_16sp);
                } else {
                    AndroidIsOpenGetDimenTextRes11 = this.menuLabel.getResources().getDimension(R.dimen.text_12sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetColorTextRes6 = ViewDataBinding.getColorFromResource(this.menuLabel, R.color.solid_black);
                } else {
                    AndroidIsOpenGetColorTextRes6 = ViewDataBinding.getColorFromResource(this.menuLabel, R.color.off_black);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes10 = this.subtitleLabel.getResources().getDimension(R.dimen.text_16sp);
                } else {
                    AndroidIsOpenGetDimenTextRes10 = this.subtitleLabel.getResources().getDimension(R.dimen.text_12sp);
                }
                if (isOpen) {
                    AndroidIsOpenGetDimenTextRes17 = this.helpLabel.getResources().getDimension(R.dimen.text_18sp);
                } else {
                    AndroidIsOpenGetDimenTextRes17 = this.helpLabel.getResources().getDimension(R.dimen.text_14sp);
                }
            }
            // When isOpen is false, the store's own values replace the imprint's values.
            AndroidIsOpenBoolean = !isOpen;
            // Mask 0xa5 (isOpen, imprint, storeAddress, full rebind) drives promoLabel. Bit
            // 0x1000000 marks that the imprint's registration court must be fetched; bit 0x2000000
            // marks the store branch.
            if ((dirtyFlags & 0xa5L) != 0) {
                if (AndroidIsOpenBoolean) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            // Mask 0xc5 drives hoursLabel. Bit 0x100000000 requests the imprint's email address.
            if ((dirtyFlags & 0xc5L) != 0) {
                if (AndroidIsOpenBoolean) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }

            // Mask 0x95 drives three labels at once. When open, bits 0x400000000,
            // 0x4000000000000000 and the flags2 bit 0x1 request the imprint's telephone, VAT id
            // and owner name. When closed, the matching bits request the three ROStore getters.
            if ((dirtyFlags & 0x95L) != 0) {
                if (AndroidIsOpenBoolean) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x8000000000000000L;
                    dirtyFlags2 |= 0x2L;
                } else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x4000000000000000L;
                    dirtyFlags2 |= 0x1L;
                }
            }

            // Mask 0x87 drives subtitleLabel. Bit 0x4000000000 requests the imprint's business
            // registration number.
            if ((dirtyFlags & 0x87L) != 0) {
                if (AndroidIsOpenBoolean) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }

            // Mask 0x8d drives legalLabel. Bit 0x1000000000000 requests the imprint's registered
            // business address.
            if ((dirtyFlags & 0x8dL) != 0) {
                if (AndroidIsOpenBoolean) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
            }

        }

        // Each imprint getter runs only when its request bit was set above, which happens only
        // when isOpen is true, and only when the imprint is non-null; otherwise the string stays
        // null.
        String imprintTelephoneNumber = null;
        String imprintRegisteredBusinessAddress = null;
        String imprintAppOwnerName = null;
        String imprintBusinessRegistrationNumber = null;
        String imprintVatId = null;
        String imprintEmailAddress = null;
        String imprintRegistrationCourt = null;
        // Combined mask of the six imprint request bits in the first word, plus owner name in the
        // second word, so the block is skipped when no imprint value is needed.
        if ((dirtyFlags & 0x4001004501000000L) != 0 || (dirtyFlags2 & 0x1L) != 0) {
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (imprint != null) {
                    imprintTelephoneNumber = imprint.getTelephoneNumber();
                }
            }


            if ((dirtyFlags & 0x1000000000000L) != 0) {
                if (imprint != null) {
                    imprintRegisteredBusinessAddress = imprint.getRegisteredBusinessAddress();
                }
            }


            if ((dirtyFlags2 & 0x1L) != 0) {
                if (imprint != null) {
                    imprintAppOwnerName = imprint.getAppOwnerName();
                }
            }


            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (imprint != null) {
                    imprintBusinessRegistrationNumber = imprint.getBusinessRegistratinNumber();
                }
            }


            if ((dirtyFlags & 0x4000000000000000L) != 0) {
                if (imprint != null) {
                    imprintVatId = imprint.getVatID();
                }
            }


            if ((dirtyFlags & 0x100000000L) != 0) {
                if (imprint != null) {
                    imprintEmailAddress = imprint.getEmailAddress();
                }
            }


            if ((dirtyFlags & 0x1000000L) != 0) {
                if (imprint != null) {
                    imprintRegistrationCourt = imprint.getRegistrationCourt();
                }
            }


        }
        // ROStore values are fetched only in the closed branch, through the request bits
        // 0x800000000, 0x8000000000000000 and flags2 0x2.
        String storePhoneNumberForImpressum = null;
        String storeFormattedVatId = null;
        String storeLegalEntityName = null;
        if ((dirtyFlags & 0x8000000800000000L) != 0 || (dirtyFlags2 & 0x2L) != 0) {
            if ((dirtyFlags & 0x800000000L) != 0) {
                if (store != null) {
                    storePhoneNumberForImpressum = store.getPhoneNumberForImpressum();
                }
            }


            if ((dirtyFlags & 0x8000000000000000L) != 0) {
                if (store != null) {
                    storeFormattedVatId = store.getFormattedVatId();
                }
            }


            if ((dirtyFlags2 & 0x2L) != 0) {
                if (store != null) {
                    storeLegalEntityName = store.getLegalEntityName();
                }
            }


        }
        // For each mask, chooses between the imprint string and the store value. The same mask
        // then gates the view write further down, so a value is never written unless it was chosen
        // in this pass.
        String ESingleProvider = null;
        if ((dirtyFlags & 0xa5L) != 0) {

            if (!AndroidIsOpenBoolean) {
                ESingleProvider = imprintRegistrationCourt;
            } else {
                ESingleProvider = storeAddress;
            }
        }
        String StoreHoursSingleString = null;
        if ((dirtyFlags & 0xc5L) != 0) {


            if (!AndroidIsOpenBoolean) {
                StoreHoursSingleString = imprintEmailAddress;
            } else {
                StoreHoursSingleString = storePhone;
            }
        }
        String gFormattedVatId = null;
        String legalEntityOrOwnerName = null;
        String phoneNumberText = null;
        // The three values move together: with isOpen true, menu, cart and footer get the owner
        // name, telephone and VAT id; with isOpen false, they get the legal entity name, the phone
        // for impressum and the formatted VAT id.
        if ((dirtyFlags & 0x95L) != 0) {

            if (!AndroidIsOpenBoolean) {
                gFormattedVatId = imprintVatId;
                legalEntityOrOwnerName = imprintAppOwnerName;
                phoneNumberText = imprintTelephoneNumber;
            } else {
                gFormattedVatId = storeFormattedVatId;
                legalEntityOrOwnerName = storeLegalEntityName;
                phoneNumberText = storePhoneNumberForImpressum;
            }
        }
        String NameStoreProperty2 = null;
        if ((dirtyFlags & 0x87L) != 0) {

            if (!AndroidIsOpenBoolean) {
                NameStoreProperty2 = imprintBusinessRegistrationNumber;
            } else {
                NameStoreProperty2 = storeHours;
            }
        }
        String PhnGUN = null;
        if ((dirtyFlags & 0x8dL) != 0) {

            if (!AndroidIsOpenBoolean) {
                PhnGUN = imprintRegisteredBusinessAddress;
            } else {
                PhnGUN = storeName;
            }
        }
        // Applies the styling computed above. It runs only on an isOpen change or a full rebind,
        // so data-only changes leave sizes and colors alone.
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setTextSize(this.titleLabel, AndroidIsOpenGetDimenTextRes5);
            this.subtitleLabel.setTextColor(AndroidIsOpenGetColorTextRes5);
            TextViewBindingAdapter.setTextSize(this.subtitleLabel, AndroidIsOpenGetDimenTextRes10);
            TextViewBindingAdapter.setTextSize(this.phoneLabel, AndroidIsOpenGetDimenTextRes12);
            this.hoursLabel.setTextColor(AndroidIsOpenGetColorTextRes2);
            TextViewBindingAdapter.setTextSize(this.hoursLabel, phnAppBind);
            this.ratingLabel.setVisibility(visibilityStatus);
            TextViewBindingAdapter.setText(this.distanceLabel, AndroidIsOpenGetAppNameString);
            TextViewBindingAdapter.setTextSize(this.distanceLabel, AndroidIsOpenGetDimenTextRes2);
            this.menuLabel.setTextColor(AndroidIsOpenGetColorTextRes6);
            TextViewBindingAdapter.setTextSize(this.menuLabel, AndroidIsOpenGetDimenTextRes11);
            this.cartLabel.setTextColor(AndroidIsOpenGetColorTextRes3);
            TextViewBindingAdapter.setTextSize(this.cartLabel, AndroidIsOpenGetDimenTextRes19);
            TextViewBindingAdapter.setTextSize(this.orderLabel, AndroidIsOpenGetDimenTextRes3);
            this.promoLabel.setTextColor(AndroidIsOpenGetColorTextRes0);
            TextViewBindingAdapter.setTextSize(this.promoLabel, AndroidIsOpenGetDimenTextRes15);
            TextViewBindingAdapter.setTextSize(this.infoLabel, AndroidIsOpenGetDimenTextRes8);
            this.legalLabel.setTextColor(AndroidIsOpenGetColorTextRes1);
            TextViewBindingAdapter.setTextSize(this.legalLabel, AndroidIsOpenGetDimenTextRes14);
            TextViewBindingAdapter.setTextSize(this.helpLabel, AndroidIsOpenGetDimenTextRes17);
            TextViewBindingAdapter.setTextSize(this.countLabel, AndroidIsOpenGetDimenTextRes9);
            this.footerLabel.setTextColor(AndroidIsOpenGetColorTextRes4);
            TextViewBindingAdapter.setTextSize(this.footerLabel, androidX);

            // Content descriptions mirror the visible text; the SDK check guards the call on
            // platform versions below 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.distanceLabel.setContentDescription(AndroidIsOpenGetAppNameString);
            }
        }

        // Fonts depend on no bound value, so they are applied only on a full rebind (bit 0x80),
        // which invalidateAll sets.
        if ((dirtyFlags & 0x80L) != 0) {
            FontUtils.applyFont(this.titleLabel, this.titleLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.subtitleLabel, this.subtitleLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.titleLabel, this.titleLabel.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.phoneLabel, this.phoneLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.hoursLabel, this.hoursLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.ratingLabel, this.ratingLabel.getResources().getString(R.string.graphik_bold));
            FontUtils.applyFont(this.distanceLabel, this.distanceLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.menuLabel, this.menuLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.cartLabel, this.cartLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.orderLabel, this.orderLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.promoLabel, this.promoLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.infoLabel, this.infoLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.legalLabel, this.legalLabel.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.helpLabel, this.helpLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.badgeLabel, this.badgeLabel.getResources().getString(R.string.graphik_cond_medium));
            FontUtils.applyFont(this.countLabel, this.countLabel.getResources().getString(R.string.graphik_medium));
            FontUtils.applyFont(this.footerLabel, this.footerLabel.getResources().getString(R.string.graphik_regular));
        }
        // subtitleLabel receives the registration number or the store hours chosen above.
        if ((dirtyFlags & 0x87L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, NameStoreProperty2);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.subtitleLabel.setContentDescription(NameStoreProperty2);
            }
        }
        // hoursLabel receives the imprint email or the store phone.
        if ((dirtyFlags & 0xc5L) != 0) {
            TextViewBindingAdapter.setText(this.hoursLabel, StoreHoursSingleString);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.hoursLabel.setContentDescription(StoreHoursSingleString);
            }
        }
        // menuLabel, cartLabel and footerLabel share mask 0x95, so they are always rewritten
        // together.
        if ((dirtyFlags & 0x95L) != 0) {
            TextViewBindingAdapter.setText(this.menuLabel, legalEntityOrOwnerName);
            TextViewBindingAdapter.setText(this.cartLabel, phoneNumberText);
            TextViewBindingAdapter.setText(this.footerLabel, gFormattedVatId);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.menuLabel.setContentDescription(legalEntityOrOwnerName);
                this.cartLabel.setContentDescription(phoneNumberText);
                this.footerLabel.setContentDescription(gFormattedVatId);
            }
        }
        // promoLabel receives the registration court or the store address.
        if ((dirtyFlags & 0xa5L) != 0) {
            TextViewBindingAdapter.setText(this.promoLabel, ESingleProvider);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.promoLabel.setContentDescription(ESingleProvider);
            }
        }
        // legalLabel receives the registered business address or the store name.
        if ((dirtyFlags & 0x8dL) != 0) {
            TextViewBindingAdapter.setText(this.legalLabel, PhnGUN);

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.legalLabel.setContentDescription(PhnGUN);
            }
        }
    }

    /**
     * Reports pending work if either bit word is non-zero; it reads both under the lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the full-rebind bit 0x80, which every mask in executeBindings contains, so the
     * next pass recomputes styling, fonts and all label text. The second word is cleared because
     * its bits are derived during a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
            mDirtyFlags2 = 0;
        }
        requestRebind();
    }

}
