/*
 * Native entry point that shows a banner. It reads the ad unit ID at argument index 0 and hands it
 * to the context's showBanner. Errors are logged with a stack trace, and null is returned whether
 * or not the call succeeds.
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
 * バナーを表示します。.
 */
public class ShowBanner implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + ShowBanner.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            // A missing ID is passed on as null rather than stopping the call here.
            MaxContext wrapperContext = (MaxContext)context;

            //バナーを広告ユニットIDを元に表示.
            wrapperContext.showBanner(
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
