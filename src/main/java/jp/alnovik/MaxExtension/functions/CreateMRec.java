/*
 * Native entry point that reads one string argument, the ad unit ID, and passes it to the
 * context's createMRec. Errors are logged with a stack trace instead of reaching the runtime, and
 * null is always returned.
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
 * MRECを作成します。.
 */
public class CreateMRec implements FREFunction{

    private final String TAG = MaxExtension.TAG + "." + CreateMRec.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            // If the runtime hands over a context that is not a MaxContext, this cast throws
            // ClassCastException, which the catch below absorbs.
            MaxContext wrapperContext = (MaxContext)context;

            //MRECを広告ユニットIDを元に作成.
            wrapperContext.createMRec(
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
