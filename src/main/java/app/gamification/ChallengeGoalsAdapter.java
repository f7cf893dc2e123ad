package app.gamification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;

import java.util.HashMap;

import app.util.ImageLoader;

/**
 * The goals of a challenge as a grid of icons: one cell per goal, each showing the icon its
 * state names (an enabled or a reached icon), loaded from the challenge's base URL.
 */
public class ChallengeGoalsAdapter extends RecyclerView.Adapter<ChallengeGoalsAdapter.GoalViewHolder> {

    public final Context context;
    public int size;
    public String baseURL;
    public HashMap<Integer, String> iconStates;

    public ChallengeGoalsAdapter(Context context) {
        this(context, 0, "", new HashMap<>());
    }

    public ChallengeGoalsAdapter(Context context, int size, String baseURL, HashMap<Integer, String> iconStates) {
        this.context = context;
        this.size = size;
        this.baseURL = baseURL;
        this.iconStates = iconStates;
    }

    /** Takes the icons for the goals and redraws them. */
    public void setGoalValues(HashMap<Integer, String> iconStates) {
        this.iconStates = iconStates;
        notifyDataSetChanged();
    }

    @Override
    public GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.challange_goals_list_item, parent, false);
        return new GoalViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(GoalViewHolder holder, int position) {
        String icon = iconStates != null ? iconStates.get(position) : null;
        if (icon == null) {
            holder.icon.setImageDrawable(null);
            return;
        }
        String url = icon.startsWith("http") || baseURL == null ? icon : baseURL + icon;
        ImageLoader.loadImageSimple(context, url, holder.icon);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public static class GoalViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public GoalViewHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
