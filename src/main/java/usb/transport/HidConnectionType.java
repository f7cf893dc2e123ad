/*
 * Opens HID connections: it claims the device's first interface of USB class 3 (HID) with subclass
 * 1 and wraps it in a HidConnection.
 */
package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public class HidConnectionType extends UsbInterfaceConnectionType<HidConnection> {
    public HidConnectionType() {
        super(3, 1);
    }

    @Override // usb.transport.UsbConnectionType
    public HidConnection open(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) throws IOException {
        return new HidConnection(usbDeviceConnection, claimInterface(usbDevice, usbDeviceConnection));
    }
}
