/*
 * A ViewPager for deal cards. When its height is not fixed, it sizes itself from its width so each
 * card keeps a set ratio with room for a CTA strip. A negative page margin lets neighbouring cards
 * overlap. Every adapter set on it is wrapped in PagerAdapterWrapper, which forwards each call to
 * the real adapter and records the page object created for each position. It also keeps the last
 * scrolled position in currentPage and the last scroll state in its own listener.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gallavex.mobile.emea.tuki.R;

public class DealsViewPager extends ViewPager {

    /**
     * Stays -1 until the first onPageScrolled call.
     */
    public int currentPage = -1;

    public DealsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPageChangeListener();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // A height given as EXACTLY is used as it stands; only UNSPECIFIED and AT_MOST get the
        // height computed from the width.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Height follows the card's aspect ratio plus the CTA height
            float margin = 2 * getResources().getDimension(R.dimen.non_fullbleed_promo_card_margin_horizontal);
            int width = MeasureSpec.getSize(widthMeasureSpec) - (int) margin;
            // Example: a 1000 px width with 20 px margin per side leaves 960 px; 960 / 1.785 ≈
            // 537.8, plus a 60 px CTA height and 0.5 gives 598.3, which truncates to 598 px.
            int height = (int) (width / 1.785 + getResources().getDimension(R.dimen.top_carousel_cta_height) + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // In the computed case this runs a second time with the fixed height, replacing whatever
        // the first pass measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The dp value is turned into pixels and applied as a negative page margin, so each page
     * overlaps the next by that much; for example, 24 dp at density 2.0 gives -48 px. Two pages on
     * each side of the current one are kept alive.
     */
    public void setPageMarginBetweenCards(float leftCardMargin) {
        setOffscreenPageLimit(2);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftCardMargin,
                getResources().getDisplayMetrics());
        setPageMargin(-width);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (currentPage != position) {
            currentPage = position;
        }
    }

    public final void addPageChangeListener() {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public int scrollState;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // NO OP
            }

            @Override
            public void onPageSelected(int position) {
                // NO OP
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                this.scrollState = state;
            }
        });
    }

    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
        // Every adapter is wrapped so the pager can keep track of the pages that are currently
        // alive; null clears the pager.
        super.setAdapter(adapter == null ? null : new PagerAdapterWrapper(adapter));
    }

    public class PagerAdapterWrapper extends androidx.viewpager.widget.PagerAdapter {
        public final androidx.viewpager.widget.PagerAdapter wrappedAdapter;
        public SparseArray<Object> instantiatedItems;

        public PagerAdapterWrapper(androidx.viewpager.widget.PagerAdapter adapter) {
            this.wrappedAdapter = adapter;
            // Sized from the adapter's count at wrap time only; SparseArray grows as needed if the
            // count later rises.
            this.instantiatedItems = new SparseArray<Object>(adapter.getCount());
            // The pager observes only this wrapper, so the wrapped adapter's changes are passed on.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Mirrors instantiateItem: the wrapped adapter acts first, and then the entry for that
         * position is dropped.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            wrappedAdapter.destroyItem(container, position, object);
            instantiatedItems.remove(position);
        }

        public void finishUpdate(ViewGroup container) {
            wrappedAdapter.finishUpdate(container);
        }

        public int getCount() {
            return wrappedAdapter.getCount();
        }

        public int getItemPosition(Object object) {
            return wrappedAdapter.getItemPosition(object);
        }

        public float getPageWidth(int position) {
            return wrappedAdapter.getPageWidth(position);
        }

        /**
         * A later instantiation at the same position overwrites the stored object for that
         * position.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            Object object = wrappedAdapter.instantiateItem(container, position);
            instantiatedItems.put(position, object);
            return object;
        }

        public boolean isViewFromObject(View view, Object object) {
            return wrappedAdapter.isViewFromObject(view, object);
        }

        public void restoreState(Parcelable bundle, ClassLoader classLoader) {
            wrappedAdapter.restoreState(bundle, classLoader);
        }

        public Parcelable saveState() {
            return this.wrappedAdapter.saveState();
        }

        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            wrappedAdapter.setPrimaryItem(container, position, object);
        }

        public void startUpdate(ViewGroup container) {
            wrappedAdapter.startUpdate(container);
        }

    }
}
