/*
 * RecyclerView for customizer options with a vertical linear layout and swipe gestures on option
 * rows. When given a CustomizerAdapter, it attaches one ItemTouchHelper whose callback decides per
 * row which swipe directions are allowed. A right swipe asks the SwipeListener to add the option.
 * A left swipe either leaves the row open with its aux panel showing or, when released past the
 * row's swipe offset, removes the option. The callback keeps its own gesture state (swipe phase,
 * last offset, whether the row was already open, whether the accessibility text was read) across
 * onSelectedChanged, the draw calls, onSwiped and clearView. The listener owns which position is
 * currently open.
 */
package com.gallavex.mobile.subwayapp03.ui.customizer.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

import java.util.Arrays;

public class CustomizerRecyclerView extends RecyclerView {

    /**
     * Receives add, remove, open and reset requests; most callback paths use it without a null
     * check, so it should be set before a swipe begins.
     */
    public SwipeListener swipeListener;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Adapter positions allowed to swipe right only; checked after nonSwipeablePositions, so a
     * position in both lists cannot swipe.
     */
    public Integer[] swipeablePositions;
    /**
     * Adapter positions with swiping disabled entirely; this list takes precedence over every
     * other rule in getMovementFlags.
     */
    public Integer[] nonSwipeablePositions;

    /**
     * Phase of the current swipe: SOFT_SWIPE means the row was dragged left while held,
     * HARD_SWIPE_DISABLED means a left swipe completed and the row stays open, and FULL_SWIPE
     * means a release past the offset removed the option.
     */
    public enum SwipeState
    {
        NO_SWIPE,
        SWIPE_STARTED,
        SOFT_SWIPE,
        HARD_SWIPE_DISABLED,
        FULL_SWIPE
    }

    public interface SwipeListener
    {
        boolean addOption(final ModifierOptions option);
        boolean removeOption(final ModifierOptions option);
        int getSwipedPosition();
        void resetItem(final int position);
        void openItem(final int position);
        void clearSwipe();
    }

    /**
     * Delegates with a default style of 0, which also installs the linear layout manager.
     */
    public CustomizerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setSwipeablePositions(final Integer... positions)
    {
        this.swipeablePositions = positions;
    }

    public void setNonSwipeablePositions(final Integer... positions)
    {
        this.nonSwipeablePositions = positions;
    }

