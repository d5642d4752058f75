package jp.alnovik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Plays AIR's part for the tests and the example: loads an extension and calls its functions by name. */
final class Air {
    private Air() {}

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Loads the extension as AIR does and hands its context the activity. */
    static FREContext load(FREExtension extension, Activity activity) {
        extension.initialize();
        // MaxExtension.createContext does not read the extension ID, so an empty one serves.
        FREContext context = extension.createContext("");
        context.setActivity(activity);
        return context;
    }

    /** Calls the function that the context registers under the name, then runs the main looper. */
    static FREObject call(FREContext context, String name, Object... args) throws Exception {
        // An unregistered name gives null here, and the call below then throws
        // NullPointerException.
        FREFunction function = context.getFunctions().get(name);
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // Only String, Integer, Boolean and Double are mapped; any other type, such as Long or
            // Float, reaches the Double cast and throws ClassCastException.
            objects[i] = args[i] instanceof String ? FREObject.newObject((String) args[i])
                    : args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
                    : args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i])
                    : FREObject.newObject((Double) args[i]);
        }
        FREObject result = function.call(context, objects);
        // Idling the main looper runs the work the call posted there, so views and events are in
        // place before this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** The messages logged under the tag; for "AIR", the status events as "code: level". */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
