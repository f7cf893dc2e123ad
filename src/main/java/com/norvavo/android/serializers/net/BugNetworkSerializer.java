package com.norvavo.android.serializers.net;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.messages.BaseMessage;
import com.norvavo.android.messages.ProblemMessage;
import com.norvavo.android.model.BugModel;
import com.norvavo.android.model.ImageAttachmentModel;

import java.util.List;

/**
 * Builds the outgoing problem message and keeps the model's timestamp. The message carries the
 * model's issue id, so the upload urls the server answers with find the stored attachments.
 */
public class BugNetworkSerializer {
    public static BaseMessage toNetwork(BugModel networkModel) {
        ProblemMessage message = new ProblemMessage();
        message.setMessage(networkModel.getTitle());
        message.setActionPerformed(networkModel.getActionsStr());
        message.setExpectedResult(networkModel.getExpectedResult());
        message.setActualResult(networkModel.getActualResult());
        message.setSeverity(networkModel.getSeverity());
        message.setLocalIssueId(networkModel.getIssueId());
        // A stored model keeps only the count; the attachments themselves are rows of their own.
        List<ImageAttachmentModel> stored =
                DaggerInjector.get().getDbInterface().getAttachmentsForIssue(networkModel.getIssueId());
        int count = Math.min(networkModel.getAttachmentsCount(), stored.size());
        for (int i = 0; i < count; i++) {
            message.addAttachment(stored.get(i));
        }
        message.setTimestamp(networkModel.getTimestamp());
        return message;
    }
}
