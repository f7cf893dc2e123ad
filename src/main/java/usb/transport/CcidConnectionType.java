/*
 * Opens CCID connections. It picks the device's first interface of USB class 11 (smart card) with
 * subclass 0, claims it, finds the interface's bulk IN and OUT endpoints, and passes all of them
 * with the device connection to CcidConnection.
 */
package usb.transport;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.util.Pair;

import java.io.IOException;

public class CcidConnectionType extends UsbInterfaceConnectionType<CcidConnection> {
    public CcidConnectionType() {
        super(11, 0);
    }

    @Override // usb.transport.UsbConnectionType
    public CcidConnection open(UsbDevice usbDevice, UsbDeviceConnection usbDeviceConnection) throws IOException {
        UsbInterface usbInterface = claimInterface(usbDevice, usbDeviceConnection);
        // claimInterface throws if the interface is missing or can't be claimed, so endpoints are
        // searched only on a claimed interface.
        Pair<UsbEndpoint, UsbEndpoint> endpoints = findBulkEndpoints(usbInterface);
        return new CcidConnection(usbDeviceConnection, usbInterface, endpoints.first, endpoints.second);
    }

    /** Returns the bulk IN endpoint first and the bulk OUT endpoint second. */
    public final Pair<UsbEndpoint, UsbEndpoint> findBulkEndpoints(UsbInterface usbInterface) {
        UsbEndpoint bulkOut = null;
        UsbEndpoint bulkIn = null;
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            // In Android's UsbConstants, 2 is the bulk transfer type and 128 the IN direction. Any
            // other bulk endpoint is taken as OUT, and when several share a direction the last one
            // wins.
            if (endpoint.getType() == 2) {
                if (endpoint.getDirection() == 128) {
                    bulkIn = endpoint;
                } else {
                    bulkOut = endpoint;
                }
            }
        }
        // Both directions are required; a missing one throws IllegalStateException instead of
        // returning a null endpoint.
        if (bulkIn == null || bulkOut == null) {
            throw new IllegalStateException("Missing CCID bulk endpoints");
        }
        return new Pair<>(bulkIn, bulkOut);
    }
}
