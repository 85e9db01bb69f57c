/*
 * Subclass of ForegroundCompat with no members of its own.
 */
package fr.pcsoft.wdjava.platform.compat;

public class PreLibraryPathCompat extends ForegroundCompat {
}
