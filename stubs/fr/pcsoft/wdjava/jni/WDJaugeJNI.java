package fr.pcsoft.wdjava.jni;

/**
 * Stand-in: the progress gauge handed to the framework's native library, which is not in this project
 * (see WDJNIHelper). Only used as a parameter type; no member is called.
 */
public class WDJaugeJNI {
}
