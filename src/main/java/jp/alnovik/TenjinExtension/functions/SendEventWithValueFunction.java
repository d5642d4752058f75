/*
 * Sends a Tenjin event with a value. Arguments 0 and 1 give the name and the value, both read as
 * strings, and the SDK instance comes from the activity and the stored token. Errors are logged
 * with a stack trace, and the call returns null.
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
 * Tenjinに値付きのイベントを送信する
 */
public class SendEventWithValueFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] freObject) {
        try {
            String eventName = FREUtils.getString(freObject, 0);
            String eventValue = FREUtils.getString(freObject, 1);
            //TenjinにKeyValue形式のイベントを送信する
            TenjinSDK.getInstance(
                    context.getActivity(),
                    ((TenjinContext) context).token
            ).eventWithNameAndValue(eventName,eventValue);
            // Logged as name = value, for example level = 3, and only after the send returns
            // without throwing.
            FRELog.i("Event with value sent to Tenjin : " + eventName +" = "+ eventValue);
        }catch (Exception e){
            FRELog.e("Exception throws in SendEventWithValueFunction method.");
            e.printStackTrace();
        }
        return null;
    }
}
