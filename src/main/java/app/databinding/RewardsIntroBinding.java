/*
 * Declares the data-binding holder for a rewards intro layout. The constructor stores each view,
 * including the nested StoreInfoBinding2 and CardItemBinding for included layouts. Concrete
 * subclasses implement the setters that push the title, subtitle, button, link, note, promotion
 * and state flags into those views. The non-final fields give a subclass a place to keep bound
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos.MasterPromotion;

public abstract class RewardsIntroBinding extends ViewDataBinding {

    /**
     * These flags are false until something assigns them.
     */
    public boolean promoVisible;
    public boolean radioEnabled;
    public boolean loading;

    /**
     * These text fields are null until something assigns them.
     */
    public String titleText;
    public String subtitleText;
    public String buttonText;
    public String promoText;
    public String linkText;

    /**
     * Null until a subclass assigns it.
     */
    public MasterPromotion masterPromotion;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView logoImage;
    public final TextView headerView;
    public final LinearLayout containerLayout;
    public final TextView linkView;
    /**
     * Holds the binding of an included layout rather than a single view; secondPromoList has the
     * same type.
     */
    public final StoreInfoBinding2 promoList;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final TextView priceView;
    public final TextView footerView;
    public final TextView ctaView;
    public final StoreInfoBinding2 secondPromoList;
    public final RecyclerView thirdRecyclerView;
    public final TextView noteView;
    public final RelativeLayout actionLayout;

    /**
     * Also holds an included layout's binding.
     */
    public final CardItemBinding promoSection;
    public final LinearLayout bottomLayout;
    public final RadioGroup optionGroup;

    /**
     * Only stores references. The arguments must follow the field order, because many parameters
     * share a view type and would still compile if they were swapped, binding the wrong views.
     */
    public RewardsIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView,
            TextView subtitleView,
            ImageView logoImage,
            TextView headerView,
            LinearLayout containerLayout,
            TextView linkView,
            StoreInfoBinding2 promoList,
            RecyclerView recyclerView,
            RecyclerView secondRecyclerView,
            TextView priceView,
            TextView footerView,
            TextView ctaView,
            StoreInfoBinding2 secondPromoList,
            RecyclerView thirdRecyclerView,
            TextView noteView,
            RelativeLayout actionLayout,
            CardItemBinding promoSection,
            LinearLayout bottomLayout,
            RadioGroup optionGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.logoImage = logoImage;
        this.headerView = headerView;
        this.containerLayout = containerLayout;
        this.linkView = linkView;
        this.promoList = promoList;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.priceView = priceView;
        this.footerView = footerView;
        this.ctaView = ctaView;
        this.secondPromoList = secondPromoList;
        this.thirdRecyclerView = thirdRecyclerView;
        this.noteView = noteView;
        this.actionLayout = actionLayout;
        this.promoSection = promoSection;
        this.bottomLayout = bottomLayout;
        this.optionGroup = optionGroup;
    }

    /**
     * Each abstract setter is supplied by the concrete binding subclass.
     */
    public abstract void setPromoVisible(boolean promoVisible);
    public abstract void setRadioEnabled(boolean radioEnabled);
    public abstract void setLoading(boolean loading);

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    public abstract void setButtonText(String buttonText);
    public abstract void setLinkText(String linkText);
    public abstract void setMasterPromotion(MasterPromotion masterPromotion);
    public abstract void setNoteText(String buttonText);
}
