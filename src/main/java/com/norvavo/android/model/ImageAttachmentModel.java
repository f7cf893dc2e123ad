/*
 * Describes one attachment by file paths: a screenshot or video, an optional drawn overlay and a
 * merged output, plus an upload url, an issue id and a message type. It is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. merge
 * produces a separate file that combines the overlay with an image, while mergeOverlay writes the
 * overlay into the screenshot file itself. Equality and hashing depend only on the screenshot
 * path, which AbstractAttachmentModel relies on when removing and updating attachments.
 */
package com.norvavo.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.Protocol;
import com.norvavo.android.util.Files;

import java.io.File;

public class ImageAttachmentModel extends BaseModel implements Parcelable {
    /**
     * Android rebuilds instances from parcels through this CREATOR, which delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ImageAttachmentModel> CREATOR = new Parcelable.Creator<ImageAttachmentModel>() {
        public ImageAttachmentModel createFromParcel(Parcel p) {
            return new ImageAttachmentModel(p);
        }

        public ImageAttachmentModel[] newArray(int size) {
            return new ImageAttachmentModel[size];
        }
    };
    private String issueId, screenshotPath, overlayPath, mergedPath, uploadUrl;
    private Protocol.MC.MessageType issueType;

    public ImageAttachmentModel() {
    }

    /**
     * The implicit BaseModel constructor first stamps a fresh timestamp, which the parceled value
     * then replaces. Fields are read in exactly the order writeToParcel writes them.
     */
    public ImageAttachmentModel(Parcel p) {
        this.issueId = p.readString();
        this.screenshotPath = p.readString();
        this.overlayPath = p.readString();
        this.mergedPath = p.readString();
        this.uploadUrl = p.readString();
        int issueTypeOrdinal = p.readInt();
        // The type travels as an ordinal, with -1 standing for null, so it maps back through
        // MessageType.values() by position.
        this.issueType = (issueTypeOrdinal == -1 ? null : Protocol.MC.MessageType.values()[issueTypeOrdinal]);
        this.timestamp = p.readLong();
        this.rowId = p.readLong();
    }

    public ImageAttachmentModel(String screenPath) {
        super();
        this.screenshotPath = screenPath;
    }

    public ImageAttachmentModel(String screenPath, String overlayPath) {
        super();
        this.screenshotPath = screenPath;
        this.overlayPath = overlayPath;
    }

    public void deleteFiles() {
        Files.safeDelete(screenshotPath);
        Files.safeDelete(overlayPath);
        Files.safeDelete(mergedPath);
    }

    /**
     * Two attachments of the same class are equal when their screenshot paths are equal (null-safe).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageAttachmentModel bugAttachmentModel = (ImageAttachmentModel) o;
        return !(getScreenshotPath() != null ? !getScreenshotPath().equals(bugAttachmentModel.getScreenshotPath()) : bugAttachmentModel.getScreenshotPath() != null);
    }

    /**
     * Measures only the merged file, and gives 0 when no merged path is set. File.length also
     * returns 0 for a missing file.
     */
    public int getFileSize() {
        if (TextUtils.isEmpty(mergedPath)) {
            return 0;
        } else {
            return (int) new File(mergedPath).length();
        }
    }

    public File getOverlayFile() {
        if (overlayPath == null) {
            return null;
        } else {
            return new File(overlayPath);
        }
    }

    public File getScreenshotFile() {
        if (screenshotPath == null) {
            return null;
        } else {
            return new File(screenshotPath);
        }
    }

    public Type getType() {
        // Decided only by a case-sensitive ".mp4" suffix. screenshotPath must be non-null here.
        if (screenshotPath.endsWith(".mp4")) return Type.VIDEO;
        else return Type.IMAGE;
    }

    /**
     * Merges the overlay onto the screenshot into a file with a random name; videos are returned as they are.
     *
     * @return A File pointing to the merged bitmaps
     */
    public File merge() {
        if (screenshotPath.endsWith(".mp4")) {
            // A video is returned as the source file itself, not as a copy.
            return new File(screenshotPath);
        }
        File screenshotFile = getScreenshotFile();
        // The target goes in the screenshot's directory under a random name. mergedPath is not
        // updated, so the caller must record the returned file.
        File mergeTarget = new File(screenshotFile.getParent(), Files.createRandomMergedName());
        if (!hasOverlay()) {
            // Without an overlay the screenshot is copied, so images always come back as a file
            // separate from the screenshot.
            new Files().copy(screenshotFile, mergeTarget);
        } else {
            File overlayFile = new File(overlayPath);
            DaggerInjector.get().getBitmapUtils().mergeBitmaps(overlayFile, screenshotFile, mergeTarget);
        }
        return mergeTarget;
    }

    public boolean mergeOverlay() {
        if (!hasOverlay())
            return false;
        else {
            File screenshotFile = getScreenshotFile();
            File overlayFile = new File(overlayPath);
            // The screenshot is both source and target, so it is overwritten in place. The result
            // is that of mergeBitmaps, or false when there is no overlay.
            return DaggerInjector.get().getBitmapUtils().mergeBitmaps(overlayFile, screenshotFile, screenshotFile);
        }
    }

    public void setIssueType(String type) {
        this.issueType = Protocol.MC.MessageType.fromString(type);
    }

    public void setIssueType(Protocol.MC.MessageType issueType) {
        this.issueType = issueType;
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeString(this.issueId);
        p.writeString(this.screenshotPath);
        p.writeString(this.overlayPath);
        p.writeString(this.mergedPath);
        p.writeString(this.uploadUrl);
        p.writeInt(this.issueType == null ? -1 : this.issueType.ordinal());
        p.writeLong(this.timestamp);
        p.writeLong(this.rowId);
    }

    public int describeContents() {
        return 0;
    }

    public String getIssueId() {
        return this.issueId;
    }

    public Protocol.MC.MessageType getIssueType() {
        return this.issueType;
    }

    public String getMergedPath() {
        return mergedPath;
    }

    public BaseModel.Type getModelType() {
        return BaseModel.Type.ATTACHMENT;
    }

    public String getOverlayPath() {
        return this.overlayPath;
    }

    public String getScreenshotPath() {
        return this.screenshotPath;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    /**
     * Only null counts as no overlay, so an empty path still counts as having one.
     */
    public boolean hasOverlay() {
        return this.overlayPath != null;
    }

    @Override
    public int hashCode() {
        // Matches equals: both use only the screenshot path, and a null path hashes to 0.
        return getScreenshotPath() != null ? getScreenshotPath().hashCode() : 0;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setMergedPath(String mergedPath) {
        this.mergedPath = mergedPath;
    }

    public void setOverlayPath(String overlayPath) {
        this.overlayPath = overlayPath;
    }

    public void setScreenshotPath(String screenshotPath) {
        this.screenshotPath = screenshotPath;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public enum Type {
        IMAGE, VIDEO
    }

}
