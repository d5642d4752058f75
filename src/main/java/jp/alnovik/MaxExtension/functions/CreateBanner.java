/*
 * Native entry point that creates a banner. It reads two string arguments from the ActionScript
 * call and passes both to the context's createBanner. Any exception is logged with a stack trace
 * rather than thrown, including a context of the wrong type, and the call always returns null.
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
 * バナーを作成します。.
 */
public class CreateBanner implements FREFunction{

    private final String TAG = MaxExtension.TAG + "." + CreateBanner.class.getSimpleName();

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        FRELog.d(this.TAG, "Called.");
        try{
            // A missing argument reaches createBanner as null, because FREUtils.getString returns
            // null for it rather than failing here.
            MaxContext wrapperContext = (MaxContext)context;

            //バナーを広告ユニットIDを元に作成.
            wrapperContext.createBanner(
                    FREUtils.getString(objects, 0),
                    FREUtils.getString(objects, 1)
                    );
        }
        catch (Exception e){
            FRELog.e(TAG, "Exception throws in call method.");
            e.printStackTrace();
        }
        return null;
    }
}
