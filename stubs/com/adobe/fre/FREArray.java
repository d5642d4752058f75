// Stand-in for the AIR runtime's Java API (com.adobe.fre): AIR, the host, is not served by any registry.
package com.adobe.fre;

/** An ActionScript Array of values. */
public class FREArray extends FREObject {
    private final FREObject[] elements;

    public FREArray(FREObject[] elements) {
        super(elements);
        this.elements = elements;
    }

    public long getLength() {
        return elements.length;
    }

    public FREObject getObjectAt(long index) {
        return elements[(int) index];
    }
}
