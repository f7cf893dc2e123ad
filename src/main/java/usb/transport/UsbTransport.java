/*
 * Opens typed YubiKey connections to one USB device. Connection types live in a static registry
 * keyed by connection class, shared by every transport and guarded by synchronizing on the map.
 * openConnection looks up a type, checks USB permission, opens the device, and then lets the type
 * claim its interface and build the connection. supportsConnection does the same lookup and checks
 * it against the device's interfaces without opening anything.
 */
package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.yubico.yubikit.android.transport.usb.NoPermissionsException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.yubico.yubikit.core.YubiKeyConnection;

public class UsbTransport {
    public static final Map<Class<? extends YubiKeyConnection>, UsbConnectionType<?>> connectionTypes = new HashMap();
    public final UsbDevice device;
    public final UsbManager usbManager;

    public UsbTransport(UsbManager usbManager, UsbDevice device) {
        this.usbManager = usbManager;
        this.device = device;
    }

    public static <C extends YubiKeyConnection> void registerConnectionType(Class<C> cls, UsbConnectionType<? extends C> usbConnectionType) {
        Map<Class<? extends YubiKeyConnection>, UsbConnectionType<?>> map = connectionTypes;
        synchronized (map) {
            // Registering a class again replaces the type registered before.
            map.put(cls, usbConnectionType);
        }
    }

    public final <C extends YubiKeyConnection> UsbConnectionType<C> findConnectionType(Class<C> cls) {
        UsbConnectionType<C> usbConnectionType;
        Map<Class<? extends YubiKeyConnection>, UsbConnectionType<?>> map = connectionTypes;
        synchronized (map) {
            Iterator<Map.Entry<Class<? extends YubiKeyConnection>, UsbConnectionType<?>>> it = map.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    usbConnectionType = null;
                    break;
                }
                Map.Entry<Class<? extends YubiKeyConnection>, UsbConnectionType<?>> next = it.next();
                // Matches a registered class equal to cls or a subtype of it, so asking for
                // YubiKeyConnection returns any registered type; with several matches, the pick
                // depends on HashMap iteration order.
                if (cls.isAssignableFrom(next.getKey())) {
                    // The unchecked cast holds because registerConnectionType pairs each class
                    // only with a type that produces that class or a subtype, which is also a
                    // subtype of cls.
                    usbConnectionType = (UsbConnectionType<C>) next.getValue();
                    break;
                }
            }
        }
        return usbConnectionType;
    }

    public <C extends YubiKeyConnection> C openConnection(Class<C> cls) throws IOException {
        UsbConnectionType<C> connectionType = findConnectionType(cls);
        if (connectionType != null) {
            UsbDeviceConnection connection = openDeviceConnection(this.device);
            try {
                return connectionType.open(this.device, connection);
            } catch (IOException e) {
                connection.close();
                throw e;
            }
        } else {
            throw new IllegalStateException("The connection type is not available via this transport");
        }
    }

    public final UsbDeviceConnection openDeviceConnection(UsbDevice usbDevice) throws IOException {
        // USB permission for the device must already be granted; otherwise NoPermissionsException
        // is thrown.
        if (this.usbManager.hasPermission(usbDevice)) {
            return this.usbManager.openDevice(usbDevice);
        }
        throw new NoPermissionsException(usbDevice);
    }

    public boolean supportsConnection(Class<? extends YubiKeyConnection> cls) {
        UsbConnectionType connectionType = findConnectionType(cls);
        // Needs both a registered type and a matching interface on this device; no connection is
        // opened.
        return connectionType != null && connectionType.supports(this.device);
    }
}
