/*
 * Forwards an argument-free load request to MaxContext.loadInterstitialAd. Exceptions are logged
 * and swallowed, and null is returned on every path.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

/**
 * インタースティシャル広告を読み込みます。.
 */
public class LoadInterstitialAd implements FREFunction {
    /**
     * Resolves to "MaxExtension.LoadInterstitialAd", which tags both the debug and the error log
     * lines.
     */
    private final String TAG =  MaxExtension.TAG + "." + LoadInterstitialAd.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            MaxContext wrapperContext = (MaxContext)context;

            //インタースティシャル広告を読み込む.
            wrapperContext.loadInterstitialAd();
        }
        catch (Exception e){
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
