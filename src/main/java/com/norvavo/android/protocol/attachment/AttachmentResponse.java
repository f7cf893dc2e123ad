package com.norvavo.android.protocol.attachment;

import org.json.JSONObject;

/**
 * Server answer to an {@link AttachmentRequest}: the URL to upload the file to and the form fields
 * that must go with it.
 */
public class AttachmentResponse {
    public String uploadUrl;
    public JSONObject uploadData;

    /**
     * Missing keys give an empty URL and no form fields.
     */
    public static AttachmentResponse fromJson(JSONObject json) {
        AttachmentResponse response = new AttachmentResponse();
        response.uploadUrl = json.optString("upload_url", "");
        JSONObject data = json.optJSONObject("upload_data");
        response.uploadData = data != null ? data : new JSONObject();
        return response;
    }
}
