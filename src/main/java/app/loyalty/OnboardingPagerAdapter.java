/*
 * Pages a ViewPager through loyalty onboarding slides, one for each entry of
 * onboarding.getOnboarding(). instantiateItem inflates a slide and fills its title and
 * description. It applies an optional description colour and a bold font, defers image loading,
 * and adds the page to the container. destroyItem removes that same view. The page view itself is
 * the key object, so isViewFromObject compares by identity.
 */
package app.loyalty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing.LoyaltyOnboarding;

import app.util.ViewUtils;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter to display onboarding pages.
 */

public class OnboardingPagerAdapter extends PagerAdapter {

    public LoyaltyOnboarding onboarding;
    public Context context;
    public float imageScale;

    public OnboardingPagerAdapter(Context context, LoyaltyOnboarding onboarding, float imageScale) {
        this.context = context;
        this.onboarding = onboarding;
        this.imageScale = imageScale;
    }


    @Override
    public int getCount() {
        // Reads the list size directly, so the onboarding list must be non-null when the pager
        // asks for the count.
        return onboarding.getOnboarding().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.slider_layout, container, false);

        TextView introText = (TextView) layout.findViewById(R.id.tutorial_introduction);
        TextView titleText = (TextView) layout.findViewById(R.id.tutorial_title);
        TextView descriptionText = layout.findViewById(R.id.tutorial_description);
        ImageView imageView = layout.findViewById(R.id.tutorial_images);

        // The colour is applied only when the list, the entry and its colour string all exist.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. When no
        // colour is set, the intro text keeps the visibility it had in the layout.
        if (onboarding.getOnboarding() != null && !onboarding.getOnboarding().isEmpty() && onboarding.getOnboarding().get(position) != null && onboarding.getOnboarding().get(position).getDescriptionTextColor() != null) {
            descriptionText.setTextColor(Color.parseColor(onboarding.getOnboarding().get(position).getDescriptionTextColor()));
            //if desc text color is there then intro text not showing so gone.
            introText.setVisibility(View.GONE);
        }

        // An empty list gives empty text instead of calling get.
        descriptionText.setText(!onboarding.getOnboarding().isEmpty() ? onboarding.getOnboarding().get(position).getDescription() : "");

        // loadImage runs later from the view's message queue, after this method has returned and
        // the page has been added.
        imageView.post(() -> loadImage(imageView, position));

        titleText.setText(!onboarding.getOnboarding().isEmpty() ? onboarding.getOnboarding().get(position).getTitle() : "");
        // The bold typeface is loaded from assets each time a page is created.
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "fonts/SubwaySansLCGApp-Bold.ttf");
        titleText.setTypeface(bold);

        container.addView(layout);
        return layout;
    }

    /**
     * The image source depends on both imageScale and the page position, and
     * ViewUtils.loadGlideImage loads it into the view.
     */
    private void loadImage(ImageView imageView, int position) {

        ViewUtils.loadGlideImage(imageView,
                onboarding.getImagesForLoyaltyOnboarding(imageScale, position));

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the layout view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }
}
