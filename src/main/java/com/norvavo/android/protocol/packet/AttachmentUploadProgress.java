/*
 * Accumulates upload progress over one or more file uploads and sends the running byte count,
 * measured against a fixed total, to the upload notification.
 */
package com.norvavo.android.protocol.packet;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.network.FileUploadRequest;
import com.norvavo.android.notification.Notifier;

public class AttachmentUploadProgress implements FileUploadRequest.FileUploadProgressCallback {

    Notifier notifier;

    int totalFileSize;
    int bytesSent;

    public AttachmentUploadProgress(int totalFileSize) {
        this.totalFileSize = totalFileSize;
        notifier = DaggerInjector.get().getNotifier();
    }

    @Override
    public void uploadProgress(int progress) {
        // Each value is added as an increment, so one instance shared across several files reports
        // cumulative progress: with a total of 4000, calls of 1000 and then 500 show 1500 of 4000.
        bytesSent += progress;
        notifier.updateUploadNotificationProgress(bytesSent, totalFileSize);
    }
}
