/*
 * Turns a BluetoothClass into two readable labels, a major device category and a finer minor type,
 * computing both once in the constructor and storing them for the getters. The major label comes
 * from getMajorDeviceClass alone. The minor label comes from the full device class, whose
 * constants already include their major bits, so each minor case is unique across categories. Both
 * switches fall back to "unknown", so neither getter returns null once construction succeeds.
 */
package com.norvavo.android.conditions.bluetooth;

import android.bluetooth.BluetoothClass;

/**
 * Maps a BluetoothClass to its corresponding major and minor classes.
 *
 */
public class BluetoothDeviceClassMapper {
    /**
     * Used only by the two mapping calls; the getters read the stored strings, not this field.
     */
    private BluetoothClass bluetoothClass;

    /**
     * Set once by mapMajorClass during construction.
     */
    private String majorClass;
    /**
     * Set once by mapMinorClass; the same text, such as "uncategorized", appears under several
     * majors, so read it together with majorClass.
     */
    private String minorClass;

    public BluetoothDeviceClassMapper(BluetoothClass bluetoothClass) {
        // Rejected up front because both mapping methods call methods on the class straight away.
        if (bluetoothClass == null) {
            throw new IllegalArgumentException("Bluetooth class must not be null");
        }

        this.bluetoothClass = bluetoothClass;
        // The two mappings are independent, so their order does not matter; both finish inside the
        // constructor, before any getter can run.
        mapMajorClass();
        mapMinorClass();
    }

    private void mapMajorClass() {
        // A class whose major bits are PHONE yields "phone" whatever its minor bits are.
        switch (bluetoothClass.getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.UNCATEGORIZED:
                majorClass = "uncategorized";
                break;
            case BluetoothClass.Device.Major.MISC:
                majorClass = "miscellaneous";
                break;
            case BluetoothClass.Device.Major.COMPUTER:
                majorClass = "computer";
                break;
            case BluetoothClass.Device.Major.PHONE:
                majorClass = "phone";
                break;
            case BluetoothClass.Device.Major.NETWORKING:
                majorClass = "networking";
                break;
            case BluetoothClass.Device.Major.AUDIO_VIDEO:
                majorClass = "audio/video";
                break;
            case BluetoothClass.Device.Major.PERIPHERAL:
                majorClass = "peripheral";
                break;
            case BluetoothClass.Device.Major.IMAGING:
                majorClass = "imaging";
                break;
            case BluetoothClass.Device.Major.WEARABLE:
                majorClass = "wearable";
                break;
            case BluetoothClass.Device.Major.TOY:
                majorClass = "toy";
                break;
            case BluetoothClass.Device.Major.HEALTH:
                majorClass = "health";
                break;
            // Any major value not listed above becomes "unknown".
            default:
                majorClass = "unknown";
                break;
        }
    }

