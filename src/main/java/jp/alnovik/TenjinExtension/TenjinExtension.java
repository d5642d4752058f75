/*
 * Extension entry point. createContext logs the call and ignores extId, returning a new
 * TenjinContext each time, while initialize and dispose do nothing.
 */
package jp.alnovik.TenjinExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.TenjinExtension.utils.FRELog;

public class TenjinExtension implements FREExtension {

    @Override
    public FREContext createContext(String extId) {

        FRELog.d("CreateContext");

        return new TenjinContext();
    }

    @Override
    public void dispose() {

    }

    @Override
    public void initialize() {

    }

}
