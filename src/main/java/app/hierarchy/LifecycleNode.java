/*
 * Base for tree nodes that keep active and updating flags, hold a state object while active, and
 * pass events and input to a fixed render target. activate and deactivate run their hooks before
 * changing the flags. performUpdate picks the first-run hook or the later-run hook and sets
 * updating until endUpdate clears it.
 */
package app.hierarchy;

import app.mvp.RenderTarget;

public abstract class LifecycleNode {
    public ValueProvider parent;

    public Object mState = null;

    public boolean firstRun = true;

    public boolean updating = false;

    public boolean active = false;

    public final RenderTarget renderer;

    public LifecycleNode(final RenderTarget renderer) { this.renderer = renderer; }

    /**
     * onActivate runs before the flag is set, so inside it isActive() is still false and
     * getState() returns the previous state.
     */
    public void activate() {
        onActivate();
        mState = new Object();
        active = true;
    }

    public void deactivate() {
        // onDeactivate still sees the node as active, with its state present.
        onDeactivate();
        mState = null;
        active = false;
    }

    /**
     * Update this node; the first call runs {@link #onFirstUpdate()}, later ones {@link #onUpdate()}.
     */
    public void performUpdate() {
        // firstRun is cleared only after onFirstUpdate returns, so if that hook throws, the next
        // call runs the first-run hook again.
        if (firstRun) {
            onFirstUpdate();
            firstRun = false;
        } else onUpdate();
        onAfterUpdate();
        updating = true;
    }

    public void endUpdate() {
        onEndUpdate();
        updating = false;
    }

    public abstract void onActivate();

    public abstract void onDeactivate();

    public abstract void onResume();

    public abstract void onPause();

    public final Object getState() { return mState; }

    public final ValueProvider getParent() { return parent; }

    public final RenderTarget getRenderer() { return renderer; }

    public final boolean isActive() { return active; }

    public final boolean isUpdating() { return updating; }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    public void dispatchEvent(final Object event) {
        renderer.onEvent(event);
    }

    public void dispatchInput(final Object event) {
        renderer.onInput(event);
    }

    public boolean handleEvent(final Object event) {
        return renderer.handleEvent(event);
    }

    public void update() { performUpdate(); }

    public abstract void onFirstUpdate();

    public abstract void onAfterUpdate();

    public abstract void onEndUpdate();

    public abstract void onUpdate();

    public final void setParent(ValueProvider newParent) { parent = newParent; }
}
