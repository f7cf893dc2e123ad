/*
 * Imports a picked video instead of an image, reusing the gallery import flow but replacing the
 * destination file and both copy steps. Each copy path reads the video's duration, rejects a video
 * whose metadata can't be read or that runs over 60 seconds, and copies the file unchanged instead
 * of trimming it.
 */
package com.norvavo.android.report;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.norvavo.android.util.Files;

import java.io.File;
import java.io.InputStream;

public class VideoImporter extends GalleryImporter {

    MediaMetadataRetriever mediaMetadataRetriever;

    public VideoImporter(Uri selectedVideo) {
        super(selectedVideo);
        // Assigned only after super returns, so it is available in the later run but not inside
        // the GalleryImporter constructor.
        mediaMetadataRetriever = new MediaMetadataRetriever();
    }

    @Override
    public File getNewLocalFile() {
        // Called from the GalleryImporter constructor, so the video destination is chosen during
        // super.
        return Files.getRandomVideoFile();
    }

    @Override
    public boolean trimImageKitkat(InputStream input) {
        try {
            // Metadata is read from the content URI, not from the stream already opened. A source
            // that can't be set counts as a rejected video.
            mediaMetadataRetriever.setDataSource(context, selectedImage);
        } catch (RuntimeException e) {
            return false;
        }

        String durationString = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (durationString == null) {
            return false;
        }
        // The duration is in milliseconds, and integer division drops the fraction: 60999 ms gives
        // 60 and passes, while 61000 ms gives 61 and is rejected.
        long duration = Long.parseLong(durationString) / 1000;
        // videos longer than 60 seconds are rejected
        if (duration > 60) {
            return false;
        }

        // The stream is copied as it is, with no trimming step for video.
        return files.copy(input, screenshotPath);
    }

    @Override
    public boolean trimImageNonKitkat(String videoPath) {
        try {
            mediaMetadataRetriever.setDataSource(videoPath);
        } catch (RuntimeException e) {
            return false;
        }

        String durationString = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (durationString == null) {
            return false;
        }
        long duration = Long.parseLong(durationString) / 1000;
        if (duration > 60) {
            return false;
        }

        return files.copy(new File(videoPath), screenshotPath);
    }
}
