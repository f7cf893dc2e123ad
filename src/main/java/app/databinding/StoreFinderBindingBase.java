/*
 * Abstract binding base for a store-finder screen that pairs a StoreFinderMapView with two
 * RecyclerViews, a LottieAnimationView, buttons, text views and layouts. The constructor stores
 * these views as final fields. flag, flag2 and text sit beside three abstract setters
 * (setDeliveryEnabled, setWoltEnabled, setHeaderText) that the concrete subclass implements. This
 * class never writes those fields itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;

public abstract class StoreFinderBindingBase extends androidx.databinding.ViewDataBinding {

    public boolean flag;

    public boolean flag2;

    public String text;

    /**
     * recyclerView and recyclerView2 share a type, so only their position in the constructor call
     * tells them apart.
     */
    public final RecyclerView recyclerView;

    public final Button button;

    /**
     * The binding only holds the reference to this LottieAnimationView and never starts or
     * configures it.
     */
    public final LottieAnimationView lottieAnimationView;

    public final RecyclerView recyclerView2;

    public final RelativeLayout relativeLayout;

    public final TextView textView;

    public final ImageView imageView;

    public final RelativeLayout relativeLayout2;

    public final StoreFinderMapView storeFinderMapView;

    public final ImageView imageView2;

    /**
     * view2 and view3 are typed only as View. The constructor parameter named view is the root
     * passed to ViewDataBinding, not a field.
     */
    public final View view2;

    public final TextView textView2;

    public final Button button2;

    public final RelativeLayout relativeLayout3;

    public final TextView textView3;

    public final TextView textView4;

    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout4;

    public final LinearLayout linearLayout2;

    public final View view3;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    /**
     * Twenty-two views are assigned in declaration order after the superclass constructor, and
     * none is checked for null here.
     */
    public StoreFinderBindingBase(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, Button button, LottieAnimationView lottieAnimationView, RecyclerView recyclerView2, RelativeLayout relativeLayout, TextView textView, ImageView imageView, RelativeLayout relativeLayout2, StoreFinderMapView storeFinderMapView, ImageView imageView2, View view2, TextView textView2, Button button2, RelativeLayout relativeLayout3, TextView textView3, TextView textView4, LinearLayout linearLayout, RelativeLayout relativeLayout4, LinearLayout linearLayout2, View view3, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.button = button;
        this.lottieAnimationView = lottieAnimationView;
        this.recyclerView2 = recyclerView2;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.relativeLayout2 = relativeLayout2;
        this.storeFinderMapView = storeFinderMapView;
        this.imageView2 = imageView2;
        this.view2 = view2;
        this.textView2 = textView2;
        this.button2 = button2;
        this.relativeLayout3 = relativeLayout3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.linearLayout = linearLayout;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout2 = linearLayout2;
        this.view3 = view3;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
    }

    /**
     * Two boolean setters and two boolean fields; which setter feeds which field is decided in the
     * subclass.
     */
    public abstract void setDeliveryEnabled(boolean deliveryEnabled);

    public abstract void setWoltEnabled(boolean woltEnabled);

    /**
     * headerText arrives as a String, and text is the only String field here; it stays null until
     * written.
     */
    public abstract void setHeaderText(String headerText);
}
