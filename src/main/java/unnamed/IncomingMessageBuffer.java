/*
 * Reassembles framed messages from bytes that arrive in chunks. feed appends each chunk to a
 * fixed-capacity buffer, and parseHeader then checks the front for the two sync bytes and a known
 * pair of type bytes. Bytes that do not start a known header are dropped one at a time until one
 * does, and a recognised header sets the message type and the full message length. Once that many
 * bytes are buffered, feed returns a copy and consumeBytes moves the rest to the front. The
 * buffer, its fill size and the parsed length carry over between calls, and feed is synchronized.
 */
package unnamed;

import com.velnovel.singular.mobile.sdk.common.utils.Loglog;
import com.velnovel.singular.mobile.sdk.device.MessageBuffer;

public class IncomingMessageBuffer
{
    /**
     * Holds received bytes at positions 0 to size-1. It is replaced by a new array of the same
     * capacity whenever bytes are removed from the front.
     */
    private byte[] buffer;
    private int size;
    /**
     * Full length of the current message, header included. It starts at the capacity until the
     * first header is parsed.
     */
    private int expectedLength;
    private int messageType;
    /**
     * Static, so bytes dropped while searching for a header are counted across all instances. The
     * count is logged and reset to zero when a header is recognised.
     */
    private static int removedCount = 0;

    public IncomingMessageBuffer(final int maxLength) {
        this.buffer = new byte[maxLength];
        this.expectedLength = maxLength;
    }

    private void setExpectedLength(final int length) {
        try {
            this.expectedLength = length;
        }
        catch (MessageBuffer.NullPointerException e) {}
    }

    private void setMessageType(final int type) {
        try {
            this.messageType = type;
        }
        catch (MessageBuffer.NullPointerException e) {}
    }

    public int getMessageType() {
        return this.messageType;
    }

