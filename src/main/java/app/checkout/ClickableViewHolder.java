/*
 * A RecyclerView holder that makes its whole row clickable and reports a stored index to an
 * OnItemClickListener. It can wrap any of three binding types. The owner must call setPosition on
 * each bind, because a click reports that stored value and not the adapter's current position.
 */
package app.checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BannerBinding;
import app.databinding.CheckableBinding;
import app.databinding.TextRowBinding;

public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public OnItemClickListener clickListener;
    public CheckableBinding binding;
    /**
     * Holds the value passed to the last setPosition call, or 0 if it was never called.
     */
    public int position;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public ClickableViewHolder(CheckableBinding itemView, OnItemClickListener clickListener) {
        super(itemView.getRoot());
        binding = itemView;
        binding.getRoot().setOnClickListener(this);
        this.clickListener = clickListener;
    }

    /**
     * Pushes the new selected flag and applies it at once rather than on the next frame.
     */
    public void updateSelectedState(boolean isSelected) {
        binding.setSelected(isSelected);
        binding.executePendingBindings();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ClickableViewHolder(BannerBinding itemView, OnItemClickListener clickListener) {
        super(itemView.getRoot());
        itemView.getRoot().setOnClickListener(this);
        this.clickListener = clickListener;
    }

    public ClickableViewHolder(TextRowBinding itemView, OnItemClickListener clickListener) {
        super(itemView.getRoot());
        itemView.getRoot().setOnClickListener(this);
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Reports the stored position, not getAdapterPosition, so a row bound for index 3 reports
        // 3 until setPosition changes it.
        clickListener.onClick(position);
    }
}
