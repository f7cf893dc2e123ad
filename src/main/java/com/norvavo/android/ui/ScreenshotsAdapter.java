package com.norvavo.android.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.ui.operations.AddAttachmentOperations;
import com.norvavo.android.ui.operations.EditAttachmentOperations;
import com.norvavo.android.ui.widget.ScreenshotElementView;

import java.util.List;

/**
 * Manages the display of a collection of screenshot images and their editing
 * controls based on a List<ImageAttachmentModel>
 */
@SuppressLint("ViewHolder")
public class ScreenshotsAdapter implements View.OnClickListener {

    // Operations for adding images to the report
    AddAttachmentOperations operations;

    // Layout inflater for creating views
    LayoutInflater inflater;

    // List of AttachmentModels for each image to be added to the grid.
    List<ImageAttachmentModel> items;

    // show add button
    boolean showAddButton;

    private EditAttachmentOperations editAttachmentOperations;

    public ScreenshotsAdapter(EditAttachmentOperations editAttachmentOperations, AddAttachmentOperations addAttachmentOperations, List<ImageAttachmentModel> items, boolean showAddButton) {
        this.editAttachmentOperations = editAttachmentOperations;
        this.operations = addAttachmentOperations;
        // The list is shared, not copied, so changes by the caller show on the next getView or
        // getCount.
        this.items = items; //use reference
        this.showAddButton = showAddButton;
        inflater = DaggerInjector.get().getLayoutInflater();
    }

    /**
     * Inflates the add button and an ScreenshotElementView for each image to be
     * added to the report.
     */
    public View getView(int position, ViewGroup container) {
        // Builds a fresh view for every position; nothing is recycled.
        View view = null;

        // With the add button shown, position 0 is the button and images shift by one.
        if (showAddButton() && position == 0) {
            // Inflate a button
            view = inflater.inflate(R.layout.applause_problem_add_screenshot, container, false);
            view.setOnClickListener(this);

        } else {
            // Maps back to the list; with the button, position 3 shows items.get(2).
            int index = (showAddButton() ? position - 1 : position);

            // Otherwise inflate a screenshot element
            ScreenshotElementView el = (ScreenshotElementView) inflater.inflate(R.layout.applause_screenshot_element,
                    container, false);
            el.setAttachment(items.get(index));
            el.setReportOperations(editAttachmentOperations);
            view = el;
        }
        return view;
    }

    public int getCount() {
        // One extra slot for the add button; an empty list with the button gives a count of 1.
        return items.size() + (showAddButton() ? 1 : 0);
    }

    /**
     * Handles the "add screen shot" button press
     */
    @Override
    public void onClick(View v) {
        operations.onAddButtonClicked();
    }

    public boolean showAddButton() {
        return showAddButton;
    }
}