    public synchronized byte[] feed(final byte[] buf) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Buffer.append([");
        stringBuilder.append(buf.length);
        stringBuilder.append("])");
        Loglog.d("MessageBuffer", stringBuilder.toString());
        // Bytes beyond the free space are discarded: with 10 bytes free, a 25-byte chunk keeps 10
        // bytes and drops 15.
        final int free = this.buffer.length - this.size;
        int count = buf.length;
        if (count > free) {
            Loglog.w("MessageBuffer", "buffer full, dropping " + (count - free) + " bytes");
            count = free;
        }
        System.arraycopy(buf, 0, this.buffer, this.size, count);
        this.size += count;
        this.parseHeader();
        // A partial header, or no header at all, yields null so the caller can supply more chunks.
        if (this.getMessageType() == 4096) {
            Loglog.e("MessageBuffer", "unknown message");
            return null;
        }
        if (this.size < this.expectedLength) {
            return null;
        }
        // Only the first message is returned. Any bytes after it stay buffered and are not parsed
        // until the next feed call.
        final byte[] ret = new byte[this.expectedLength];
        System.arraycopy(this.buffer, 0, ret, 0, this.expectedLength);
        this.consumeBytes(this.expectedLength);
        return ret;
    }

    private int parseHeader() {
        // Fewer than three bytes are too few to judge, so nothing is dropped and the previous type
        // and length stay in place.
        if (this.size < 2 + 1) {
            Loglog.d("MessageBuffer", "check header, too short for a header");
            return -1;
        }
        // A header starts with 0x5D 0xEA; bytes 4 and 5 select the message type.
        if ((this.buffer[0] & 0xFF) == 0x5D) {
            if ((this.buffer[1] & 0xFF) == 0xEA) {
                // The sync bytes are present, but bytes 4 and 5 have not arrived yet. The header
                // is kept and the message is marked as not yet known.
                if (this.size <= 2 + 3) {
                    this.setMessageType(4096);
                    return -1;
                }
                if ((this.buffer[4] & 0xFF) == 0x1 && (this.buffer[5] & 0xFF) == 0x20) {
                    this.setExpectedLength(964);
                    this.setMessageType(8193);
                    Loglog.d("MessageBuffer", "got a measurement header:" + IncomingMessageBuffer.removedCount);
                    IncomingMessageBuffer.removedCount = 0;
                    return 8193;
                }
                if ((this.buffer[4] & 0xFF) == 0x2 && (this.buffer[5] & 0xFF) == 0x20) {
                    this.setExpectedLength(18);
                    this.setMessageType(8194);
                    Loglog.d("MessageBuffer", "got a device status header" + IncomingMessageBuffer.removedCount);
                    IncomingMessageBuffer.removedCount = 0;
                    return 8194;
                }
                if ((this.buffer[4] & 0xFF) == 0x1 && (this.buffer[5] & 0xFF) == 0x10) {
                    this.setExpectedLength(448);
                    this.setMessageType(4097);
                    Loglog.d("MessageBuffer", "got a device info header" + IncomingMessageBuffer.removedCount);
                    IncomingMessageBuffer.removedCount = 0;
                    return 4097;
                }
                if ((this.buffer[4] & 0xFF) == 0x3 && (this.buffer[5] & 0xFF) == 0x10) {
                    this.setExpectedLength(16);
                    this.setMessageType(2);
                    Loglog.d("MessageBuffer", "got a pairing info header" + IncomingMessageBuffer.removedCount);
                    IncomingMessageBuffer.removedCount = 0;
                    return 2;
                }
                // The else branch is taken when bytes 4 and 5 are 0x02 0x00. That pair is read as
                // a 16-byte pairing info message, the same as 0x03 0x10.
                if (((this.buffer[4] & 0xFF) != 0x3 || (this.buffer[5] & 0xFF) != 0x10) && ((this.buffer[4] & 0xFF) != 0x2 || (this.buffer[5] & 0xFF) != 0)) {
                    if ((this.buffer[4] & 0xFF) == 0x3 && (this.buffer[5] & 0xFF) == 0x20) {
                        this.setExpectedLength(12);
                        this.setMessageType(8195);
                        Loglog.d("MessageBuffer", "got authentication chanllange header " + IncomingMessageBuffer.removedCount);
                        IncomingMessageBuffer.removedCount = 0;
                        return 8195;
                    }
                    if ((this.buffer[4] & 0xFF) == 0x5 && (this.buffer[5] & 0xFF) == 0x10) {
                        this.setExpectedLength(44);
                        this.setMessageType(4101);
                        Loglog.d("MessageBuffer", "got a Measurement Capabilities info header" + IncomingMessageBuffer.removedCount);
                        IncomingMessageBuffer.removedCount = 0;
                        return 4101;
                    }
                }
                else {
                    this.setExpectedLength(16);
                    this.setMessageType(2);
                    Loglog.d("MessageBuffer", "got a pairing info header" + IncomingMessageBuffer.removedCount);
                    IncomingMessageBuffer.removedCount = 0;
                    return 2;
                }
            }
        }
        // No known header at the start: drop one byte and look again.
        this.setMessageType(4096);
        this.removeFirstByte();
        // The search repeats until a header matches or fewer than three bytes remain. For example,
        // 00 00 5D EA loses two bytes and then matches at the new front.
        this.parseHeader();
        return -1;
    }

    private void consumeBytes(final int count) {
        Loglog.d("MessageBuffer", "reset:" + this.size + "/" + count);
        final byte[] newBuffer = new byte[this.buffer.length];
        // Shifts the size-count remaining bytes to index 0, so count must not exceed size.
        System.arraycopy(this.buffer, count, newBuffer, 0, this.size - count);
        this.buffer = newBuffer;
        this.size -= count;
    }

    private void removeFirstByte() {
        ++IncomingMessageBuffer.removedCount;
        // An empty buffer has nothing to drop, but the removal is still counted.
        if (this.size == 0) {
            Loglog.w("MessageBuffer", "remove byte, index is 0");
            return;
        }
        final byte[] newBuffer = new byte[this.buffer.length];
        System.arraycopy(this.buffer, 1, newBuffer, 0, this.size - 1);
        this.buffer = newBuffer;
        --this.size;
    }
}
