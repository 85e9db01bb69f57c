/*
 * Subclass of RealSizeCompat with no members of its own.
 */
package fr.pcsoft.wdjava.platform.compat;

public class PostRealSizeCompat extends RealSizeCompat {
}
