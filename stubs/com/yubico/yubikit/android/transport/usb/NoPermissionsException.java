// Stand-in for the YubiKit Android module: the app has no permission to use a USB device.
package com.yubico.yubikit.android.transport.usb;

import android.hardware.usb.UsbDevice;

import java.io.IOException;

public class NoPermissionsException extends IOException {
    private final UsbDevice usbDevice;

    public NoPermissionsException(UsbDevice usbDevice) {
        super("No permission granted to communicate with device " + (usbDevice == null ? null : usbDevice.getProductName()));
        this.usbDevice = usbDevice;
    }

    public UsbDevice getUsbDevice() {
        return usbDevice;
    }
}
