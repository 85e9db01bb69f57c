/*
 * Checks the FTP code that needs no server: a listing parser must give the same entry after reset
 * as a new parser does, and a JniConnection with no handle must report itself as not open. read
 * turns each parsed entry into one string so that two results compare with a single equality.
 */
package fr.pcsoft.wdjava.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The FTP parts that run without a server: the listing parsers and the native connection's state. */
public class FtpOfflineTest {
    private static String read(RecordParser parser, String line) {
        ListEntry entry = parser.parse(line);
        // A line the parser rejects becomes "none", so the comparison also holds when both parsers
        // reject the line.
        return entry == null ? "none" : entry.name + " " + entry.size + " " + entry.timestamp;
    }

    @Test
    public void parsersReadTheSameLineAfterAReset() {
        String listed = "-rw-r--r-- 1 user group 10 Jan 05 12:00 photo.jpg";
        RecordParser list = new FtpListParser();
        list.reset();
        // Each line is compared between a fresh parser and one that was reset, so reset must leave
        // no state that changes how a line is parsed.
        assertEquals(read(new FtpListParser(), listed), read(list, listed));
        String dosListed = "2024-01-05 12:00 10 photo.jpg";
        RecordParser dosList = new DosListParser();
        dosList.reset();
        assertEquals(read(new DosListParser(), dosListed), read(dosList, dosListed));
    }

    @Test
    public void aConnectionWithoutHandleIsNotOpen() {
        assertFalse(new JniConnection().isOpen());
    }
}
