package app.databinding;

import android.view.View;

import h1.g_2;

/**
 * Binding for a layout that exposes no views or values of its own.
 */
public abstract class EmptyBinding extends g_2 {

    public EmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
