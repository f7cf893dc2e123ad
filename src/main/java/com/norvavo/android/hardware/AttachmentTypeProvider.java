/*
 * Decides which kinds of attachment a report may carry on this device. The constructor fills its
 * five collaborator fields through the shared injector. Every query then rebuilds the list from
 * live checks on hardware, granted permissions, platform version and configuration, so results can
 * change between calls.
 */
package com.norvavo.android.hardware;

import android.Manifest;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.report.AttachmentType;
import com.norvavo.android.util.VersionProvider;

import java.util.ArrayList;

public class AttachmentTypeProvider {

    ManifestProvider manifestProvider;
    VersionProvider versionProvider;
    Configuration configuration;
    BootstrapConfiguration bootstrapConfiguration;
    HardwareProxy hardwareProxy;

    public AttachmentTypeProvider() {
        DaggerInjector.get().inject(this);
    }

    public ArrayList<AttachmentType> getSupportedTypes() {
        ArrayList<AttachmentType> types = new ArrayList<>();

        // Screenshot is always added first and unconditionally, so the list is never empty.
        types.add(AttachmentType.SCREENSHOT);

        if (hardwareProxy.hasCamera()
                && manifestProvider.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            types.add(AttachmentType.CAMERA);
        }

        // Example: Lollipop or later, withUTest false and a video bitrate of 500 adds VIDEO; a
        // bitrate of 0 or less omits it.
        if (versionProvider.isAtLeastLollipop()   // MinAPI for Video is Lollipop
                && !configuration.withUTest       // No automatic video attachments under UTest
                && bootstrapConfiguration.getVideoBitrate() > 0) {
            types.add(AttachmentType.VIDEO);
        }

        if (manifestProvider.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            types.add(AttachmentType.GALLERY_IMAGE);
            if (!configuration.withUTest)
                types.add(AttachmentType.GALLERY_VIDEO);
        }

        return types;
    }

    public boolean hasMultipleAttachmentSupport() {
        // Because SCREENSHOT is always present, this is true exactly when at least one other type
        // passes its checks.
        return getSupportedTypes().size() > 1;
    }

    public boolean isSupported(AttachmentType type) {
        return getSupportedTypes().contains(type);
    }
}
