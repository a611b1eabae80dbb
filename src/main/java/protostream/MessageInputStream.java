/*
 * Exposes a protobuf message as an InputStream and delays serialization until the first read.
 * Before that read, message is set and available reports its serialized size. A bulk read that can
 * take the whole message writes it straight into the caller's array. Otherwise the bytes move into
 * buffer, which serves this and all later reads. Once message is cleared it is never set again, so
 * the stream runs one way: from the pending message, to the buffer or direct copy, to the end.
 */
package protostream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import q6.f0_2;
import q6.t0_2;

public final class MessageInputStream extends InputStream implements f0_2, t0_2 {
    public ByteArrayInputStream buffer;
    public MessageLite message;
    public final Parser parser;

    public MessageInputStream(MessageLite message, Parser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int available() {
        MessageLite messageLite = this.message;
        if (messageLite != null) return messageLite.getSerializedSize();
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        return byteArrayInputStream != null ? byteArrayInputStream.available() : 0;
    }

    @Override
    public final int read() {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            // A single-byte read always converts the message to a buffer, because it cannot take
            // the whole message at once.
            this.buffer = new ByteArrayInputStream(messageLite.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        return byteArrayInputStream != null ? byteArrayInputStream.read() : -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        MessageLite messageLite = this.message;
        if (messageLite != null) {
            int i = messageLite.getSerializedSize();
            // An empty message ends the stream at once rather than returning 0, which callers
            // could read as no progress.
            if (i == 0) {
                message = null;
                this.buffer = null;
                return -1;
            }
            if (length >= i) {
                CodedOutputStream codedOutputStream =
                        CodedOutputStream.newInstance(buffer, offset, i);
                this.message.writeTo(codedOutputStream);
                codedOutputStream.flush();
                // Confirms that exactly i bytes were written into the slice, so the returned count
                // matches the bytes actually copied.
                codedOutputStream.checkNoSpaceLeft();
                this.message = null;
                this.buffer = null;
                return i;
            }
            this.buffer = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.buffer;
        return byteArrayInputStream != null
                ? byteArrayInputStream.read(buffer, offset, length)
                : -1;
    }
}
