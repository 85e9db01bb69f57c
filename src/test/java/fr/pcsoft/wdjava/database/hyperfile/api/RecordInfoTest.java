/*
 * Checks that RecordInfo survives Java serialization: an instance written by ObjectOutputStream
 * and read back by ObjectInputStream keeps its key, flags, version and offset.
 */
package fr.pcsoft.wdjava.database.hyperfile.api;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import org.junit.Test;

public class RecordInfoTest {

    @Test
    public void aWrittenRecordInfoReadsBack() throws Exception {
        // 42 is the offset given to the constructor; it is checked last, after the fields set by
        // hand.
        RecordInfo info = new RecordInfo(42L);
        info.key = "k";
        info.flags = 3;
        info.version = 2;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // try-with-resources closes the stream, and so flushes it, before its bytes are read
            // below.
            out.writeObject(info);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            RecordInfo read = (RecordInfo) in.readObject();
            assertEquals("k", read.key);
            assertEquals(3, read.flags);
            assertEquals(2, read.version);
            assertEquals(42L, read.offset);
        }
    }
}
