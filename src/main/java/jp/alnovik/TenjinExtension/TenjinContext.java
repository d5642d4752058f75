/*
 * Native context for the Tenjin extension that tells the runtime which names ActionScript may
 * call. getFunctions maps five names to newly created function objects on each call, and dispose
 * does nothing.
 */
package jp.alnovik.TenjinExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.TenjinExtension.functions.AppActivatedFunction;
import jp.alnovik.TenjinExtension.functions.InitFunction;
import jp.alnovik.TenjinExtension.functions.SendEventFunction;
import jp.alnovik.TenjinExtension.functions.SendEventWithValueFunction;
import jp.alnovik.TenjinExtension.functions.TransactionFunction;

public class TenjinContext extends FREContext {

    public String token;

    @Override
    public void dispose() {

    }

    @Override
    public Map<String, FREFunction> getFunctions() {

        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

        // These keys are the names ActionScript passes to call. A name that is not registered here
        // cannot reach Java.
        functions.put("GLGTenjinInitialize", new InitFunction());
        functions.put("GLGTenjinSendEvent", new SendEventFunction());
        functions.put("GLGTenjinSendEventWithValue", new SendEventWithValueFunction());
        functions.put("GLGTenjinAppActivated", new AppActivatedFunction());
        functions.put("GLGTenjinTransaction", new TransactionFunction());

        return functions;
    }
}
