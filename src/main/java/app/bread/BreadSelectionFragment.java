/*
 * Shows the bread options as a swipeable pager and lets the user switch toasted or panini pressed
 * on or off before confirming. createView inflates the layout and sets a negative page margin so
 * neighbouring pages show at the edges. onViewCreated then reads the presenter's state into the
 * binding, wires the three buttons, installs the adapter and jumps to the page whose option
 * matches the presenter's option. selectPosition runs for that first page and for every page
 * swiped to afterwards. Each time, it copies the shown option into the presenter and refreshes the
 * attribute flags and calories. The toggles only record a pending attribute, and the confirm
 * button commits it.
 */
package app.bread;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;

import java.util.List;

import app.databinding.ModifierOptionBinding;
import app.databinding.ProductOptionsBinding;
import app.mvp.BaseFormDelegate;

public class BreadSelectionFragment extends BaseFormDelegate<ModifierOptionPresenter> implements ModifierOptionPresenter.PresenterHost {

    /**
     * Assigned in createView, so onViewCreated and every click handler depend on createView having
     * run first.
     */
    public ProductOptionsBinding binding;
    /**
     * Created in onViewCreated. selectPosition reads options from it, so it must be set before the
     * first selectPosition call.
     */
    public BreadPagerAdapter adapter;

    public BreadSelectionFragment(Activity context) {
        super(context);
    }

    @Override
    public void onViewCreated() {

        super.onViewCreated();

        // favorite and expanded say whether the option offers toasted or panini pressed at all,
        // while available and inStock say which one is currently chosen. hasToasted and
        // hasPaniniPressed read the presenter's selected option without a null check, so
        // bindOption must already have found a match.
        this.binding.setFavorite(getPresenter().hasToasted());
        this.binding.setExpanded(getPresenter().hasPaniniPressed());

        binding.setAvailable(getPresenter().isToasted());
        binding.setInStock(getPresenter().isPaniniPressed());


        this.binding.plusView.setOnClickListener(view -> onToastedClicked(view));
        this.binding.quantityView.setOnClickListener(view -> onPaniniClicked(view));
        this.binding.addButton.setOnClickListener(view -> onConfirmClicked(view));

        ModifierOptions option = getPresenter().getOption();

        List<ModifierOptions> options = getPresenter().getOptions();
        this.binding.setQuantity((options == null) ? 0 : options.size());
        getPresenter().getTitle();
        // The start page stays 0 when the list is null or nothing matches. Matching uses the
        // exact, case-sensitive translated name: for example, options White, Wheat and Rye with
        // option Wheat give position 1. option must be non-null whenever options is.
        int position = 0;
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).getTranslatedName().equals(option.getTranslatedName())) {
                    position = i;
                    break;
                }
            }
        }

        this.adapter = new BreadPagerAdapter(options);
        this.binding.pager.setAdapter(this.adapter);
        // Passing false skips the scroll animation, so the pager opens directly on the matched
        // option.
        this.binding.pager.setCurrentItem(position, false);

        // bind the initial page; the page listener is only added below
        selectPosition(position);

        // Once attached, each newly selected page goes through selectPosition, which keeps the
        // presenter's selected option equal to the visible page.
        this.binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View createView() {
        this.binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.bread,  null, false);

        // The page margin is negative so pages overlap. It is 50dp when the presenter's selected
        // flag is set and 150dp otherwise, converted with the screen density: for example, 150dp
        // at density 2.0 gives 300px and a margin of -300.
        float sizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getPresenter().isSelected() ? 50f : 150f, getActivity().getResources().getDisplayMetrics());
        this.binding.pager.setPageMargin(-(int) sizeInPixels);

        // Keeps two pages on each side alive, so the overlapped neighbours are already inflated
        // when they come into view.
        this.binding.pager.setOffscreenPageLimit(2);

        this.binding.header.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.binding.plusView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.binding.quantityView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.binding.addButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        return this.binding.getRoot();
    }

    /**
     * Nothing is written to the option before this point; the toggles only change the pending
     * attribute.
     */
    private void onConfirmClicked(View view) {
        getPresenter().commitAttribute();
    }

    /**
     * Flips toasted and always clears panini pressed, so at most one of the two is on. The new
     * toasted state goes to the presenter: off to on records TOASTED, and on to off records
     * NOT_TOASTED.
     */
    private void onToastedClicked(View view) {
        binding.setAvailable(!binding.isAvailable());
        binding.setInStock(false);
        getPresenter().updatePendingAttribute(binding.isAvailable(), OptionAttribute.Name.TOASTED);
    }

    /**
     * Mirrors onToastedClicked: it flips panini pressed, clears toasted, and records
     * PANINI_PRESSED or PANINI_INACTIVE.
     */
    private void onPaniniClicked(View view) {
        binding.setInStock(!binding.inStock);
        binding.setAvailable(false);
        getPresenter().updatePendingAttribute(binding.inStock, OptionAttribute.Name.PANINI_PRESSED);
    }

    /**
     * Called for the initial page and from the page listener. position must be within the
     * adapter's list.
     */
    public final void selectPosition(int position) {
        ModifierOptions option = adapter.getOption(position);

        getPresenter().setSelectedOption(option);
        binding.setModifierOptions(option);

        binding.header.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.footer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.plusView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.quantityView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.addButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        binding.setFavorite(getPresenter().hasToasted());
        binding.setExpanded(getPresenter().hasPaniniPressed());

        // Calories come already rounded by the presenter. A value of 0.0 hides both price and
        // label by setting them to null. Otherwise the label is the Double's toString, so 230.0
        // becomes "230.0".
        Double calories = getPresenter().getCalories(option);
        String caloriesValue = calories.toString();

        binding.setPrice((calories == 0.0 ? null : calories));
        binding.setLabel((("0.0".equals(caloriesValue) || "0".equals(caloriesValue)) ? null : caloriesValue));
    }

    /**
     * Each page's key object is its ModifierOptionBinding. isViewFromObject and destroyItem both
     * unwrap it to the root view, so instantiateItem must return the binding and not the view.
     */
    public class BreadPagerAdapter extends PagerAdapter {

        public List<ModifierOptions> options;

        public BreadPagerAdapter(List<ModifierOptions> options) {
            this.options = options;
        }

        @Override
        public ModifierOptionBinding instantiateItem(ViewGroup container, int position) {

            // Inflated with the container for layout parameters but not attached. The root is
            // added by hand below, as PagerAdapter expects from instantiateItem.
            ModifierOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.list_item_bread,  container, false);

            binding.setTitle(getPresenter().getTitle());
            binding.setModifierOptions(options.get(position));
            // Both image fields come from the same lookup and differ only in the highlighted flag:
            // false for description and true for subtitle.
            binding.setDescription(getPresenter().getImageUrl(options.get(position), false));
            binding.setSubtitle(getPresenter().getImageUrl(options.get(position), true));


            // Applies the bound values now, so the page is filled in before it is added to the
            // pager.
            binding.executePendingBindings();

            container.addView(binding.getRoot());

            return binding;
        }

        public ModifierOptions getOption(int position) {
            return options.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((ModifierOptionBinding)object).getRoot());
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ModifierOptionBinding)object).getRoot();
        }
    }
}
