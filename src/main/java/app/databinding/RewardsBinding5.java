/*
 * Holds typed references to a reward card layout, built from an inflated view by bind. bind looks
 * up three children by id and uses the passed view itself as both rootCard and rewardsCard. If any
 * child is missing, it throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.gallavex.mobile.emea.tuki.R;

public final class RewardsBinding5 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout layoutReward;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final CardView rewardsCard;
    @NonNull
    public final View rewardTv;
    @NonNull
    public final View viewRewards;

    public RewardsBinding5(@NonNull CardView root, @NonNull RelativeLayout layoutReward, @NonNull CardView rewardsCard, @NonNull View rewardTv, @NonNull View viewRewards) {
        this.rootCard = root;
        this.layoutReward = layoutReward;
        this.rewardsCard = rewardsCard;
        this.rewardTv = rewardTv;
        this.viewRewards = viewRewards;
    }

    @Override
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static RewardsBinding5 bind(@NonNull View view) {
        // id holds the id currently being looked up, so the exception names the first child not
        // found. For example, if layout_reward is found but rewardTv is not, the message ends with
        // the resource name of rewardTv.
        int id = R.id.layout_reward;

        RelativeLayout layoutReward = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_reward);
        if (layoutReward != null) {

            // The bound view must be a CardView, or this cast throws ClassCastException.
            CardView rewardsCard = (CardView) view;

            id = R.id.rewardTv;

            View rewardTv = ViewBindings.findChildViewById(view, R.id.rewardTv);
            if (rewardTv != null) {

                id = R.id.view_rewards;

                View viewRewards = ViewBindings.findChildViewById(view, R.id.view_rewards);
                if (viewRewards != null) {
                    return new RewardsBinding5((CardView) view, layoutReward, rewardsCard, rewardTv, viewRewards);
                }

            }

        }
        String format = "Missing required view with ID: ";

        Resources resources = view.getResources();

        String resourceName = resources.getResourceName(id);

        throw new NullPointerException(format.concat(resourceName));

    }

}
