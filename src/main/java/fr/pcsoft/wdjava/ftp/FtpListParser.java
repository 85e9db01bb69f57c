/*
 * Turns one Unix-style listing line into a ListEntry. parse splits the line with a shared pattern
 * and reads the type and permission flags from the first field. It then finds the size and date
 * fields by testing which fields start with digits, parses the date with this instance's
 * SimpleDateFormat, and joins the remaining fields into the name. The static patterns and link
 * separator are built once at class load by decryptString.
 */
package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FtpListParser implements RecordParser {

    /**
     * True when the first character is 'd', 'l', '-' or 'p'; an empty line makes charAt throw
     * StringIndexOutOfBoundsException.
     */
    public static boolean isUnixEntry(String line) {
        char c = line.charAt(0);
        if (c != 'd') {
            if (c == 'l') {
                return true;
            }
            for (int i = 0; i < typeChars.length; ++i) {
                if (c != typeChars[i]) continue;
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * XORs each character in place with one of five key values picked by its index modulo 5, then
     * returns the interned String.
     */
    private static String decryptString(char[] arrc) {
        int n = arrc.length;
        for (int i = 0; n > i; ++i) {
            int n2;
            char c = arrc[i];
            switch (i % 5) {
                case 0: {
                    n2 = 102;
                    break;
                }
                case 1: {
                    n2 = 46;
                    break;
                }
                case 2: {
                    n2 = 28;
                    break;
                }
                case 3: {
                    n2 = 104;
                    break;
                }
                default: {
                    n2 = 99;
                }
            }
            arrc[i] = (char) (c ^ n2);
        }
        return new String(arrc).intern();
    }

    /**
     * A one-character string gets an extra XOR with 99 before decryptString applies its key.
     */
    private static char[] toCharBuffer(String string) {
        char[] arrc = string.toCharArray();
        if (arrc.length == 1) {
            arrc[0] = (char) (arrc[0] ^ 99);
        }
        return arrc;
    }

    /**
     * Replaces the date format with a fresh one built from patterns[0].
     */
    @Override
    public final void reset() {
        this.dateFormat = new SimpleDateFormat(patterns[0], Locale.US);
    }

    @Override
    public final boolean isLenient() {
        return true;
    }

    /**
     * Returns null for fewer than eight fields or an unparseable date; with exactly eight fields
     * and a group column, the name is empty and the entry is returned unnamed.
     */
    @Override
    public final ListEntry parse(String line) {
        ListEntry entry = new ListEntry();
        String[] fields = line.split(patterns[1]);
        if (fields.length < 8) {
            return null;
        }
        String permissions = fields[0];
        char c = permissions.charAt(0);
        entry.directory = c == 'd';
        boolean isLink = c == 'l';
        if (permissions.length() > 3) {
            // -r--r--r-- has 'r' at 1 and '-' at 2, so it is read-only.
            if (permissions.charAt(2) != 'w' && permissions.charAt(1) == 'r') {
                entry.readOnly = true;
            }
        }
        // A digit in field 1 is taken as a link count, so the owner sits one field later.
        int ownerIndex = Character.isDigit(fields[1].charAt(0)) ? 2 : 1;
        int index = ownerIndex + 1;
        String size = fields[index];
        String nextField = fields[++index];
        // For "-rw-r--r-- 1 u g 1234 Jan 5 12:00 a", size first reads "g", then "1234" replaces it
        // and the month index becomes 5. Without the group column, "1234" is numeric and "Jan"
        // isn't, so the index stays.
        if (Character.isDigit(nextField.charAt(0)) || !Character.isDigit(size.charAt(0))) {
            ++index;
            size = nextField;
        }
        entry.setSize(size);
        StringBuffer buffer = new StringBuffer(fields[index++]);
        buffer.append('-');
        buffer.append(fields[index++]);
        buffer.append('-');
        String timeOrYear = fields[index++];
        int nameStart = index;
        Calendar calendar = Calendar.getInstance();
        try {
            // No colon means the field is a year, so patterns[2] supplies the missing time.
            if (timeOrYear.indexOf(':') < 0) {
                String text = buffer.append(timeOrYear).append(" ").append(patterns[2]).toString();
                entry.timestamp = this.dateFormat.parse(text);
            } else {
                // At March 2024, "Dec 20 10:00" parses to December 2024, which is in the future
                // and moves back to December 2023.
                String text = buffer.append(calendar.get(Calendar.YEAR)).append(" ").append(timeOrYear).toString();
                Date date = this.dateFormat.parse(text);
                if (date.after(calendar.getTime())) {
                    // a date in the future belongs to the previous year; the reference calendar stays untouched
                    Calendar previousYear = Calendar.getInstance();
                    previousYear.setTime(date);
                    previousYear.add(Calendar.YEAR, -1);
                    date = previousYear.getTime();
                }
                entry.timestamp = date;
            }
            String name = "";
            // Rejoins the name fields with single spaces, so names containing spaces survive the
            // split.
            for (int i = nameStart; i < fields.length; ++i) {
                if (i > nameStart) {
                    name = name + " ";
                }
                name = name + fields[i];
            }
            if (name.length() > 0) {
                if (isLink) {
                    // Drops everything from linkSeparator on, keeping only the link's own name.
                    int separatorIndex = name.indexOf(linkSeparator);
                    if (separatorIndex >= 0) {
                        name = name.substring(0, separatorIndex);
                    }
                }
                entry.setName(name);
            }
            return entry;
        } catch (ParseException parseException) {
            return null;
        }
    }

    /**
     * Per-instance mutable state used by every parse call on this parser.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(patterns[0], Locale.US);
    private static final String linkSeparator = decryptString(FtpListParser.toCharBuffer(""));
    private static final String[] patterns = new String[]{
            FtpListParser.decryptString(FtpListParser.toCharBuffer("")),
            FtpListParser.decryptString(FtpListParser.toCharBuffer("")),
            FtpListParser.decryptString(FtpListParser.toCharBuffer(""))};
    private static final char[] typeChars = new char[]{'-', 'p'};
}
