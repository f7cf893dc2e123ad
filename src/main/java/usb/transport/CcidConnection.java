/*
 * Runs CCID messages over a pair of USB bulk endpoints. The constructor sends a power-on message
 * and keeps the reply data as the ATR. Each APDU goes through transceive in an XfrBlock, and close
 * sends power-off before releasing the interface. Every call to transceive writes one framed
 * message, then reads packets until it gets the reply that carries the same sequence number.
 */
package usb.transport;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.yubico.yubikit.core.Transport;
import com.yubico.yubikit.core.smartcard.SmartCardConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * A smart card reached over the USB CCID bulk endpoints: the card is powered on when the
 * connection opens (its answer is the ATR), APDUs go in XfrBlock messages and the card is powered
 * off on close.
 */
public class CcidConnection extends UsbConnectionBase implements SmartCardConnection {
    /**
     * Applies to each bulk transfer separately, not to a whole exchange.
     */
    private static final int TIMEOUT_MS = 1000;
    private static final int HEADER_SIZE = 10;
    private static final byte PC_TO_RDR_ICC_POWER_ON = 0x62;
    private static final byte PC_TO_RDR_ICC_POWER_OFF = 0x63;
    private static final byte PC_TO_RDR_XFR_BLOCK = 0x6f;
    private static final byte RDR_TO_PC_DATA_BLOCK = (byte) 0x80;
    private static final byte RDR_TO_PC_SLOT_STATUS = (byte) 0x81;
    /**
     * The status byte's two top bits pick the outcome: 0x40 is a failure, 0x80 means the reader
     * asks for more time, and 0 is success.
     */
    private static final int COMMAND_STATUS_MASK = 0xc0;
    private static final int COMMAND_STATUS_FAILED = 0x40;
    private static final int COMMAND_STATUS_TIME_EXTENSION = 0x80;

    public final UsbEndpoint endpointIn;
    public final UsbEndpoint endpointOut;
    public final byte[] atr;
    /**
     * A byte, so it wraps from 127 to -128, and sequence numbers repeat every 256 messages.
     */
    public byte sequence;

    public CcidConnection(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint endpointIn, UsbEndpoint endpointOut) throws IOException {
        super(connection, usbInterface);
        this.endpointIn = endpointIn;
        this.endpointOut = endpointOut;
        // The card is powered on before the object is usable; a failed power-on throws from the
        // constructor.
        this.atr = transceive(PC_TO_RDR_ICC_POWER_ON, new byte[0]);
    }

    @Override
    public byte[] sendAndReceive(byte[] apdu) throws IOException {
        return transceive(PC_TO_RDR_XFR_BLOCK, apdu);
    }

    @Override
    public Transport getTransport() {
        return Transport.USB;
    }

    @Override
    public boolean isExtendedLengthApduSupported() {
        return false;
    }

    @Override
    public byte[] getAtr() {
        // Returns a copy, so callers cannot change the stored ATR.
        return Arrays.copyOf(atr, atr.length);
    }

    @Override
    public void close() {
        try {
            // Power-off errors are ignored so super.close() still runs.
            transceive(PC_TO_RDR_ICC_POWER_OFF, new byte[0]);
        } catch (IOException e) {
            // the card may already be gone; the interface is released below either way
        }
        super.close();
    }

    /** Sends one CCID message on slot 0 and returns the data of the reader's answer to it. */
    public synchronized byte[] transceive(byte messageType, byte[] data) throws IOException {
        // transceive is synchronized, so concurrent calls get distinct sequence numbers and cannot
        // read each other's replies.
        byte seq = sequence++;
        // Example: a 5-byte APDU gives a 15-byte message: 0x6f, length 05 00 00 00, slot 0, seq,
        // three zero bytes, then the APDU.
        ByteBuffer message = ByteBuffer.allocate(HEADER_SIZE + data.length).order(ByteOrder.LITTLE_ENDIAN)
                .put(messageType).putInt(data.length).put((byte) 0).put(seq).put((byte) 0).putShort((short) 0).put(data);
        int sent = connection.bulkTransfer(endpointOut, message.array(), message.capacity(), TIMEOUT_MS);
        if (sent != message.capacity()) {
            throw new IOException("Failed to send CCID message");
        }
        // Sized at least HEADER_SIZE so the header always fits, even if the endpoint reports a
        // smaller packet size.
        byte[] packet = new byte[Math.max(endpointIn.getMaxPacketSize(), HEADER_SIZE)];
        while (true) {
            int read = connection.bulkTransfer(endpointIn, packet, packet.length, TIMEOUT_MS);
            // Also catches a negative result, which is how bulkTransfer reports an error or
            // timeout.
            if (read < HEADER_SIZE) {
                throw new IOException("Short CCID response");
            }
            ByteBuffer header = ByteBuffer.wrap(packet, 0, HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
            byte type = header.get();
            int length = header.getInt();
            header.get();
            byte responseSeq = header.get();
            int status = header.get() & 0xff;
            int error = header.get() & 0xff;
            // A reply with another sequence number (left from an earlier message) or of another
            // type is dropped, and the loop reads again.
            if (responseSeq != seq || (type != RDR_TO_PC_DATA_BLOCK && type != RDR_TO_PC_SLOT_STATUS)) {
                continue;
            }
            // A time-extension reply means the reader is still working; each further read gets its
            // own timeout, so waiting continues as long as these keep arriving.
            if ((status & COMMAND_STATUS_MASK) == COMMAND_STATUS_TIME_EXTENSION) {
                continue;
            }
            if ((status & COMMAND_STATUS_MASK) == COMMAND_STATUS_FAILED) {
                throw new IOException("CCID command failed, error " + error);
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream(length);
            // Example: max packet 64 and length 100; the first packet gives 54 data bytes and the
            // loop below reads the other 46.
            response.write(packet, HEADER_SIZE, Math.min(read - HEADER_SIZE, length));
            while (response.size() < length) {
                read = connection.bulkTransfer(endpointIn, packet, packet.length, TIMEOUT_MS);
                // A zero-length read also counts as failure, so the loop cannot spin without
                // progress.
                if (read <= 0) {
                    throw new IOException("Incomplete CCID response");
                }
                // The min keeps any bytes past the announced length out of the result.
                response.write(packet, 0, Math.min(read, length - response.size()));
            }
            return response.toByteArray();
        }
    }
}
