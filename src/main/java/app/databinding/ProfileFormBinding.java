/*
 * Binds a profile form layout by mapping the inflated view tree into slots, handing most views to
 * CheckoutFormBinding2 and keeping three of its own (headerText, sectionOne, sectionTwo). Each
 * setter stores a value in a field, ORs that property's bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears the mask, then turns the changed
 * values into backgrounds, visibilities, hints, text, input types and click listeners. Bit 0x2000,
 * set by invalidateAll, stands for a full rebind: every view-updating block tests it, and font
 * setup runs only then. The constructor ends with invalidateAll so the first pass applies
 * everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.util.FontUtils;

/**
 * Apart from showLocationHint, the values the setters write (agreed, street, postcode,
 * submitListener and the other flags) are fields of CheckoutFormBinding2, as are most of the views
 * executeBindings touches.
 */
public class ProfileFormBinding extends CheckoutFormBinding2 {
    /**
     * Written by setEditable; it picks the country hint string, and when true it keeps sectionOne
     * and sectionTwo hidden.
     */
    public boolean showLocationHint;

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 30 to 60, so mapBindings can place views found by their id;
     * slots below 30 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.name_layout, 30);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.first_name_layout, 31);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_first_name, 32);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.last_name_layout, 33);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_lastname, 34);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.email_rl, 35);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.email_layout, 36);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.reset_tv_underline, 37);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.phone_layout, 38);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_phone, 39);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.checkmark_zip_code, 40);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.spinner_country_list, 41);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.ll_birthday, 42);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.birthday_month_rl, 43);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tv_month, 44);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.spinner_month, 45);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.month_dropdown, 46);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.birthday_day_rl, 47);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.tv_day, 48);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.spinner_day, 49);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.day_dropdown, 50);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.first_name_error, 51);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.last_name_error, 52);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.phone_error, 53);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.phone_error_text, 54);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.zip_error, 55);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.zip_error_text, 56);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.link_text, 57);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.phone_display, 58);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.profile_page_error_text, 59);
        sViewsWithIds.put(com.gallavex.mobile.emea.tuki.R.id.reset_password_row, 60);
    }

    /**
     * Holds one bit per bindable value plus 0x2000 for a full rebind. It starts at -1 with every
     * bit set, until the constructor's invalidateAll replaces it with 0x2000; every method here
     * reads and writes it under the object lock.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    /**
     * Hides the superclass field of the same name: this.headerText is the slot 10 view, while
     * super.headerText is whatever view CheckoutFormBinding2 received, and executeBindings styles
     * both.
     */
    public final TextView headerText;

    /**
     * Walks root once and returns a 61-slot array (indices 0 to 60) holding the views found, with
     * no included layouts since sIncludes is null; the other constructor consumes that array.
     */
    public ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast slot must line up with the parameter order of the CheckoutFormBinding2
     * constructor; a slot holding a different view type fails here with ClassCastException.
     */
    public ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[47]
                , (RelativeLayout) bindings[43]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (Button) bindings[28]
                , (ImageView) bindings[32]
                , (ImageView) bindings[34]
                , (ImageView) bindings[39]
                , (ImageView) bindings[40]
                , (TextView) bindings[23]
                , (TextInputLayout) bindings[22]
                , (ImageView) bindings[50]
                , (TextView) bindings[29]
                , (EditText) bindings[9]
                , (TextInputLayout) bindings[36]
                , (RelativeLayout) bindings[35]
                , (TextView) bindings[24]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[31]
                , (RelativeLayout) bindings[3]
                , (ScrollView) bindings[0]
                , (EditText) bindings[7]
                , (TextInputLayout) bindings[33]
                , (TextInputLayout) bindings[6]
                , (LinearLayout) bindings[42]
                , (TextView) bindings[21]
                , (ImageView) bindings[46]
                , (LinearLayout) bindings[30]
                , (Button) bindings[27]
                , (EditText) bindings[14]
                , (TextInputLayout) bindings[38]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (View) bindings[37]
                , (Spinner) bindings[41]
                , (Spinner) bindings[49]
                , (Spinner) bindings[45]
                , (TextView) bindings[48]
                , (TextView) bindings[44]
                , (TextInputLayout) bindings[18]
                , (RelativeLayout) bindings[17]
                , (EditText) bindings[19]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.view.View) bindings[60]
            );
        super.headerText.setTag(null);
        this.headerSubtitle.setTag(null);
        this.submitButton.setTag(null);
        this.countryLayout.setTag(null);
        this.postcodeLayout.setTag(null);
        this.postcodeLabel.setTag(null);
        this.postcodeInput.setTag(null);
        this.streetLabel.setTag(null);
        this.streetHint.setTag(null);
        this.cityLabel.setTag(null);
        this.countryLabel.setTag(null);
        this.stateLabel.setTag(null);
        this.zipLabel.setTag(null);
        this.firstNameInput.setTag(null);
        this.streetLayout.setTag(null);
        this.scrollView.setTag(null);
        this.lastNameInput.setTag(null);
        this.countryLayout.setTag(null);
        this.optionsText.setTag(null);
        // The three views this class declares itself come from slots 10, 12 and 16, none of which
        // is passed to the superclass constructor.
        this.headerText = (TextView) bindings[10];
        this.headerText.setTag(null);
        this.sectionOne = (LinearLayout) bindings[12];
        this.sectionOne.setTag(null);
        this.sectionTwo = (LinearLayout) bindings[16];
        this.sectionTwo.setTag(null);
        this.saveButton.setTag(null);
        this.phoneInput.setTag(null);
        this.zipLayout.setTag(null);
        this.zipText.setTag(null);
        this.zipHint.setTag(null);
        postcodeLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.postcodeInput.setTag(null);
        // setRootTag ties root to this binding; invalidateAll then sets 0x2000 and asks for the
        // first rebind, so fonts and all values get applied.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x80 is matched by the 0x2080 test in executeBindings, which attaches this one listener
     * to submitButton, postcodeLabel, saveButton and zipHint; passing null clears their click
     * listeners.
     */
    @Override
    public void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
        // The field is written outside the lock and the bit inside it; if executeBindings has
        // already taken the mask, the bit stays set and the next pass applies the value.
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells property observers of the change, then schedules a pass that runs executeBindings.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is tested only together with 0x2000 (mask 0x3000), and the string becomes
     * streetHint's text.
     */
    @Override
    public void setPostcode(String postcode) {
        this.postcode = postcode;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is one of the three value bits in mask 0x2428, so a change recomputes sectionOne
     * and sectionTwo visibility; true hides both sections.
     */
    @Override
    public void setRequired(boolean required) {
        this.required = required;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    /**
     * Bit 0x400 also feeds mask 0x2428; saveAddress is read last in that chain, only after
     * required and showLocationHint have both come out false.
     */
    @Override
    public void setSaveAddress(boolean enabled) {
        this.saveAddress = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    /**
     * Stores enabled without a dirty bit or a rebind request, so nothing on screen changes from
     * this call alone.
     */
    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Bit 0x1 drives postcodeLayout's background and streetLabel's visibility through mask 0x2001.
     */
    @Override
    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    /**
     * The value lands in focused under bit 0x800, which executeBindings turns into streetHint's
     * visibility and streetLayout's border through mask 0x2800.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.focused = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    /**
     * The value lands in loading under bit 0x10; mask 0x2010 maps it to cityLabel's visibility and
     * countryLayout's background.
     */
    @Override
    public void setFocused(boolean focused) {
        this.loading = focused;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }

    /**
     * The value lands in valid under bit 0x100; mask 0x2100 maps it to countryLabel's visibility
     * and zipLayout's background.
     */
    @Override
    public void setLoading(boolean loading) {
        this.valid = loading;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    /**
     * The value lands in editable under bit 0x40; mask 0x2040 maps it to stateLabel's visibility
     * and footerLayout's background.
     */
    @Override
    public void setValid(boolean valid) {
        this.editable = valid;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(370);
        super.requestRebind();
    }

    /**
     * The value lands in showLocationHint under bit 0x8, which both picks the countryLayout hint
     * (mask 0x2008) and joins the section visibility chain (mask 0x2428).
     */
    @Override
    public void setEditable(boolean editable) {
        this.showLocationHint = editable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(393);
        super.requestRebind();
    }

    /**
     * The value lands in visible under bit 0x2; mask 0x2002 uses it for postcodeLayout's hint and
     * postcodeInput's input type.
     */
    @Override
    public void setChecked(boolean checked) {
        this.visible = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is matched by mask 0x2004, which writes street into cityLabel's text.
     */
    @Override
    public void setStreet(String street) {
        this.street = street;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }

    /**
     * Each block below pairs one property bit with 0x2000, so a full rebind recomputes everything
     * while a single setter recomputes only its own views. Values are computed first and applied
     * at the end under the same masks, so a default assigned in an else branch is never written to
     * a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask in one locked step means a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals after the snapshot; a value changed after this point waits
        // for the next pass.
        boolean agreed = this.agreed;
        boolean visible = this.visible;
        String street = this.street;
        boolean showLocationHint = this.showLocationHint;
        boolean loading = this.loading;
        boolean required = this.required;
        boolean editable = this.editable;
        View.OnClickListener submitListener = this.submitListener;
        boolean valid = this.valid;
        boolean saveAddress = this.saveAddress;
        boolean focused = this.focused;
        String postcode = this.postcode;
        int goneVisibility = View.GONE;
        int errorOneVisibility;
        Drawable firstNameBackground;
        if ((dirtyFlags & 0x2001L) != 0L) {
            if ((dirtyFlags & 0x2001L) != 0L) {
                if (agreed) {
                    // These bits go into the local copy only; mDirtyFlags is already zero, so they
                    // last no longer than this call. Later steps test two of them, 0x200000000 and
                    // 0x20000000000.
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000000L;
                }
            }
            // agreed true shows the error border and streetLabel on the first name field; false shows
            // the normal border and hides streetLabel.
            if (agreed) {
                firstNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.postcodeLayout.getContext(),
                        com.gallavex.mobile.emea.tuki.R.drawable.error_editview_border);
            } else {
                firstNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.postcodeLayout.getContext(),
                        com.gallavex.mobile.emea.tuki.R.drawable.delivery_details_editview_border);
            }
            errorOneVisibility = agreed ? View.VISIBLE : View.GONE;
        } else {
            // These are placeholders only: the view updates that would use them run under the same
            // 0x2001 mask, which is clear on this path.
            firstNameBackground = null;
            errorOneVisibility = View.VISIBLE;
        }
        int postcodeInputType;
        String postcodeLabel;
        if ((dirtyFlags & 0x2002L) != 0L) {
            if ((dirtyFlags & 0x2002L) != 0L) {
                if (visible) {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x40000000000L;
                }
            }
            // Example: visible true gives the contact_info_postal_code hint with TYPE_CLASS_TEXT
            // (free text); false gives contact_info_zip_code with TYPE_CLASS_NUMBER (digits only).
            postcodeLabel = this.postcodeLayout.getResources().getString(visible
                    ? com.gallavex.mobile.emea.tuki.R.string.contact_info_postal_code
                    : com.gallavex.mobile.emea.tuki.R.string.contact_info_zip_code);
            postcodeInputType = visible ? android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_CLASS_NUMBER;
        } else {
            postcodeLabel = null;
            postcodeInputType = 0;
        }
        String countryLabel;
        if ((dirtyFlags & 0x2008L) != 0L) {
            if ((dirtyFlags & 0x2008L) != 0L) {
                if (showLocationHint) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // showLocationHint true picks customer_profilePref_location_hint and false picks
            // info_edit_select_your_country; the result becomes countryLayout's hint.
            countryLabel = this.countryLayout.getResources().getString(showLocationHint
                    ? com.gallavex.mobile.emea.tuki.R.string.customer_profilePref_location_hint
                    : com.gallavex.mobile.emea.tuki.R.string.info_edit_select_your_country);
        } else {
            countryLabel = null;
        }
        int errorThreeVisibility;
        Drawable contactBackground;
        if ((dirtyFlags & 0x2010L) != 0L) {
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                }
            }
            // loading true shows cityLabel and gives countryLayout the error border; false sets
            // cityLabel to GONE and uses the normal border.
            errorThreeVisibility = loading ? View.VISIBLE : View.GONE;
            if (loading) {
                contactBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.countryLayout.getContext(),
                        com.gallavex.mobile.emea.tuki.R.drawable.error_editview_border);
            } else {
                contactBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.countryLayout.getContext(),
                        com.gallavex.mobile.emea.tuki.R.drawable.delivery_details_editview_border);
            }
        } else {
            contactBackground = null;
            errorThreeVisibility = View.VISIBLE;
        }
        boolean notRequired;
        // Mask 0x2428 covers required, showLocationHint, saveAddress and the full-rebind bit,
        // since section visibility depends on all three values.
        if ((dirtyFlags & 0x2428L) != 0L) {
            notRequired = !required;
            if ((dirtyFlags & 0x2428L) != 0L) {
                if (notRequired) {
                    // 0x200000000 records that notRequired is true; the next step reads this bit
                    // to decide whether showLocationHint matters at all.
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            notRequired = false;
        }
        Drawable phoneBackground;
        int errorFiveVisibility;
        if ((dirtyFlags & 0x2040L) != 0L) {
            if ((dirtyFlags & 0x2040L) != 0L) {
                if (editable) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            // editable true picks the error border and a visible stateLabel, false the normal
            // border and a GONE stateLabel; the drawable comes from footerLayout's context.
            phoneBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.footerLayout.getContext(), editable
                    ? com.gallavex.mobile.emea.tuki.R.drawable.error_editview_border
                    : com.gallavex.mobile.emea.tuki.R.drawable.delivery_details_editview_border);
            errorFiveVisibility = editable ? View.VISIBLE : View.GONE;
        } else {
            phoneBackground = null;
            errorFiveVisibility = View.VISIBLE;
        }
        int errorFourVisibility;
        Drawable lastNameBackground;
        if ((dirtyFlags & 0x2100L) != 0L) {
            if ((dirtyFlags & 0x2100L) != 0L) {
                if (valid) {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x100000000000L;
                }
            }
            // valid maps onto countryLabel's visibility and zipLayout's border in the same way.
            errorFourVisibility = valid ? View.VISIBLE : View.GONE;
            if (valid) {
                lastNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.zipLayout.getContext(),
                        com.gallavex.mobile.emea.tuki.R.drawable.error_editview_border);
            } else {
                lastNameBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.zipLayout.getContext(),
                        com.gallavex.mobile.emea.tuki.R.drawable.delivery_details_editview_border);
            }
        } else {
            lastNameBackground = null;
            errorFourVisibility = View.VISIBLE;
        }
        int errorTwoVisibility;
        Drawable streetBackground;
        if ((dirtyFlags & 0x2800L) != 0L) {
            if ((dirtyFlags & 0x2800L) != 0L) {
                if (focused) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            // focused maps onto streetHint's visibility and streetLayout's border in the same way.
            streetBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.streetLayout.getContext(), focused
                    ? com.gallavex.mobile.emea.tuki.R.drawable.error_editview_border
                    : com.gallavex.mobile.emea.tuki.R.drawable.delivery_details_editview_border);
            errorTwoVisibility = focused ? View.VISIBLE : View.GONE;
        } else {
            streetBackground = null;
            errorTwoVisibility = View.VISIBLE;
        }
        // the two sections are shown only while required, showLocationHint and saveAddress are all false
        boolean noLocationHint;
        // This runs only when the local 0x200000000 bit is set, that is when required is false;
        // otherwise noLocationHint starts as false.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if ((dirtyFlags & 0x2008L) != 0L) {
                if (showLocationHint) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            noLocationHint = !showLocationHint;
        } else {
            noLocationHint = false;
        }
        // Forces noLocationHint to false when required is true, then records the outcome in bit
        // 0x20000000000 for the saveAddress step.
        if ((dirtyFlags & 0x2428L) != 0L) {
            if (!notRequired) {
                noLocationHint = false;
            }
            if ((dirtyFlags & 0x2428L) != 0L) {
                if (noLocationHint) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            noLocationHint = false;
        }
        boolean showSections;
        // saveAddress is consulted only when the previous step set 0x20000000000; showSections
        // comes out true only if saveAddress is false.
        if ((dirtyFlags & 0x20000000000L) != 0L) {
            showSections = !saveAddress;
        } else {
            showSections = false;
        }
        int sectionVisibility;
        // Trace with required=false, showLocationHint=false, saveAddress=false after setRequired:
        // 0x20 hits 0x2428, notRequired=true sets 0x200000000, noLocationHint=true sets
        // 0x20000000000, showSections=true, so both sections become VISIBLE. With saveAddress=true
        // instead, showSections=false and both become GONE.
        if ((dirtyFlags & 0x2428L) != 0L) {
            if (!noLocationHint) {
                showSections = false;
            }
            if ((dirtyFlags & 0x2428L) != 0L) {
                dirtyFlags |= showSections ? 0x80000000L : 0x40000000L;
            }
            sectionVisibility = showSections ? View.VISIBLE : goneVisibility;
        } else {
            sectionVisibility = View.VISIBLE;
        }
        // Fonts are applied only on a full rebind (0x2000), never because of a single setter; each
        // view reads its font-name string from its own resources, and FontUtils.applyFont
        // interprets that name.
        if ((dirtyFlags & 0x2000L) != 0) {
            FontUtils.applyFont(super.headerText, super.headerText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.headerSubtitle, this.headerSubtitle.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.submitButton, this.submitButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.postcodeLabel, this.postcodeLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.postcodeInput, this.postcodeInput.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.streetLabel, this.streetLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.streetHint, this.streetHint.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.cityLabel, this.cityLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.countryLabel, this.countryLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.stateLabel, this.stateLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.zipLabel, this.zipLabel.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.firstNameInput, this.firstNameInput.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.lastNameInput, this.lastNameInput.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.optionsText, this.optionsText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_medium));
            FontUtils.applyFont(this.headerText, this.headerText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.saveButton, this.saveButton.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.phoneInput, this.phoneInput.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
            FontUtils.applyFont(this.zipText, this.zipText.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_bold));
            FontUtils.applyFont(this.zipHint, this.zipHint.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_cond_medium));
            FontUtils.applyFont(this.postcodeInput, this.postcodeInput.getResources().getString(com.gallavex.mobile.emea.tuki.R.string.graphik_regular));
        }
        // One listener serves four views and is reattached whenever bit 0x80 or 0x2000 is set.
        if ((dirtyFlags & 0x2080L) != 0) {
            this.submitButton.setOnClickListener(submitListener);
            this.postcodeLabel.setOnClickListener(submitListener);
            this.saveButton.setOnClickListener(submitListener);
            this.zipHint.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.countryLayout.setHint(countryLabel);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.postcodeLayout, firstNameBackground);
            this.streetLabel.setVisibility(errorOneVisibility);
        }
        // 0x3000 is the postcode bit with the full-rebind bit; the postcode text goes to streetHint.
        if ((dirtyFlags & 0x3000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(streetHint, postcode);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.streetHint.setVisibility(errorTwoVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.streetLayout, streetBackground);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            // street becomes cityLabel's text, while loading separately controls cityLabel's
            // visibility below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityLabel, street);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            this.cityLabel.setVisibility(errorThreeVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.countryLayout, contactBackground);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.countryLabel.setVisibility(errorFourVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zipLayout, lastNameBackground);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            this.stateLabel.setVisibility(errorFiveVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerLayout, phoneBackground);
        }
        // Both sections always receive the same visibility value.
        if ((dirtyFlags & 0x2428L) != 0) {
            this.sectionOne.setVisibility(sectionVisibility);
            this.sectionTwo.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.postcodeLayout.setHint(postcodeLabel);
            // setInputType runs only when the build SDK level reported by getBuildSdkInt is at
            // least 3; the hint is set in either case.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.postcodeInput.setInputType(postcodeInputType);
            }
        }
    }

    /**
     * True while any bit is set, including the initial -1 before invalidateAll and any bit a
     * setter has added since the last executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Replaces the mask with 0x2000 instead of ORing it in, dropping any single-property bits;
     * that is enough because every block in executeBindings also tests 0x2000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Writes visible with no dirty bit and no rebind, so postcodeLayout's hint and postcodeInput's
     * type follow it only on a later pass with 0x2002 dirty, such as one after setChecked or
     * invalidateAll.
     */
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setPuertoRico(boolean puertoRico) {
        this.puertoRico = puertoRico;
    }
}
