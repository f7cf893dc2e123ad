/*
 * Abstract data-binding base for a product attribute layout. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and keeps final references to ten views
 * for subclasses and callers. Public variable fields hold the attribute, old and current prices, a
 * click listener, text and five boolean flags for binding code to read; nothing here reads or
 * writes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.ProductAttribute;

public abstract class ProductAttributeBinding extends ViewDataBinding  {

    // views
    public final android.widget.TextView image;
    public final androidx.cardview.widget.CardView image2;
    public final android.widget.TextView label;
    public final android.widget.TextView label3;
    public final android.widget.ImageView image3;
    public final android.widget.RelativeLayout layout;
    public final android.widget.LinearLayout layout2;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    public final android.widget.TextView image4;
    // variables
    public ProductAttribute ProductAttribute;
    public Double OldPrice;
    public Double Price;
    public View.OnClickListener ClickListener;
    public String Text;
    public boolean Selected;
    public boolean Enabled;
    public boolean Expanded;
    public boolean Visible;
    public boolean Checked;

    /**
     * Six TextView parameters share a type, so a subclass that passes them in the wrong order
     * still compiles but stores the wrong views.
     */
    public ProductAttributeBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView image
        , androidx.cardview.widget.CardView image2
        , android.widget.TextView label
        , android.widget.TextView label3
        , android.widget.ImageView image3
        , android.widget.RelativeLayout layout
        , android.widget.LinearLayout layout2
        , android.widget.TextView label4
        , android.widget.TextView label5
        , android.widget.TextView image4
        ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.image2 = image2;
        this.label = label;
        this.label3 = label3;
        this.image3 = image3;
        this.layout = layout;
        this.layout2 = layout2;
        this.label4 = label4;
        this.label5 = label5;
        this.image4 = image4;
    }
}
