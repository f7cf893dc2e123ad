/*
 * One kind of YubiKey connection: supports checks a device, and open builds the connection on a
 * device connection that is already open.
 */
package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

import com.yubico.yubikit.core.YubiKeyConnection;

public interface UsbConnectionType<C extends YubiKeyConnection> {
    C open(UsbDevice device, UsbDeviceConnection connection) throws IOException;

    boolean supports(UsbDevice device);
}
