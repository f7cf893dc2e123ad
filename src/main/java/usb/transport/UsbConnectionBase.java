/*
 * Holds a device connection and the interface claimed on it, logs when a connection is created and
 * when it is closed, and on close releases the interface and then closes the connection.
 */
package usb.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import logging.LogHelper;
import com.yubico.yubikit.core.YubiKeyConnection;

public abstract class UsbConnectionBase implements YubiKeyConnection {
    public static final Logger logger = LoggerFactory.getLogger(UsbConnectionBase.class);
    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;

    public UsbConnectionBase(UsbDeviceConnection usbDeviceConnection, UsbInterface usbInterface) {
        this.connection = usbDeviceConnection;
        this.usbInterface = usbInterface;
        // Runs inside the constructor, so subclass fields are not yet set when this connection is
        // logged.
        LogHelper.logDebugWithArg(logger, "USB connection opened: {}", this);
    }

    @Override // com.yubico.yubikit.core.YubiKeyConnection
    public void close() {
        // The interface is released first, while the device connection is still open; after close
        // the connection can't be used.
        this.connection.releaseInterface(this.usbInterface);
        this.connection.close();
        LogHelper.logDebugWithArg(logger, "USB connection closed: {}", this);
    }
}
