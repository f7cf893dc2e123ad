/*
 * Sends queued packets and image attachments to the server through a network executor, and brings
 * local storage in line with the replies. flush and flushAttachments wrap a packet or an
 * attachment cursor in a task and hand it to the executor, and the task runs sendPacket or
 * sendAttachments. sendPacket serializes the packet, posts it, and deletes it once processResponse
 * accepts the reply; an OK reply also stores each message's returned upload URLs on its
 * attachments. sendAttachments uploads each stored attachment with one shared progress callback,
 * and deletes each record once its upload succeeds.
 */
package com.norvavo.android.protocol.packet;

import android.util.Log;

import com.norvavo.android.db.DbInterface;
import com.norvavo.android.db.PacketDb;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.model.PacketModel;
import com.norvavo.android.network.FileUploadRequest;
import com.norvavo.android.network.Network;
import com.norvavo.android.notification.Notifier;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.util.PreferencesStore;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PacketUploader {

	static final String TAG = "APPLAUSE_UPLOADER";

	Network network = new Network();

	public PacketUploader() {
		// Nothing else in this class sets the four dependency fields below, so this injection call
		// must fill them before the uploader is used.
		DaggerInjector.get().inject(this);
	}

	ApiInterface apiInterface;
	DbInterface dao;
	NetworkExecutor executorService;
	PreferencesStore preferencesStore;

	/**
	 * Pairs URLs with the message's attachments by position, up to the shorter list. With three
	 * URLs and two attachments, attachments 0 and 1 get URLs 0 and 1 and the third URL is ignored.
	 * Each URL is saved per attachment, and an entry that can't be read as a string is skipped.
	 */
	public void setUploadUrlForIssue(JSONArray uploadUrls, String messageId) {
		List<ImageAttachmentModel> attachments = dao.getAttachmentsForIssue(messageId);
		int maxPairs = Math.min(uploadUrls.length(), attachments.size());
		for (int i = 0; i < maxPairs; i++) {
			ImageAttachmentModel image = attachments.get(i);
			try {
				image.setUploadUrl(uploadUrls.getString(i));
				dao.setAttachmentUploadUrlForId(image);
			} catch (JSONException e) {
			}
		}
	}

    public void processUploadUrlKeys(JSONObject uploadUrls) {
        // A response with no upload_urls object leaves nothing to record.
        if(uploadUrls == null) {
            return;
        }
        Iterator<String> iter = uploadUrls.keys();
        while (iter.hasNext()) {
            // Each key is a message id, and its value is either one URL or an array of URLs.
            String key = iter.next().toString();
            JSONArray array = convertUploadUrls(uploadUrls, key);
            setUploadUrlForIssue(array, key);
            LibLog.log(TAG, "Uploaded attachments for message "+key);
        }
    }

	/**
	 * Normalizes a key's value to an array. A lone string becomes a one-element array, and an
	 * unreadable value becomes an empty array, so setUploadUrlForIssue then updates nothing.
	 */
	public JSONArray convertUploadUrls(JSONObject uploadUrls, String key) {
		try {
			final Object obj = uploadUrls.get(key);
			if (obj instanceof JSONArray) {
				return uploadUrls.getJSONArray(key);
			} else {
				final JSONArray array = new JSONArray();
				array.put(uploadUrls.getString(key));
				return array;
			}
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

    public Protocol.SC.StatusType retrievePacketResponseStatus(JSONObject data) {
        if(data == null) {
            return Protocol.SC.StatusType.fromString(null);
        }
        // A response without a status field falls back to the name of INTERNAL_ERROR before
        // parsing.
        return Protocol.SC.StatusType.fromString(data.optString("status", Protocol.SC.StatusType.INTERNAL_ERROR.name()));
    }

    // responses from server just need success or error
    public boolean processResponse(JSONObject data) {
        // True means the packet may be deleted. OK and BAD_SESSION return true; INTERNAL_ERROR and
        // every other status return false, so the packet stays stored.
        Protocol.SC.StatusType status = retrievePacketResponseStatus(data);
        switch (status) {
        case OK: {
        	// Upload URLs are recorded only for an OK response.
        	processUploadUrlKeys(data.optJSONObject("upload_urls"));
            return true;
        }
        case INTERNAL_ERROR: {
            Log.w(TAG, "Internal server error occurred while trying to send packet "+data);
            return false;
        }
        case BAD_SESSION: {
            // A bad session is treated like success here, so sendPacket deletes the packet.
            return true;
        }
        default: {
            Log.e(TAG, "Unexpected status response from the server: " + status);
            return false;
        }
        }
    }

	public void sendPacket(PacketModel packetModel) {
		LibLog.log(TAG, "Sending packet " + packetModel.getRowId() + " for session" + packetModel.session.getKey());
		JSONObject packetJSON = dao.serializePacket(packetModel);
		// This is a reference comparison: serializePacket returns this shared constant for a
		// packet with no messages, and such a packet is deleted without any request.
		if (packetJSON == PacketDb.EMPTY_PACKET) {
			LibLog.log(TAG, "Skipping -- no messages");
			dao.deletePacket(packetModel.getRowId());
			return;
		}
		try {
			JSONObject apiResponse = apiInterface.messages(packetJSON.toString());
			// On false or an ApiException the packet is not deleted and remains in the store.
			if (processResponse(apiResponse)) {
				dao.deletePacket(packetModel.getRowId());
				LibLog.log(TAG, "Sent packet " + packetModel.getRowId());
			}
		} catch (ApiInterface.ApiException a) {

			Log.d(TAG, "Failed packet " + packetModel.getRowId(), a);
		}
		// Runs after both success and ApiException, but not after the empty-packet return above.
		dao.flushAttachments();
	}

	public void sendAttachments(CursorCollection<ImageAttachmentModel> attachments) {
		// When cellular upload is off, attachments are sent only over WiFi. Otherwise the network
		// type is not checked.
		if(!preferencesStore.uploadViaCellular()) {
			if(!DaggerInjector.get().getHardwareProxy().isConnectedWithWiFi()) {
				LibLog.log(TAG,"WiFi not available: not sending attachments");
				return;
			}
		}
		if (attachments.isEmpty()) {
			attachments.close();
			return;
		}

		Notifier notifier = DaggerInjector.get().getNotifier();
		notifier.showUploadNotification();

		// Sizes are summed in a first pass over the collection, before the upload loop walks it
		// again. For example, files of 1000 and 3000 bytes give a total of 4000, which the shared
		// callback counts toward.
		int totalFileSize = 0;
		for(ImageAttachmentModel attachment : attachments) {
			totalFileSize += attachment.getFileSize();
		}

		// One callback serves all files, so the notification shows progress over the whole batch
		// instead of per file.
		AttachmentUploadProgress progressCallback = new AttachmentUploadProgress(totalFileSize);
		for (ImageAttachmentModel image : attachments) {
			uploadFile(image, progressCallback);
		}

		notifier.cancelUploadNotification();
	}

	// Send to server
	public void uploadFile(ImageAttachmentModel image, FileUploadRequest.FileUploadProgressCallback callback) {
		try {
			apiInterface.uploadFile(image, callback);
			// The local record is removed only after the upload returns without an ApiException; a
			// failed image keeps its record.
			boolean deleteSuccess = dao.deleteAttachment(image) > 0;
            if(deleteSuccess) {
                LibLog.log(TAG,"Image deleted "+image.getMergedPath());
            }
		} catch (ApiInterface.ApiException a) {
			LibLog.log(TAG,"Image not uploaded "+image.getIssueId());
		}
	}

	// network operations run on the network executor
	public void flush(PacketModel packetModel) {
		// Returns at once, and the send runs on an executor thread.
		executorService.execute(new SendPacketTask(packetModel));
	}

	public void flushAttachments(CursorCollection<ImageAttachmentModel> images) {
		executorService.execute(new SendAttachmentsTask(images));
	}

	public class SendPacketTask implements Runnable {
		public PacketModel packetModel;

		public SendPacketTask(PacketModel packetModel) {
			this.packetModel = packetModel;
		}

		@Override
		public void run() {
			sendPacket(packetModel);
		}
	}

	public class SendAttachmentsTask implements Runnable {
		public CursorCollection<ImageAttachmentModel> collection;

		public SendAttachmentsTask(CursorCollection<ImageAttachmentModel> images) {
			this.collection = images;

		}

		@Override
		public void run() {
			// The finally block closes the cursor even if sendAttachments throws.
			try {
				sendAttachments(collection);
			} finally {
				collection.close();
			}
		}
	}
}
