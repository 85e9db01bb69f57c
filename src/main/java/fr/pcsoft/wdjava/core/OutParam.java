/*
 * The callee fills values, a one-slot array by default, and the caller reads it back.
 */
package fr.pcsoft.wdjava.core;

/** Paramètre de sortie : la fonction appelée dépose ses résultats dans values. */
public class OutParam<T>
{
    public Object[] values = new Object[1];
}
