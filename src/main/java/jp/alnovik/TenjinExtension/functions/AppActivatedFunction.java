/*
 * Reconnects to Tenjin when the app is reactivated, using the current activity and the token that
 * InitFunction stored on the TenjinContext. Every error is logged with its stack trace and
 * swallowed, so the call returns null either way.
 */
package jp.alnovik.TenjinExtension.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tenjin.android.TenjinSDK;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FRELog;

/**
 * 復帰時に呼び出される
 * Tenjinに再接続する
 */
public class AppActivatedFunction implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] freObject) {
        FRELog.i("App reactivated, reconnecting Tenjin");
        try {
            Activity activity = context.getActivity();
            // Relies on InitFunction having set this token earlier on the same context.
            String token = ((TenjinContext) context).token;
            TenjinSDK tenjin = TenjinSDK.getInstance(activity, token);
            // コネクトする
            tenjin.connect();
        }catch (Exception e){
            FRELog.e("Exception throws in AppActivatedFunction method.");
            e.printStackTrace();
        }
        return null;
    }
}
