/*
 * Entry points into the identify package graph: the two runnables and the tutorial dialog.
 */
package com.norvavo.android.identify;

import com.norvavo.android.dialog.tutorial.TutorialDialog;

@PackageScope
public interface PackageComponent {

    FrequentQueryRunnable getFrequentQueryRunnable();

    FrequentResultRunnable getFrequentResultRunnable();

    TutorialDialog getTutorialDialog();
}
