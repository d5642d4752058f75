/*
 * Drives both extensions from a text script. Each non-blank line not starting with # is split into
 * a function name and typed arguments, routed to whichever context registers that name, and its
 * result printed. After each call, the views over the activity's content are rendered as text and
 * printed only when they differ from the last print. A final dump before and after disposing both
 * contexts shows what dispose removes.
 */
package jp.alnovik;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.alnovik.MaxExtension.MaxExtension;
import jp.alnovik.TenjinExtension.TenjinExtension;

/**
 * The example: plays AIR's part for both extensions and runs the calls in the file that the
 * system property "calls" names, one "FunctionName arg arg ..." a line.
 * Run: mvn -B -q test -Dtest=AirHost -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
    /**
     * Group 1 is a double-quoted run, which stays a String even when it reads 5 or true and may be
     * empty. Group 2 is any other whitespace-free token and is typed by value. For example, X "a
     * b" 3 gives "a b" and 3.
     */
    private static final Pattern ARGUMENT = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    @Test
    public void run() throws Exception {
        // Echoes every Log call, from the extensions and the SDK, to standard output between the
        // printed call lines.
        ShadowLog.stream = System.out;
        Activity activity = Air.activity();
        FREContext max = Air.load(new MaxExtension(), activity);
        FREContext tenjin = Air.load(new TenjinExtension(), activity);
        Set<String> maxNames = max.getFunctions().keySet();
        Set<String> tenjinNames = tenjin.getFunctions().keySet();

        // This is the baseline that later renders are compared against, so only changes get
        // printed.
        String screen = views(activity);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // The name is the first word, and the regex then scans only the remainder, so the name
            // never becomes an argument.
            String name = line.split("\\s+", 2)[0];
            List<Object> args = new ArrayList<>();
            Matcher matcher = ARGUMENT.matcher(line.substring(name.length()));
            while (matcher.find()) {
                args.add(matcher.group(1) != null ? matcher.group(1) : value(matcher.group(2)));
            }
            // A name that both contexts register goes to the Max context, because it is checked
            // first.
            FREContext context = maxNames.contains(name) ? max : tenjinNames.contains(name) ? tenjin : null;
            if (context == null) {
                System.out.println("> " + line + "  (unknown function)");
                continue;
            }
            FREObject result = Air.call(context, name, args.toArray());
            System.out.println("> " + line + "  returned " + result);
            String views = views(activity);
            if (!views.equals(screen)) {
                System.out.print(views);
                screen = views;
            }
        }

        System.out.print("> at the end:\n" + views(activity));
        // Both contexts are disposed before the last dump, so any view still listed afterwards was
        // left in place by dispose.
        max.dispose();
        tenjin.dispose();
        System.out.print("> after dispose:\n" + views(activity));
    }

    private static Object value(String token) {
        if (token.equals("true") || token.equals("false")) {
            return Boolean.valueOf(token);
        }
        // Integer.valueOf throws on values past the int range, such as 3000000000, which ends the
        // run.
        if (token.matches("-?\\d+")) {
            return Integer.valueOf(token);
        }
        // Matches forms like .5 and -1.25 but not 1. or 1e3, which stay strings.
        if (token.matches("-?\\d*\\.\\d+")) {
            return Double.valueOf(token);
        }
        return token;
    }

    /** Each view that the extensions added over the activity's content, as the screen shows it. */
    private static String views(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Measuring and laying out at the content's own size first makes the sizes and positions
        // read below reflect the children's current layout params.
        content.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(content.getHeight(), View.MeasureSpec.EXACTLY));
        content.layout(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            // Every child must carry FrameLayout.LayoutParams for the gravity cast to succeed. Any
            // visibility other than VISIBLE or GONE prints as INVISIBLE.
            views.append("  view ").append(view.getClass().getSimpleName())
                    .append(" visibility=").append(view.getVisibility() == View.VISIBLE ? "VISIBLE" : view.getVisibility() == View.GONE ? "GONE" : "INVISIBLE")
                    .append(" size=").append(view.getWidth()).append('x').append(view.getHeight())
                    .append(" gravity=").append(((FrameLayout.LayoutParams) view.getLayoutParams()).gravity)
                    .append(" x=").append(view.getX()).append(" y=").append(view.getY())
                    .append(" scale=").append(view.getScaleX()).append('\n');
        }
        return views.append("  ").append(content.getChildCount()).append(" view(s) over the content\n").toString();
    }
}
