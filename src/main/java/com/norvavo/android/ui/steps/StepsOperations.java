package com.norvavo.android.ui.steps;

/**
 * What the step watchers ask of the list of steps that holds them.
 */
public interface StepsOperations {
    /**
     * Tells the list whether one of its steps has focus.
     */
    void propagateFocus(boolean hasFocus);

    /**
     * Adds a blank step at the end.
     */
    void addNew();

    /**
     * Inserts a blank step after the given position.
     */
    void addAfter(int position);

    /**
     * Removes the step at the position if it is empty.
     */
    void removeEmpty(int position);

    /**
     * Brings the add buttons and the stored steps in line with the text.
     */
    void updateAddButtons();
}
