/*
 * Holds the views of a screen with an app bar, toolbar, header card, scrolling list and footer,
 * plus three boolean flags that each have an abstract setter. The view references are final and
 * assigned once in the constructor, while the flags are public, mutable and start as false. The
 * footer is held as another binding, MaterialCardBinding, so its views are reached through that
 * object's own fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class CollapsingToolbarBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The setter for this flag is setElevated, whose name does not match the field, so search by
   * setter name as well as field name when tracing it; the concrete subclass decides what the
   * setter writes.
   */
  public boolean enableElevationOnScroll;

  public boolean enableScroll;

  public boolean isCollapsed;

  public final RelativeLayout rootView;

  public final CardView headerCard;

  public final MaterialCardView container;

  public final TextView title;

  public final AppBarLayout appBarLayout;

  public final ImageView header;

  /**
   * A nested binding object rather than a View, so callers reach the footer's views through its
   * fields instead of calling View methods on it.
   */
  public final MaterialCardBinding footerView;

  public final RelativeLayout headerLayout;

  public final RelativeLayout footerContainer;

  public final TextView subtitle;

  public final RecyclerView contentLayout;

  public final Toolbar toolbar;

  public final TextView headerTitle;

  public CollapsingToolbarBinding(java.lang.Object _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout rootView, CardView headerCard,
      MaterialCardView container, TextView title, AppBarLayout appBarLayout, ImageView header,
      MaterialCardBinding footerView, RelativeLayout headerLayout, RelativeLayout footerContainer,
      TextView subtitle, RecyclerView contentLayout, Toolbar toolbar, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.headerCard = headerCard;
    this.container = container;
    this.title = title;
    this.appBarLayout = appBarLayout;
    this.header = header;
    this.footerView = footerView;
    this.headerLayout = headerLayout;
    this.footerContainer = footerContainer;
    this.subtitle = subtitle;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.headerTitle = headerTitle;
  }

  public abstract void setElevated(boolean enableElevationOnScroll);

  public abstract void setScrollable(boolean enableScroll);

  public abstract void setCollapsed(boolean isCollapsed);
}
