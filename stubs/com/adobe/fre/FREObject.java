// Stand-in for the AIR runtime's Java API (com.adobe.fre): AIR, the host, is not served by any registry.
package com.adobe.fre;

/** An ActionScript value. Reading it as another type throws, as AIR does. */
public class FREObject {
    private final Object value;

    FREObject(Object value) {
        this.value = value;
    }

    /**
     * These never throw FREWrongThreadException here, since the stub has no thread check; AIR
     * throws it off the calling thread.
     */
    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    /** No ActionScript runs here, so no ActionScript class can be made. */
    public static FREObject newObject(String classPath, FREObject[] args) throws FREWrongThreadException {
        throw new IllegalStateException("No ActionScript class can be made: " + classPath);
    }

    public String getAsString() {
        return as(String.class);
    }

    public int getAsInt() {
        return as(Integer.class);
    }

    public boolean getAsBool() {
        return as(Boolean.class);
    }

    public double getAsDouble() {
        return as(Number.class).doubleValue();
    }

    private <T> T as(Class<T> type) {
        if (!type.isInstance(value)) {
            throw new IllegalStateException("Type mismatch: " + value + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
