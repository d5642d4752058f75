// Stand-in for the AIR runtime's Java API (com.adobe.fre): AIR, the host, is not served by any registry.
package com.adobe.fre;

/** Thrown when an FREObject is made or read off the thread that AIR called in on. */
public class FREWrongThreadException extends Exception {
}
