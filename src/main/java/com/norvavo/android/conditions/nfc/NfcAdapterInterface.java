package com.norvavo.android.conditions.nfc;

/**
 * The state of the device's NFC adapter, as the NFC condition reads it.
 */
public interface NfcAdapterInterface {
    boolean isEnabled();

    boolean isNdefPushEnabled();

    boolean isPresent();
}
