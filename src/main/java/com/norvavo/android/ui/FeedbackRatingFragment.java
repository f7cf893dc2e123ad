/*
 * Lets the user pick a rating for the shared feedback model. When the view is created, the bar
 * shows the stored rating, or a default from resources if the stored value is not above zero.
 * Every change reported by the bar is written straight back to the model.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.navigation.IntegerResource;
import com.norvavo.android.ui.widget.ApplauseRatingBar;

public class FeedbackRatingFragment extends Fragment implements ApplauseRatingBar.OnRatingChangeListener {
    FeedbackModel feedback;

    IntegerResource integerResource = new IntegerResource();

    ApplauseRatingBar ratingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is fetched from the injector each time the fragment is created, not injected
        // into the field.
        feedback = DaggerInjector.get().getFeedback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_feedback_rating_fragment, container, false);

        ratingBar = (ApplauseRatingBar) view.findViewById(R.id.applause_rating_bar);
        ratingBar.setOnRatingBarChangeListener(this);

        // Ratings of 0 or less count as unset: a stored 0 shows the resource default, while a
        // stored 3 is shown as it is.
        if (feedback.getRating() > 0) {
            ratingBar.setRating(feedback.getRating());
        } else {
            int defaultRating = integerResource.getInteger(R.integer.applause_default_rating);
            ratingBar.setRating(defaultRating);
        }

        return view;
    }

    @Override
    public void onRatingChanged(int rating) {
        feedback.setRating(rating);
    }
}
