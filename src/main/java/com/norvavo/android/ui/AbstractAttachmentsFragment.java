/*
 * Shows a report's attachments in a horizontal list, and the current test cycle name when that
 * cycle is valid. Subclasses choose the model: one uses the bug report, the other the feedback. On
 * every resume, and whenever an image operation finishes, the list adapter is rebuilt from the
 * model through the injector's handler. Registering with the injected ImageOperationManager is
 * what brings those finish callbacks.
 */
package com.norvavo.android.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavo.android.R;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.model.AbstractAttachmentModel;
import com.norvavo.android.session.TestCycle;
import com.norvavo.android.ui.operations.AddAttachmentOperationsImpl;
import com.norvavo.android.ui.operations.EditAttachmentOperations;
import com.norvavo.android.ui.widget.HorizontalList;
import com.norvavo.android.util.ImageOperationManager;

public abstract class AbstractAttachmentsFragment extends Fragment implements ImageOperationManager.Callback {
    public HorizontalList horizontalListView;
    public TextView testCycleTextView;

    public ImageOperationManager imageOperationManager;

    /**
     * Returns a new adapter on each call, built from the model's current attachment list and its
     * below-limit flag, so later calls pick up changes made to the model.
     */
    public ScreenshotsAdapter getScreenshotsAdapter() {
        return new ScreenshotsAdapter(
                new EditAttachmentOperations(getActivity()),
                new AddAttachmentOperationsImpl(getActivity()),
                getModel().getAttachments(),
                getModel().isBelowLimit());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerInjector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applause_report_preview_fragment, container, false);

        horizontalListView = (HorizontalList) view.findViewById(R.id.applause_report_attachments_list);
        testCycleTextView = (TextView) view.findViewById(R.id.applause_report_test_cycle_name);

        // The label keeps its layout-defined visibility unless the current cycle is valid; only
        // then is it made visible with the cycle name.
        TestCycle testCycle = DaggerInjector.get().getDbInterface().getCurrentTestCycle();

        if (testCycle.isValid()) {
            testCycleTextView.setVisibility(View.VISIBLE);
            testCycleTextView.setText(getString(R.string.applause_report_attachments_test_cycle_label, testCycle.getName()));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is refreshed before registering, so attachments that changed while the fragment
        // was paused appear even if no further callback arrives.
        onImageOperationFinished();
        imageOperationManager.register(this);
    }

    public abstract AbstractAttachmentModel getModel();

    @Override
    public void onImageOperationFinished() {
        // The adapter is set from the handler's looper rather than from the thread that reported
        // the finished operation.
        DaggerInjector.get().getHandler().post(new Runnable() {
            @Override
            public void run() {
                horizontalListView.setAdapter(getScreenshotsAdapter());
            }
        });
    }

    public static class ProblemAttachmentsFragment extends AbstractAttachmentsFragment {
        @Override
        public AbstractAttachmentModel getModel() {
            return DaggerInjector.get().getBug();
        }
    }

    public static class FeedbackAttachmentsFragment extends AbstractAttachmentsFragment {
        @Override
        public AbstractAttachmentModel getModel() {
            return DaggerInjector.get().getFeedback();
        }
    }
}
