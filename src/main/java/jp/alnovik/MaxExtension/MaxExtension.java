package jp.alnovik.MaxExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.MaxExtension.utils.FRELog;

/**
 * The AIR entry point; every createContext call returns a fresh MaxContext.
 */
public class MaxExtension implements FREExtension {

    public static final String TAG = "MaxExtension";

    /**
     * Returns a new MaxContext on every call; createContext does not read extId, so the ID never
     * changes which context is made.
     */
    @Override
    public FREContext createContext(String extId) {
        FRELog.d(TAG, "CreateContext");

        return new MaxContext();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void initialize() {

    }

}
