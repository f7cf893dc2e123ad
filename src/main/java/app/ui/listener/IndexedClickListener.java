/*
 * A click listener bound to a fixed index. It forwards each click, with that index and the clicked
 * view, to a shared handler, so one handler can serve many views.
 */
package app.ui.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final IndexedClickHandler handler;
    public final int index;

    public IndexedClickListener(IndexedClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        handler.handleClick(index, v);
    }

    public interface IndexedClickHandler {
        void handleClick(int index, View v);
    }
}
