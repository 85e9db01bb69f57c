/*
 * Mutable holder with public fields, defaulting to empty text, zero count and stamp, and the label
 * "0".
 */
package fr.pcsoft.wdjava.persistence;

public final class PersistentValue {
    public String text = "";
    public int count = 0;
    public long stamp = 0;
    public String label = "0";
}
