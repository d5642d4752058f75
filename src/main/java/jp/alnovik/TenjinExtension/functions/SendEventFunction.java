/*
 * Sends a named event to Tenjin. The event name comes from the first argument, and the SDK
 * instance is fetched on each call from the activity and the token saved by InitFunction. Errors
 * are logged and swallowed, and the call returns null.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tenjin.android.TenjinSDK;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

/**
 * Tenjinにイベントを送信する
 */
public class SendEventFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] freObject) {
        try {
            // Read before the SDK call, so a bad argument means nothing is sent.
            String eventName = FREUtils.getString(freObject, 0);
            //Tenjinにイベント名を送信する
            TenjinSDK.getInstance(
                    context.getActivity(),
                    ((TenjinContext) context).token
            ).eventWithName(eventName);
            FRELog.i("Event sent to Tenjin : " + eventName);
        } catch (Exception e) {
            FRELog.e("Exception throws in AppActivatedFunction method.");
            e.printStackTrace();
        }
        return null;
    }
}
