/*
 * Reads the first ActionScript argument as a string ad unit id and hands it to
 * MaxContext.initializeRewardedAd. Any exception is logged and swallowed, and every path returns
 * null.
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
 * リワード広告を初期化します。.
 */
public class InitializeRewardedAd implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + InitializeRewardedAd.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            // A missing or non-string first argument reaches the context as null, because
            // FREUtils.getString returns null for those cases.
            MaxContext wrapperContext = (MaxContext)context;

            //リワード広告を広告ユニットIDを元に初期化.
            wrapperContext.initializeRewardedAd(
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
