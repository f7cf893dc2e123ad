/*
 * Base for connection types identified by one USB interface class and subclass. findInterface
 * picks the device's first interface matching both numbers, supports reports whether such an
 * interface exists, and claimInterface claims it for a subclass's open.
 */
package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import java.io.IOException;

import com.yubico.yubikit.core.YubiKeyConnection;

public abstract class UsbInterfaceConnectionType<C extends YubiKeyConnection> implements UsbConnectionType<C> {
    public final int interfaceClass;
    public final int interfaceSubclass;

    public UsbInterfaceConnectionType(int interfaceClass, int interfaceSubclass) {
        this.interfaceClass = interfaceClass;
        this.interfaceSubclass = interfaceSubclass;
    }

    public UsbInterface claimInterface(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) throws IOException {
        UsbInterface usbInterface = findInterface(usbDevice);
        // No matching interface throws IllegalStateException, while a failed claim below throws
        // IOException instead.
        if (usbInterface == null) {
            throw new IllegalStateException("The connection type is not available via this transport");
        } else if (usbDeviceConnection.claimInterface(usbInterface, true)) {
            return usbInterface;
        } else {
            throw new IOException("Unable to claim interface");
        }
    }

    public final UsbInterface findInterface(UsbDevice usbDevice) {
        // Scans in interface index order and returns the first match; later matches are ignored,
        // and none gives null.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            if (usbInterface.getInterfaceClass() == this.interfaceClass && usbInterface.getInterfaceSubclass() == this.interfaceSubclass) {
                return usbInterface;
            }
        }
        return null;
    }

    @Override // usb.transport.UsbConnectionType
    public boolean supports(UsbDevice usbDevice) {
        return findInterface(usbDevice) != null;
    }
}
