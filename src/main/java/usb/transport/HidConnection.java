/*
 * YubiKey connection over a claimed HID interface that adds a closed flag to the base class's
 * release-and-close behaviour.
 */
package usb.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import com.yubico.yubikit.core.YubiKeyConnection;

public class HidConnection extends UsbConnectionBase implements YubiKeyConnection {
    public boolean closed;
    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;

    public HidConnection(UsbDeviceConnection connection, UsbInterface usbInterface) {
        super(connection, usbInterface);
        this.closed = false;
        this.connection = connection;
        this.usbInterface = usbInterface;
    }

    @Override // usb.transport.UsbConnectionBase
    public void close() {
        // Set before the base close runs, so the flag is true even if releasing or closing throws.
        this.closed = true;
        super.close();
    }
}
