/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package fr.pcsoft.wdjava.api;

public class StringTableBase {
}
