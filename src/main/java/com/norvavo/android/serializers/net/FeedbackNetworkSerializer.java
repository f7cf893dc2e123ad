package com.norvavo.android.serializers.net;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.messages.BaseMessage;
import com.norvavo.android.messages.FeedbackMessage;
import com.norvavo.android.model.FeedbackModel;
import com.norvavo.android.model.ImageAttachmentModel;

import java.util.List;

/**
 * Builds the outgoing feedback message and keeps the model's timestamp. The message carries the
 * model's issue id, so the upload urls the server answers with find the stored attachments.
 */
public class FeedbackNetworkSerializer {
    public static BaseMessage toNetwork(FeedbackModel networkModel) {
        FeedbackMessage message = new FeedbackMessage();
        message.setMessage(networkModel.getFeedback());
        message.addTag(networkModel.getTags());
        message.setRating(networkModel.getRating());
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
