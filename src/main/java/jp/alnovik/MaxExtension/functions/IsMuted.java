/*
 * Wraps MaxContext.isMuted in an FREObject boolean and returns it to ActionScript, ignoring the
 * arguments.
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
 * ミュート中かを返します。.
 */
public class IsMuted implements FREFunction {
    private final String TAG =  MaxExtension.TAG + "." + IsMuted.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            MaxContext wrapperContext = (MaxContext)context;

            //ミュート中かを返す.
            return FREUtils.newObject(wrapperContext.isMuted());
        }
        catch (Exception e){
            // After a failed cast or call, the exception is logged and ActionScript receives null
            // instead of a boolean.
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
