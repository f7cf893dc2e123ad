/*
 * Implements ApiInterface on top of the request helpers inherited from BaseApiAdapter. Each JSON
 * call posts a request object to a relative path and parses the reply with the response type's
 * fromJson, except messages, which returns the raw JSONObject. File upload takes one of two routes
 * chosen by the bootstrap configuration. It either requests attachment metadata and then uploads
 * to the URL that reply names, or hands the file straight to Network.
 */
package com.norvavo.android.protocol;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.messages.MessagesRequest;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.network.FileUploadRequest;
import com.norvavo.android.protocol.attachment.AttachmentRequest;
import com.norvavo.android.protocol.attachment.AttachmentResponse;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;

import org.json.JSONObject;

public class CoreApiAdapter extends BaseApiAdapter implements ApiInterface {
    /**
     * in order to get ready url for a file
     *
     * @param file {@link com.norvavo.android.model.ImageAttachmentModel}
     * @return {@link com.norvavo.android.protocol.attachment.AttachmentResponse}
     * @throws com.norvavo.android.protocol.ApiInterface.ApiException
     */
    @Override
    public AttachmentResponse createAttachmentMetadata(ImageAttachmentModel file) throws ApiInterface.ApiException {
        // Posts an AttachmentRequest built from the file. The parsed reply supplies the uploadUrl
        // and uploadData that the v2 branch of uploadFile needs.
        JSONObject response = doRequestWithLogs("api/v2/attachments/upload/", new AttachmentRequest(file));
        return AttachmentResponse.fromJson(response);
    }

    @Override
    public IdentifyResponse identify(IdentifyRequest identifyRequest) throws ApiInterface.ApiException {
        JSONObject response = doRequestWithLogs("device/identify", identifyRequest);
        return IdentifyResponse.fromJson(response);
    }

    @Override
    public LoginResponse login(LoginRequest loginRequest, String username, String password) throws ApiInterface.ApiException {
        // This is the only call that passes credentials: username and password reach
        // Network.sendRequest as auth and password, while the other calls pass null for both.
        JSONObject response = doRequestWithLogs("device/login", loginRequest, username, password);
        return LoginResponse.fromJson(response);
    }


    /**
     * Operates with {@link com.norvavo.android.network.Network} in order to provide uploading pictures
     * to remote server
     *
     * @param imageAttachmentModel           {@link com.norvavo.android.model.ImageAttachmentModel} that should be uploaded
     * @param fileUploadProgressCallbackNotify Callback to notify about upload progress
     * @throws com.norvavo.android.protocol.ApiInterface.ApiException
     */
    @Override
    public void uploadFile(ImageAttachmentModel imageAttachmentModel, FileUploadRequest.FileUploadProgressCallback fileUploadProgressCallbackNotify)
            throws ApiInterface.ApiException {
        // The flag is read from the injected configuration on every upload rather than stored in
        // this adapter.
        if (DaggerInjector.get().getBootstrapConfiguration().isApiV2Upload()) {
            // An ApiException from the metadata request propagates straight out, before any upload
            // is logged or started.
            AttachmentResponse attachmentResponse = createAttachmentMetadata(imageAttachmentModel);
            logRequest(attachmentResponse.uploadUrl, attachmentResponse.uploadData.toString());
            try {
                String response = network.uploadFilesV2(attachmentResponse, imageAttachmentModel, fileUploadProgressCallbackNotify);
                logResponse(attachmentResponse.uploadUrl, response);
            } catch (ApiInterface.ApiException sme) {
                logError(attachmentResponse.uploadUrl, sme);
                throw new ApiInterface.ApiException(sme);
            }
        } else {
            // This branch makes no metadata request and does no request or response logging here.
            // Network does the upload and raises any errors.
            network.uploadFile(imageAttachmentModel, fileUploadProgressCallbackNotify);
        }
    }

    @Override
    public JSONObject messages(String lastMessageId) throws ApiInterface.ApiException {
        // The string becomes a MessagesRequest, and the server's JSON is handed back without
        // parsing.
        return doRequestWithLogs("device/messages", new MessagesRequest(lastMessageId));
    }
}