    public CustomizerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutManager(context);
    }

    /**
     * Gives the list a vertical LinearLayoutManager; final because it is called from the
     * constructor.
     */
    public final void initLayoutManager(Context ctx)
    {
        setLayoutManager(new LinearLayoutManager(ctx));
    }

    @Override
    public void setAdapter(@Nullable final Adapter adapter) {
        super.setAdapter(adapter);

        // Swipe handling is attached only for a CustomizerAdapter and only once, so setting
        // another adapter later reuses the first helper and its callback, which holds a reference
        // to the first adapter.
        if (adapter instanceof CustomizerAdapter && itemTouchHelper == null) {
            attachSwipeCallback((CustomizerAdapter) adapter);
        }
    }

    public void setSwipeListener(final SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public final void attachSwipeCallback(final CustomizerAdapter adapter) {
        // Drag directions are LEFT|RIGHT as well, but onMove returns false and long-press drag is
        // off, so rows are never reordered.
        ItemTouchHelper.SimpleCallback callback =
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                                               ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                // True when the row being swiped is the one the listener already reports as open,
                // so its offset must start from the open position.
                private boolean isSwipingItem;
                private SwipeState swipeState = SwipeState.NO_SWIPE;
                // Offset of the last active frame, read after release to decide whether a left
                // swipe snaps open.
                private float lastSwipeX;
                // Ensures the row's accessibility text is announced once per gesture; reset in
                // onSelectedChanged.
                private boolean announced = false;

                @Override
                public boolean onMove(
                    final RecyclerView recyclerView,
                    final RecyclerView.ViewHolder viewHolder,
                    final RecyclerView.ViewHolder target)
                {
                    return false;
                }

                @Override
                public int getMovementFlags(
                    final RecyclerView recyclerView,
                    final RecyclerView.ViewHolder viewHolder)
                {
                    // Rules are checked in order and the first match wins: non-option holders and
                    // unlisted options get the default both-direction flags, blocked positions get
                    // 0, listed positions get right only, bowl ids get 0, and wraps and bread get
                    // right only.
                    if (!(viewHolder instanceof CustomizerAdapter.ModifierViewHolder)) {
                        return super.getMovementFlags(recyclerView, viewHolder);
                    }

                    if (nonSwipeablePositions != null &&
                        Arrays.asList(nonSwipeablePositions)
                              .contains(viewHolder.getAdapterPosition()))
                    {
                        return 0;
                    }

                    if(swipeablePositions != null &&
                    Arrays.asList(swipeablePositions)
                            .contains(viewHolder.getAdapterPosition())) {
                        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
                    }

                    final var option = adapter.getOptionAt(viewHolder);
                    // Exact id matches, so a bowl option can neither be added nor removed by
                    // swiping.
                    if (option.optionId.contentEquals("Bowl")
                            || option.optionId.contentEquals("Protein Bowl")) {
                        return 0;
                    }
                    if(option.isWrapByName(getContext())){
                        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
                    }
                    if(option.isBread()){
                        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
                    }

                    return super.getMovementFlags(recyclerView, viewHolder);
                }

                @Override
                public void onSelectedChanged(
                    @NonNull final RecyclerView.ViewHolder viewHolder,
                    int actionState)
                {
                    if (!(viewHolder instanceof CustomizerAdapter.ModifierViewHolder)) {
                        return;
                    }

                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        announced = false;
                        // Read before resetSwipedItem, because resetting clears the listener's
                        // open position.
                        isSwipingItem = swipeListener.getSwipedPosition() ==
                                        viewHolder.getAdapterPosition();
                        // reset any previously swiped item
                        resetSwipedItem();
                        // initialize swipe state
                        swipeState = SwipeState.SWIPE_STARTED;
                        // create stacked view over row
                        View rowView =
                            ((CustomizerAdapter.ModifierViewHolder) viewHolder).getContainer();
                        getDefaultUIUtil().onSelected(rowView);
                    }
                }

                // Turns the raw offset into the drawn one. While held, any leftward movement marks
                // SOFT_SWIPE, and an already open row is shifted left by the aux width, so a 50 px
                // drag right on a row with a 200 px aux panel draws at -150. After release, a soft
                // swipe snaps to minus the aux width when the last offset was above the row's
                // swipe offset or the option is egg, protein or bread. For example, with an offset
                // of -300 and a last offset of -150, the row snaps to -200.
                private float adjustSwipeOffset(
                    float dX,
                    boolean isCurrentlyActive,
                    final RecyclerView.ViewHolder viewHolder)
                {
                    var option =
                        adapter.getOptionAt(viewHolder);
                    var itemViewHolder =
                        (CustomizerAdapter.ModifierViewHolder) viewHolder;
                    View auxLayout = itemViewHolder.getAuxLayout();
                    var swipeOffset = itemViewHolder.getSwipeOffset();

                    if (isCurrentlyActive) {
                        if (dX < 0) {
                            swipeState = SwipeState.SOFT_SWIPE;
                        }

                        if (isSwipingItem) {
                            dX -= auxLayout.getMeasuredWidth();
                        }
                        // Recorded on every active frame so the release branch sees the final held
                        // position.
                        lastSwipeX = dX;
                    } else if (swipeState == SwipeState.SOFT_SWIPE &&
                               (lastSwipeX > swipeOffset || option.isEgg() ||
                                option.isProtein() || option.isBread()))
                    {
                        // if user left swipe before release place the remaining
                        // width of right card
                        dX = auxLayout.getMeasuredWidth() * -1f;
                    }

                    return dX;
                }

                // Chooses which layer shows behind the moving row: the row layout for a right
                // swipe, the aux layout for a left swipe, and neither when the offset is zero.
                private void updateSwipeViews(
                    final RecyclerView.ViewHolder viewHolder,
                    float dX)
                {
                    if (viewHolder == null) {
                        return;
                    }

                    if (viewHolder instanceof CustomizerAdapter.ModifierViewHolder) {
                        var modifierViewHolder =
                            (CustomizerAdapter.ModifierViewHolder) viewHolder;
                        View auxLayout = modifierViewHolder.getAuxLayout();
                        View rowLayout = modifierViewHolder.getRowLayout();

                        if (dX > 0) {
                            if (!announced) {
                                announceForAccessibility(
                                    modifierViewHolder.getAccessibilityText());
                                announced = true;
                            }
                            rowLayout.setVisibility(View.VISIBLE);
                            auxLayout.setVisibility(View.GONE);
                        } else if (dX < 0) {
                            auxLayout.setVisibility(View.VISIBLE);
                            rowLayout.setVisibility(View.GONE);
                        } else {
                            rowLayout.setVisibility(View.GONE);
                            auxLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // Only runs after release, from onChildDraw. Egg, protein and bread options never
                // qualify; for them adjustSwipeOffset has already snapped the offset to the aux
                // width.
                private boolean handleFullSwipe(
                    float dX,
                    final RecyclerView.ViewHolder viewHolder)
                {
                    var option = adapter.getOptionAt(viewHolder);
                    if (!option.isEgg() && !option.isProtein() && !option.isBread() && dX < ((CustomizerAdapter.ModifierViewHolder) viewHolder)
                                                        .getSwipeOffset()) {
                        // swipe left started to remove
                        swipeState = SwipeState.FULL_SWIPE;
                        // delete item
                        swipeListener.removeOption(option);
                        // reset item
                        resetSwipedItem();
                        // Detaching and reattaching the helper drops its state for the swiped row,
                        // so the removed row is not animated back into place.
                        itemTouchHelper.attachToRecyclerView(null);
                        itemTouchHelper.attachToRecyclerView(
                            CustomizerRecyclerView.this);

                        // Tells onChildDraw to skip drawing this frame because the row is being
                        // removed.
                        return true;
                    }

                    return false;
                }

                @Override
                public void clearView(RecyclerView recyclerView,
                                      RecyclerView.ViewHolder viewHolder)
                {
                    if (viewHolder == null) {
                        return;
                    }

                    if (viewHolder instanceof CustomizerAdapter.ModifierViewHolder) {
                        final var modifierViewHolder =
                            (CustomizerAdapter.ModifierViewHolder) viewHolder;
                        final var rowLayout = modifierViewHolder.getRowLayout();
                        final var rowView = modifierViewHolder.getContainer();

                        // Collapses the row layout's right edge back to 0 when the gesture ends.
                        rowLayout.setRight(0);

                        // A held left drag or a completed left swipe leaves the row open, so the
                        // listener records it as the open position.
                        if (swipeState == SwipeState.SOFT_SWIPE || swipeState ==
                                                                   SwipeState.HARD_SWIPE_DISABLED)
                        {
                            swipeListener.openItem(
                                viewHolder.getAdapterPosition());
                        }

                        // The container's translation is left alone for an open or removed row, so
                        // only right swipes and unfinished gestures snap back.
                        if (swipeState != SwipeState.HARD_SWIPE_DISABLED &&
                            swipeState != SwipeState.FULL_SWIPE)
                        {
                            getDefaultUIUtil().clearView(rowView);
                        }
                    }
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                    if (!(viewHolder instanceof CustomizerAdapter.ModifierViewHolder)) {
                        return;
                    }


                    final var option = adapter.getOptionAt(viewHolder);

                    boolean handled = false;

                    switch (direction) {
                        case ItemTouchHelper.RIGHT:
                            // handled stays false when there is no listener, so the row is rebound
                            // below instead of staying swiped away.
                            if (swipeListener != null) {
                                handled = swipeListener.addOption(option);
                                itemTouchHelper.attachToRecyclerView(null);
                                itemTouchHelper.attachToRecyclerView(CustomizerRecyclerView.this);
                            }
                            break;
                        case ItemTouchHelper.LEFT:
                            // A completed left swipe does not remove anything; the row stays open
                            // and clearView reports it to the listener.
                            swipeState = SwipeState.HARD_SWIPE_DISABLED;
                            itemTouchHelper.attachToRecyclerView(null);
                            itemTouchHelper.attachToRecyclerView(CustomizerRecyclerView.this);
                            handled = true;
                            break;
                    }

                    // Rebinding the row puts it back in place when the add was refused or no
                    // listener was set.
                    if (!handled) {
                        adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                }

                @Override
                public void onChildDraw(
                    Canvas c, RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder,
                    float dX, float dY, int actionState,
                    boolean isCurrentlyActive)
                {
                    if (viewHolder == null) {
                        return;
                    }

                    if (viewHolder instanceof CustomizerAdapter.ModifierViewHolder) {
                        final var modifierViewHolder =
                            (CustomizerAdapter.ModifierViewHolder) viewHolder;
                        final var rowView = modifierViewHolder.getContainer();
                        final var rowLayout = modifierViewHolder.getRowLayout();

                        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                            // Only swipe frames are adjusted; other action states draw the
                            // container with the raw offset.
                            dX = adjustSwipeOffset(dX, isCurrentlyActive, viewHolder);

                            if (dX > 0) {
                                // Caps a right swipe at the row layout's width so the row never
                                // slides past its background.
                                dX = Math.min(dX, rowLayout.getWidth());
                            }

                            // validate full swipe for left swipe
                            if (!isCurrentlyActive && handleFullSwipe(dX, viewHolder)) {
                                return;
                            }

                            updateSwipeViews(viewHolder, dX);
                        }

                        getDefaultUIUtil().onDraw(c, recyclerView, rowView, dX, dY,
                            actionState, isCurrentlyActive);
                    }
                }

                @Override
                public boolean isLongPressDragEnabled() {
                    return false;
                }

                @Override
                public void onChildDrawOver(
                    @NonNull final Canvas c,
                    @NonNull final RecyclerView recyclerView,
                    @Nullable final RecyclerView.ViewHolder viewHolder,
                    float dX,
                    float dY,
                    final int actionState,
                    final boolean isCurrentlyActive)
                {
                    if (viewHolder == null) {
                        return;
                    }

                    if (viewHolder instanceof CustomizerAdapter.ModifierViewHolder) {
                        View rowView =
                            ((CustomizerAdapter.ModifierViewHolder) viewHolder).getContainer();
                        // Recomputed from the raw dX, so it yields the same offset as onChildDraw
                        // for this frame; this method does not check the action state first.
                        dX = adjustSwipeOffset(dX, isCurrentlyActive, viewHolder);
                        updateSwipeViews(viewHolder, dX);

                        getDefaultUIUtil().onDrawOver(c, recyclerView, rowView, dX, dY, actionState,
                            isCurrentlyActive);
                    }
                }
            };

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(this);
    }

    /**
     * Closes the row the listener reports as open. A visible holder has its container translation
     * zeroed and the listener's open position cleared, while a holder that is off screen or not
     * laid out is left to the listener's resetItem.
     */
    public void resetSwipedItem() {

        final int position = swipeListener.getSwipedPosition();
        // only act when an item is currently swiped
        if (position != NO_POSITION) {
            RecyclerView.ViewHolder viewHolder =
                findViewHolderForAdapterPosition(position);
            if (viewHolder != null &&
                viewHolder instanceof CustomizerAdapter.ModifierViewHolder)
            {
                CustomizerAdapter.ModifierViewHolder holder =
                    (CustomizerAdapter.ModifierViewHolder) viewHolder;
                holder.getContainer().setTranslationX(0f);

                swipeListener.clearSwipe();
            } else {
                swipeListener.resetItem(position);
            }
        }
    }
}
