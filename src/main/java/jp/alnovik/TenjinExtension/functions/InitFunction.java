/*
 * Initialises Tenjin. It takes the token from the first argument and stores it on the
 * TenjinContext, where the other functions read it. It then gets the SDK instance for the activity
 * and connects once.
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
 * 初期化を行う
 * 指定されたトークンでTenjinに接続する
 */
public class InitFunction implements FREFunction {
  @Override
  public FREObject call(FREContext context, FREObject[] freObject) {

    FRELog.i("Tenjin init.");

    try {
      // Set before the argument is read, so FRELog already holds the context even if reading the
      // token throws.
      FRELog.context = context;

      // Tenjinのトークンを取得する
      String token = FREUtils.getString(freObject, 0);
      // 現在のコンテキストに対しトークンを設定する
      ((TenjinContext) context).token = token;

      FRELog.i("context:" + context);
      FRELog.i("getActivity:" + context.getActivity());
      FRELog.i("token:" + token);
      TenjinSDK tenjin = TenjinSDK.getInstance(context.getActivity(), token);
      // 一先ずコネクションを行う
      tenjin.connect();

      FRELog.i("Tenjin instance create success.");
    } catch (Exception e) {
      FRELog.i("Failed to create instance...");
      FRELog.i(e.getMessage());
    } finally {
      FRELog.i("Tenjin instance creation processing end.");
    }
    return null;
  }

}
