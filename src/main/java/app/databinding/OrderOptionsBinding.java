/*
 * Drives a form of eight check boxes, a submit button and an included toolbar. Each of twelve
 * setters stores one boolean, sets one dirty bit and requests a rebind. executeBindings turns the
 * pending bits into checked states and into visibility rules that combine several of the flags.
 * The included toolbar binding in options is invalidated, checked for pending work and executed
 * along with this binding, so the two update together. Bit 0x2000 means a full pass and is part of
 * every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.util.FontUtils;

import com.gallavex.mobile.emea.tuki.R;

public class OrderOptionsBinding extends CheckBoxGroupBinding {
    public boolean isOptionEight;
    public boolean isOptionEleven;
    public boolean isOptionFive;
    public boolean isOptionFour;
    public boolean isOptionNine;
    public boolean isOptionOne;
    public boolean isOptionSeven;
    public boolean isOptionSix;
    public boolean isOptionTen;
    public boolean isOptionThree;
    public boolean isOptionTwelve;
    public boolean isOptionTwo;

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots. The toolbar_layout include under the root (index 0) is bound into slot 10,
        // and toolbar_divider is found by id into slot 11. Slots 1 to 8 hold the check boxes and
        // slot 9 the button.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_layout"},
                new int[] {10},
                new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_divider, 11);
    }
    public final RelativeLayout rootLayout;

    public OrderOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public OrderOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must follow CheckBoxGroupBinding's constructor. Slot 10 holds the binding
        // object of the included toolbar, not a view.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[7]
            , (android.widget.Button) bindings[9]
            , (ToolbarBinding2) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.firstBox.setTag(null);
        this.secondBox.setTag(null);
        this.thirdBox.setTag(null);
        this.fourthBox.setTag(null);
        this.fifthBox.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sixthBox.setTag(null);
        this.seventhBox.setTag(null);
        this.eighthBox.setTag(null);
        this.submitButton.setTag(null);
        // Registers the included toolbar binding as contained in this one, before the first
        // invalidateAll forwards to it.
        setContainedBinding(options);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-pass bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x2000L;
        }
        // Invalidating the toolbar too means a full pass here always refreshes the included
        // layout.
        options.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (options.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOptionOne(boolean OptionOne) {
        // Stores into isOptionSix with bit 0x200; the next pass sets fourthBox's checked state
        // from it.
        this.isOptionSix = OptionOne;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setOptionTwo(boolean OptionTwo) {
        // Stores into isOptionOne with bit 0x8, which drives firstBox's checked state.
        this.isOptionOne = OptionTwo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setOptionThree(boolean OptionThree) {
        // Stores into isOptionFour with bit 0x400, which drives secondBox's checked state.
        this.isOptionFour = OptionThree;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setOptionFour(boolean OptionFour) {
        // Stores into isOptionEight with bit 0x1000. That bit appears only in mask 0x3804, so it
        // affects firstBox's visibility alone.
        this.isOptionEight = OptionFour;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setOptionFive(boolean OptionFive) {
        // Stores into isOptionNine with bit 0x2, which is part of mask 0x2806 for secondBox's
        // visibility.
        this.isOptionNine = OptionFive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    @Override
    public void setOptionSix(boolean OptionSix) {
        // Stores into isOptionTen with bit 0x4. That bit is in the masks for the visibility of
        // firstBox, secondBox and sixthBox through eighthBox.
        this.isOptionTen = OptionSix;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }
    @Override
    public void setOptionSeven(boolean OptionSeven) {
        // Stores into isOptionTwelve with bit 0x40, which drives thirdBox's checked state.
        this.isOptionTwelve = OptionSeven;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(291);
        super.requestRebind();
    }
    @Override
    public void setOptionEight(boolean OptionEight) {
        // Stores into isOptionEleven with bit 0x800. That bit is in every visibility mask, so it
        // can change firstBox, secondBox, thirdBox and sixthBox through eighthBox.
        this.isOptionEleven = OptionEight;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(394);
        super.requestRebind();
    }
    @Override
    public void setOptionNine(boolean OptionNine) {
        // Stores into isOptionTwo with bit 0x20, which drives fifthBox's checked state.
        this.isOptionTwo = OptionNine;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(432);
        super.requestRebind();
    }
    @Override
    public void setOptionTen(boolean OptionTen) {
        // Stores into isOptionFive with bit 0x100, which drives sixthBox's checked state.
        this.isOptionFive = OptionTen;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(448);
        super.requestRebind();
    }
    @Override
    public void setOptionEleven(boolean OptionEleven) {
        // Stores into isOptionThree with bit 0x10, which drives seventhBox's checked state.
        this.isOptionThree = OptionEleven;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    @Override
    public void setOptionTwelve(boolean OptionTwelve) {
        // Stores into isOptionSeven with bit 0x80, which drives eighthBox's checked state.
        this.isOptionSeven = OptionTwelve;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is copied once into a local, so every rule in this pass works from the same
        // values.
        boolean optionNine = isOptionNine;
        boolean optionTen = isOptionTen;
        boolean optionOne = isOptionOne;
        boolean optionThree = isOptionThree;
        boolean optionTwo = isOptionTwo;
        boolean optionTwelve = isOptionTwelve;
        boolean optionSeven = isOptionSeven;
        boolean optionFive = isOptionFive;
        boolean optionSix = isOptionSix;
        boolean optionFour = isOptionFour;
        boolean optionEleven = isOptionEleven;
        boolean optionEight = isOptionEight;
        // Bits above 0x2000 only mark intermediate results within this pass.
        if ((dirtyFlags & 0x2806L) != 0L) {
            // 0x2806 covers the inputs of secondBox's rule: isOptionNine, isOptionTen,
            // isOptionEleven and the full pass.
            dirtyFlags |= optionNine ? 0x20000L : 0x10000L;
        }
        if ((dirtyFlags & 0x2804L) != 0L) {
            // 0x2804 covers the inputs of the sixthBox to eighthBox rule: isOptionTen,
            // isOptionEleven and the full pass.
            dirtyFlags |= optionTen ? 0x800000L : 0x400000L;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            dirtyFlags |= 0x40000L;
        }
        int thirdBoxVisibility;
        // thirdBox is shown exactly when isOptionEleven is true.
        if ((dirtyFlags & 0x2800L) != 0L) {
            dirtyFlags |= optionEleven ? 0x8000L : 0x4000L;
            thirdBoxVisibility = optionEleven ? View.VISIBLE : View.GONE;
        } else {
            thirdBoxVisibility = View.VISIBLE;
        }
        // 0x3804 adds isOptionEight's bit, giving the inputs of firstBox's rule.
        if ((dirtyFlags & 0x3804L) != 0L) {
            dirtyFlags |= optionEight ? 0x800000000L : 0x400000000L;
        }
        boolean tenOff;
        // tenOff becomes !isOptionTen whenever isOptionNine or isOptionEight has set its marker
        // bit, and false otherwise.
        if ((dirtyFlags & 0x800020000L) != 0L) {
            if ((dirtyFlags & 0x2804L) != 0L) {
                dirtyFlags |= optionTen ? 0x800000L : 0x400000L;
            }
            tenOff = !optionTen;
        } else {
            tenOff = false;
        }
        boolean nineAndTenOff;
        if ((dirtyFlags & 0x2806L) != 0L) {
            // nineAndTenOff works out to isOptionNine && !isOptionTen.
            nineAndTenOff = optionNine ? tenOff : false;
            dirtyFlags |= nineAndTenOff ? 0x80000000L : 0x40000000L;
        } else {
            nineAndTenOff = false;
        }
        if ((dirtyFlags & 0x3804L) != 0L) {
            // From here tenOff means isOptionEight && !isOptionTen, which is the value firstBox's
            // rule needs.
            if (!optionEight) {
                tenOff = false;
            }
            dirtyFlags |= tenOff ? 0x8000000000L : 0x4000000000L;
        } else {
            tenOff = false;
        }
        boolean elevenOff;
        if ((dirtyFlags & 0x8080400000L) != 0L) {
            if ((dirtyFlags & 0x2800L) != 0L) {
                dirtyFlags |= optionEleven ? 0x8000L : 0x4000L;
            }
            // elevenOff is !isOptionEleven when nineAndTenOff or the new tenOff holds, as shown by
            // marker bits 0x80000000 and 0x8000000000, and false otherwise.
            elevenOff = (dirtyFlags & 0x8080000000L) != 0L ? !optionEleven : false;
        } else {
            elevenOff = false;
        }
        int sixthSeventhVisibility;
        int eighthVisibility;
        if ((dirtyFlags & 0x2804L) != 0L) {
            // Forcing the local optionEleven to true comes after thirdBox and elevenOff were
            // computed, so only sixthBox through eighthBox see it. For example, ten=true and
            // eleven=false hides sixthBox and seventhBox and shows eighthBox.
            if (optionTen) {
                optionEleven = true;
            }
            dirtyFlags |= optionEleven ? 0x8000000L : 0x4000000L;
            if ((dirtyFlags & 0x2804L) != 0L) {
                dirtyFlags |= optionEleven ? (0x2000000L | 0x20000000000L) : (0x1000000L | 0x10000000000L);
            }
            sixthSeventhVisibility = optionEleven ? View.GONE : View.VISIBLE;
            eighthVisibility = optionEleven ? View.VISIBLE : View.GONE;
        } else {
            sixthSeventhVisibility = View.VISIBLE;
            eighthVisibility = View.VISIBLE;
        }
        int secondBoxVisibility;
        if ((dirtyFlags & 0x2806L) != 0L) {
            // Net rule: secondBox is visible only when isOptionNine && !isOptionTen &&
            // !isOptionEleven. For example, nine=true, ten=false, eleven=false shows it, and
            // setting eleven to true hides it.
            boolean secondBoxShown = nineAndTenOff ? elevenOff : false;
            dirtyFlags |= secondBoxShown ? 0x2000000000L : 0x1000000000L;
            dirtyFlags |= secondBoxShown ? 0x200000L : 0x100000L;
            secondBoxVisibility = secondBoxShown ? View.VISIBLE : View.GONE;
        } else {
            secondBoxVisibility = View.VISIBLE;
        }
        int firstBoxVisibility;
        if ((dirtyFlags & 0x3804L) != 0L) {
            // Net rule: firstBox is visible only when isOptionEight && !isOptionTen &&
            // !isOptionEleven.
            if (!tenOff) {
                elevenOff = false;
            }
            dirtyFlags |= elevenOff ? 0x200000000L : 0x100000000L;
            dirtyFlags |= elevenOff ? 0x20000000L : 0x10000000L;
            firstBoxVisibility = elevenOff ? View.VISIBLE : View.GONE;
        } else {
            firstBoxVisibility = View.VISIBLE;
        }
        // Each checked state follows one field under its own bit plus 0x2000. Each visibility is
        // applied only when one input of its rule is pending.
        if ((dirtyFlags & 0x2008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstBox, optionOne);
        }
        if ((dirtyFlags & 0x3804L) != 0) {
            this.firstBox.setVisibility(firstBoxVisibility);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            FontUtils.applyFont(this.firstBox, this.firstBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.secondBox, this.secondBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.thirdBox, this.thirdBox.getResources().getString(R.string.graphik_regular));
            // fourthBox is set GONE on every full pass, and no rule in this pass sets it visible
            // again.
            this.fourthBox.setVisibility(View.GONE);
            FontUtils.applyFont(this.fourthBox, this.fourthBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.fifthBox, this.fifthBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.sixthBox, this.sixthBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.seventhBox, this.seventhBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.eighthBox, this.eighthBox.getResources().getString(R.string.graphik_regular));
            FontUtils.applyFont(this.submitButton, this.submitButton.getResources().getString(R.string.graphik_cond_medium));
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondBox, optionFour);
        }
        if ((dirtyFlags & 0x2806L) != 0) {
            this.secondBox.setVisibility(secondBoxVisibility);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdBox, optionTwelve);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.thirdBox.setVisibility(thirdBoxVisibility);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthBox, optionSix);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthBox, optionTwo);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sixthBox, optionFive);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            this.sixthBox.setVisibility(sixthSeventhVisibility);
            this.seventhBox.setVisibility(sixthSeventhVisibility);
            this.eighthBox.setVisibility(eighthVisibility);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.seventhBox, optionThree);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.eighthBox, optionSeven);
        }
        // The toolbar's pending bindings run after this binding's own views are updated.
        executeBindingsOn(options);
    }
    /**
     * The all-ones value lasts only until the constructor's invalidateAll narrows it to 0x2000.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
