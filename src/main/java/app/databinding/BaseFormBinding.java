package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view references for a form layout. All of them are final and are set once, in the
 * constructor.
 */
public abstract class BaseFormBinding extends ViewDataBinding {

    public final TextInputLayout inputLayout;
    public final CardView firstCard, secondCard;
    public final AppCompatEditText searchInput;
    public final ImageView firstIcon, secondIcon, thirdIcon;
    public final LinearLayout firstPanel, secondPanel, thirdPanel, fourthPanel,
        fifthPanel;
    public final RelativeLayout headerContainer;
    public final TextView firstLabel, secondLabel;
    public final Button actionButton;
    public final AppCompatTextView firstTitle, secondTitle;
    public final TextView thirdLabel;
    public final AppCompatTextView fourthTitle;
    public final TextView fifthLabel, fifthTitle;
    public final ImageView firstImage, secondImage;

    /**
     * Parameters are positional, and several share a type. Swapping two TextViews or two
     * LinearLayouts compiles but wires the wrong views, so subclasses must pass them in this exact
     * order.
     */
    public BaseFormBinding(Object obj, View view, int i, TextInputLayout textInputLayout,
        CardView firstCardView, CardView secondCardView, AppCompatEditText searchEditText,
        ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView,
        LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
        LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout,
        LinearLayout fifthLinearLayout, RelativeLayout relativeLayout, TextView firstTextView,
        TextView secondTextView, Button button, AppCompatTextView firstTitleTextView,
        AppCompatTextView secondTitleTextView, TextView thirdTextView,
        AppCompatTextView fourthTitleTextView, TextView fifthTextView, TextView fifthTitleTextView,
        ImageView firstImg, ImageView secondImg ) {
        // Passed on unchanged to ViewDataBinding before any field is assigned.
        super(obj, view, i);
        inputLayout = textInputLayout;
        firstCard = firstCardView;
        secondCard = secondCardView;
        searchInput = searchEditText;
        firstIcon = firstImageView;
        // firstIcon, secondIcon and thirdIcon come from the ImageView parameters in that order.
        // They are separate from firstImage and secondImage, which come from the last two
        // parameters.
        secondIcon = secondImageView;
        thirdIcon = thirdImageView;
        firstPanel = firstLinearLayout;
        secondPanel = secondLinearLayout;
        thirdPanel = thirdLinearLayout;
        fourthPanel = fourthLinearLayout;
        fifthPanel = fifthLinearLayout;
        headerContainer = relativeLayout;
        firstLabel = firstTextView;
        secondLabel = secondTextView;
        actionButton = button;
        firstTitle = firstTitleTextView;
        secondTitle = secondTitleTextView;
        thirdLabel = thirdTextView;
        fourthTitle = fourthTitleTextView;
        fifthLabel = fifthTextView;
        fifthTitle = fifthTitleTextView;
        firstImage = firstImg;
        secondImage = secondImg;
    }
}
