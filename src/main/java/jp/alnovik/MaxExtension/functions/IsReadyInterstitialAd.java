/*
 * Returns MaxContext.isReadyInterstitialAd to ActionScript as an FREObject boolean. The arguments
 * are ignored, and an exception is logged and swallowed.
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
 * インタースティシャル広告の準備ができているかを返します。.
 */
public class IsReadyInterstitialAd implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + IsReadyInterstitialAd.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            MaxContext wrapperContext = (MaxContext)context;

            //インタースティシャル広告の準備ができているかを返す.
            return FREUtils.newObject(wrapperContext.isReadyInterstitialAd());
        }
        catch (Exception e){
            // Failure yields null rather than false. Code reading the result as a boolean must
            // expect that case.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
