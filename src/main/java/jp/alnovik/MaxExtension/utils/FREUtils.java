/*
 * Helpers that read typed values from a native call's argument array and wrap Java values as
 * FREObjects for return. Each reader returns null instead of throwing when the array is null, the
 * index is past its end, or conversion fails, and it prints the stack trace in the last case. The
 * builders likewise return null on the exceptions they catch.
 */
package jp.alnovik.MaxExtension.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class FREUtils {


    // -------------------------------------------------- //
    // Function
    // -------------------------------------------------- //

    public static String getString(FREObject[] params, int index) {
        String value = null;

        // Only the upper bound is checked. A negative index passes, then params[index] throws
        // ArrayIndexOutOfBoundsException, which the catch turns into null; a null element produces
        // null the same way.
        if(params != null && params.length > index) {
            try {
                value = params[index].getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }


    public static Integer getInteger(FREObject[] params, int index) {
        Integer value = null;

        if(params != null && params.length > index) {
            try {
                // The int is boxed, so a null result means a missing or unconvertible argument,
                // never zero.
                value = params[index].getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }


    public static Boolean getBoolean(FREObject[] params, int index) {
        Boolean value = null;

        if(params != null && params.length > index) {
            try {
                value = params[index].getAsBool();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    public static Double getDouble(FREObject[] params, int index) {
        Double value = null;

        if(params != null && params.length > index) {
            try {
                value = params[index].getAsDouble();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    public static String[] getStringArray(FREObject[] params, int index) {

        String[] value = null;

        if (params != null && params.length > index) {
            try {
                // A non-array argument throws ClassCastException before value is assigned, so the
                // result stays null.
                FREArray array = (FREArray) params[index];
                value = new String[(int) array.getLength()];

                // If an element fails partway through, the catch falls through to return value,
                // which is then a partly filled array. For three elements where the second fails,
                // the result is [first, null, null].
                for (long i = 0; i < array.getLength(); i++) {
                    FREObject object = array.getObjectAt(i);
                    value[(int) i] = object.getAsString();
                }

                return value;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }


    public static FREObject newObject(String value) {
        try {
            return FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static FREObject newObject(int value) {
        try {
            return FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static FREObject newObject(boolean value) {
        try {
            return FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static FREObject newObject(double value) {
        try {
            return FREObject.newObject(value);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static FREObject newObject(String classPath, FREObject[] params) {
        try {
            // Unlike the primitive builders, this one turns any Exception into null.
            return FREObject.newObject(classPath, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
