package app.buffer;

import androidx.fragment.app.y0_2;

import java.nio.ByteBuffer;

/**
 * Base for tables that read their fields through a vtable in a {@link ByteBuffer}.
 */
public abstract class BufferTable {

    public int tableStart;
    public ByteBuffer buffer;
    public int rootOffset;
    public int vtableLength;

    public BufferTable() {
        // Lazily creates the shared instance on first use
        if (y0_2.d == null) {
            y0_2.d = new y0_2();
        }
    }

    public final int fieldOffset(int vtableOffset) {
        // Offsets at or past vtableLength return 0 instead of reading beyond the vtable.
        return vtableOffset < this.vtableLength ? this.buffer.getShort(this.rootOffset + vtableOffset) : 0;
    }
}
