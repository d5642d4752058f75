/*
 * Answers whether the SDK is initialized by wrapping MaxContext.isInitializedSDK in an FREObject
 * boolean for ActionScript. The arguments are ignored.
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
 * AppLovin SDKが初期化済みかを返します。.
 */
public class IsInitializedSDK implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + IsInitializedSDK.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            MaxContext wrapperContext = (MaxContext)context;

            //初期化済みかを返す.
            return FREUtils.newObject(wrapperContext.isInitializedSDK());
        }
        catch (Exception e){
            // On any exception the result falls through to null, not false, so the ActionScript
            // side can receive null.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
