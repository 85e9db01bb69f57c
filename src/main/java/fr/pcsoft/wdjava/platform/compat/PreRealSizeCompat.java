/*
 * Subclass of ModernCompat with no members of its own.
 */
package fr.pcsoft.wdjava.platform.compat;

public class PreRealSizeCompat extends ModernCompat {
}
