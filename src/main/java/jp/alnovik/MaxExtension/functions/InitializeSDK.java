/*
 * Native entry point that starts SDK initialization. It reads a boolean at argument index 0 and
 * passes it to the context's initializeSDK. The value arrives as a Boolean, which is null when the
 * argument is absent or unreadable. Failures are logged, and the call returns null.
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
 * AppLovin SDKを初期化します。.
 */
public class InitializeSDK implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + InitializeSDK.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(TAG, "Called.");

        try{
            MaxContext wrapperContext = (MaxContext)context;

            wrapperContext.initializeSDK(
                    FREUtils.getBoolean(objects, 0)
            );
        }
        catch (Exception e){
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
