/*
 * Inflates the store search layout once under the app theme, then checks its binding's view
 * fields, ids, the included toolbar's binding and one bound value.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.gallavex.mobile.emea.tuki.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store search screen inflates through DataBindingUtil and the app's mapper into its binding,
 * with every bound view found, the included toolbar bound by its own class, and the search text
 * pushed to the input on the next pending-bindings pass.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchLayoutTest {

    @Test
    public void storeSearchBindsItsViewsAndItsToolbar() {
        // Wrapping the application in the app theme lets views that resolve theme attributes find
        // them while inflating outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // With no parent and no attaching, the inflated root stays detached, so getRoot is the
        // layout's own outermost view.
        LocationSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.storesearch, null, false);

        View[] views = {binding.rootLayout, binding.titleView, binding.queryInput, binding.filterLayout,
                binding.resultCountText, binding.hintText, binding.emptyText, binding.chipsLayout,
                binding.toolbarLayout, binding.clearButton, binding.resultList, binding.searchLayout,
                binding.searchIcon, binding.suggestionList};
        for (View view : views) {
            assertNotNull(view);
        }
        assertSame(binding.rootLayout, binding.getRoot());
        assertEquals(R.id.search_clear, binding.clearButton.getId());
        assertEquals(R.id.recent_suggestion_recyler, binding.suggestionList.getId());

        assertTrue(binding.includedLayout instanceof ToolbarLayoutBindingImpl);
        ToolbarBinding2 toolbar = binding.includedLayout;
        View[] toolbarViews = {toolbar.toolbar, toolbar.title, toolbar.container, toolbar.icon, toolbar.logo};
        for (View view : toolbarViews) {
            assertNotNull(view);
        }
        assertSame(toolbar.toolbar, toolbar.getRoot());
        // The toolbar's root has the outer root as its direct parent, so the include sits at the
        // top level of the layout.
        assertSame(binding.rootLayout, toolbar.getRoot().getParent());
        assertEquals(R.id.toolbar_back, toolbar.icon.getId());

        // getBinding on each root must return the binding that owns that view, the outer one and
        // the toolbar's own.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(toolbar, DataBindingUtil.getBinding(toolbar.getRoot()));

        // Setting the text only marks the binding as pending; executePendingBindings runs the pass
        // at once, so the assertion reads the applied value.
        binding.setQueryText("Main Street");
        binding.executePendingBindings();
        // The bound text goes to the input's hint, not its typed text: "Main Street" set, "Main
        // Street" read back as the hint.
        assertEquals("Main Street", binding.queryInput.getHint().toString());
    }
}
