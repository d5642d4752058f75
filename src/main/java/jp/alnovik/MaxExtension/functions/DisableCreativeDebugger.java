/*
 * Bridges one ActionScript call to MaxContext.disableCreativeDebugger. The context AIR passes in
 * is cast to MaxContext, the arguments are ignored, and ActionScript gets null back on every path.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;

/**
 * クリエイティブデバッガーを無効にします。.
 */
public class DisableCreativeDebugger implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + DisableCreativeDebugger.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            MaxContext wrapperContext = (MaxContext)context;

            //クリエイティブデバッガーを無効化.
            wrapperContext.disableCreativeDebugger();
        }
        catch (Exception e){
            // Any exception is logged and swallowed, including a ClassCastException when the
            // context is not a MaxContext, so the call still returns null.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
