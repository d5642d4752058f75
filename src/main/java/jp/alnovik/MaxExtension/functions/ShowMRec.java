/*
 * Native entry point that shows an MREC. It reads an ad unit ID string, a number narrowed from
 * double to float, and two integers, then passes all four to the context's showMRec. Errors are
 * logged, and null is always returned.
 */
package jp.alnovik.MaxExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.MaxExtension.MaxContext;
import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.MaxExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class ShowMRec implements FREFunction{
    private final String TAG =  MaxExtension.TAG + "." + ShowMRec.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            MaxContext wrapperContext = (MaxContext)context;

            //MRECを広告ユニットIDを元に表示.
            wrapperContext.showMRec(
                    FREUtils.getString(objects, 0),
                    FREUtils.getDouble(objects, 1).floatValue(),
                    FREUtils.getInteger(objects, 2),
                    FREUtils.getInteger(objects, 3)
            );
        }
        catch (Exception e){
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