    private void mapMinorClass() {
        // Switching on the full device class means, for example, that PHONE_SMART gives major
        // "phone" and minor "smartphone", while a class whose major is NETWORKING, PERIPHERAL,
        // IMAGING, MISC or UNCATEGORIZED matches no case here and gets minor "unknown".
        switch (bluetoothClass.getDeviceClass()) {
            // Audio/video minor types; the labels are free text, not the constant names.
            case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
                minorClass = "uncategorized";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
                minorClass = "camcorder";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                minorClass = "car audio";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                minorClass = "hands-free";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                minorClass = "headphones";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                minorClass = "wearable headset";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VCR:
                minorClass = "VCR";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
                minorClass = "video camera";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
                minorClass = "video conferencing";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
                minorClass = "video display & loudspeaker";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
                minorClass = "video gaming toy";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
                minorClass = "video monitor";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
                minorClass = "loudspeaker";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
                minorClass = "microphone";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
                minorClass = "portable audio";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
                // The label contains the literal text "(?)", which is part of the stored value.
                minorClass = "set top box (?)";
                break;
            case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
                minorClass = "Hi-Fi audio";
                break;
            // Computer minor types; COMPUTER_UNCATEGORIZED shares the plain "uncategorized" label
            // with the other categories.
            case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
                minorClass = "uncategorized";
                break;
            case BluetoothClass.Device.COMPUTER_DESKTOP:
                minorClass = "desktop";
                break;
            case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
                minorClass = "handheld PC (PDA)";
                break;
            case BluetoothClass.Device.COMPUTER_LAPTOP:
                minorClass = "laptop";
                break;
            case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                minorClass = "palm-size PC (PDA)";
                break;
            case BluetoothClass.Device.COMPUTER_SERVER:
                minorClass = "server";
                break;
            case BluetoothClass.Device.COMPUTER_WEARABLE:
                minorClass = "wearable";
                break;
            // Health minor types, labelled by what the device measures or shows.
            case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
                minorClass = "uncategorized";
                break;
            case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
                minorClass = "blood pressure";
                break;
            case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
                minorClass = "data display";
                break;
            case BluetoothClass.Device.HEALTH_GLUCOSE:
                minorClass = "glucose";
                break;
            case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
                minorClass = "pulse oximeter";
                break;
            case BluetoothClass.Device.HEALTH_PULSE_RATE:
                minorClass = "pulse rate";
                break;
            case BluetoothClass.Device.HEALTH_THERMOMETER:
                minorClass = "thermometer";
                break;
            case BluetoothClass.Device.HEALTH_WEIGHING:
                minorClass = "weighing";
                break;
            case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                minorClass = "uncategorized";
                break;
            case BluetoothClass.Device.PHONE_CELLULAR:
                minorClass = "cellular";
                break;
            case BluetoothClass.Device.PHONE_CORDLESS:
                minorClass = "cordless";
                break;
            case BluetoothClass.Device.PHONE_ISDN:
                minorClass = "ISDN";
                break;
            case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
                minorClass = "modem/gateway";
                break;
            case BluetoothClass.Device.PHONE_SMART:
                minorClass = "smartphone";
                break;
            // Toy minor types; as with every block, a toy class not among these falls through to
            // the default.
            case BluetoothClass.Device.TOY_UNCATEGORIZED:
                minorClass = "uncategorized";
                break;
            case BluetoothClass.Device.TOY_CONTROLLER:
                minorClass = "controller";
                break;
            case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
                minorClass = "doll action figure";
                break;
            case BluetoothClass.Device.TOY_GAME:
                minorClass = "game";
                break;
            case BluetoothClass.Device.TOY_ROBOT:
                minorClass = "robot";
                break;
            case BluetoothClass.Device.TOY_VEHICLE:
                minorClass = "vehicle";
                break;
            // Wearable minor types; WEARABLE_UNCATEGORIZED again maps to plain "uncategorized", so
            // only the major label tells it apart from an uncategorized phone.
            case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
                minorClass = "uncategorized";
                break;
            case BluetoothClass.Device.WEARABLE_GLASSES:
                minorClass = "glasses";
                break;
            case BluetoothClass.Device.WEARABLE_HELMET:
                minorClass = "helmet";
                break;
            case BluetoothClass.Device.WEARABLE_JACKET:
                minorClass = "jacket";
                break;
            case BluetoothClass.Device.WEARABLE_PAGER:
                minorClass = "pager";
                break;
            case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
                minorClass = "wrist watch";
                break;
            // Reached by any full class not listed above, including every class under a major that
            // has no minor cases here.
            default:
                minorClass = "unknown";
                break;
        }
    }

    /**
     * Returns the label computed in the constructor; never null, since mapMajorClass assigns one
     * in every branch.
     */
    public String getMajorClass() {
        return majorClass;
    }

    /**
     * Returns the stored minor label; "unknown" here does not mean the major label is unknown too.
     */
    public String getMinorClass() {
        return minorClass;
    }
}
