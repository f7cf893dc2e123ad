/*
 * Answers NFC availability questions about the device's default adapter, which the constructor
 * looks up once and keeps; a null adapter means the device has no NFC hardware, and every query
 * then reports false.
 */
package com.norvavo.android.conditions.nfc;

import android.annotation.SuppressLint;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import com.norvavo.android.inject.DaggerInjector;

public class NfcAdapterWrapper implements NfcAdapterInterface {
  NfcAdapter nfcAdapter = null;

  public NfcAdapterWrapper(NfcManager nfcManager) {
    nfcAdapter = nfcManager.getDefaultAdapter();
  }

  @Override
  public boolean isEnabled() {
    if (nfcAdapter == null) {
      return false;
    }

    // A NullPointerException thrown from inside the platform call is reported as disabled instead
    // of being propagated.
    try {
      return nfcAdapter.isEnabled();
    } catch (NullPointerException e) {
      return false;
    }
  }

  /**
   * Only available on Jelly Bean and above.
   * @return whether or not ndefPush is enabled
   */
  @Override
  @SuppressLint("NewApi")
  public boolean isNdefPushEnabled() {
    // The version check comes first because isNdefPushEnabled exists only from Jelly Bean on, so
    // older devices report false without calling it.
    if (!DaggerInjector.get().getVersionProvider().isAtLeastJellyBean()) {
      return false;
    }

    if (nfcAdapter == null) {
      return false;
    }

    try {
      return nfcAdapter.isNdefPushEnabled();
    } catch (NullPointerException e) {
      return false;
    }
  }

  @Override
  public boolean isPresent() {
    return (nfcAdapter != null);
  }
}
