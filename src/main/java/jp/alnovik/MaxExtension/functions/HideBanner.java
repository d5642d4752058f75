/*
 * Native entry point that hides a banner. It reads the ad unit ID string at index 0 and forwards
 * it to the context's hideBanner. Exceptions are logged rather than propagated, and the result is
 * always null.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

/**
 * バナーを非表示にします。.
 */
public class HideBanner implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + HideBanner.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            // If no argument was passed, getString yields null, and that null is what hideBanner
            // receives.
            MaxContext wrapperContext = (MaxContext)context;

            //バナーを広告ユニットIDを元に非表示.
            wrapperContext.hideBanner(
                    FREUtils.getString(objects, 0)
            );
        }
        catch (Exception e){
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
