/*
 * Reports a purchase to Tenjin from four arguments in order: product name, currency code, quantity
 * and price. The values are unboxed and passed to transaction on the SDK instance built from the
 * activity and the token saved by InitFunction. If a reader returns null, unboxing throws, and
 * that exception is logged and swallowed like any other.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tenjin.android.TenjinSDK;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FRELog;
import jp.alnovik.MaxExtension.utils.FREUtils;

public class TransactionFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] freObject) {
        try {
            // 商品名
            String productName = FREUtils.getString(freObject, 0);
            // 国際通貨コード
            String currency = FREUtils.getString(freObject, 1);
            // 個数
            Integer quantity = FREUtils.getInteger(freObject, 2);
            // 価格
            Double price = FREUtils.getDouble(freObject, 3);

            TenjinSDK.getInstance(
                    context.getActivity(),
                    ((TenjinContext) context).token
                    ).transaction(
                    productName,
                    currency,
                    quantity.intValue(),
                    price.doubleValue()
            );
            // With quantity 2, product gem, price 0.99 and currency USD, this logs "2 x gem @0.99
            // USD".
            FRELog.i("Transaction sent to Tenjin : "+quantity+" x "+productName + " @"+price+" "+currency);
        }catch (Exception e){
            FRELog.e("Exception throws in TransactionFunction method.");
            e.printStackTrace();
        }
        return null;
    }
}
