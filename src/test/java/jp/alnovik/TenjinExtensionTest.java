/*
 * Tests the Tenjin extension under Robolectric by loading it as the AIR host would and calling its
 * registered functions by name with plain arguments. Each test reads back log lines: the TenjinSDK
 * tag shows what reached the SDK, prefixed with the api key it was made with, and the AIR tag
 * shows status events sent to ActionScript. Most tests call initialize first, because the token it
 * keeps is the api key that later SDK calls carry.
 */
package jp.alnovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.TenjinExtension;
import jp.alnovik.TenjinExtension.utils.FRELog;

@RunWith(RobolectricTestRunner.class)
public class TenjinExtensionTest {
    private FREContext tenjin;

    @Before
    public void loadExtension() {
        // Clears the static FRELog context before each load, so each test starts with it unset.
        FRELog.context = null;
        tenjin = Air.load(new TenjinExtension(), Air.activity());
    }

    private void initialize() throws Exception {
        Air.call(tenjin, "GLGTenjinInitialize", "token-1");
    }

    @Test
    public void createContextRegistersEveryFunction() {
        assertTrue(tenjin instanceof TenjinContext);
        // The count of 5 matches the five GLGTenjin names called below: Initialize, AppActivated,
        // SendEvent, SendEventWithValue and Transaction.
        assertEquals(5, tenjin.getFunctions().size());
        for (String name : tenjin.getFunctions().keySet()) {
            assertTrue(name, name.startsWith("GLGTenjin"));
        }
    }

    @Test
    public void initializeKeepsTokenConnectsAndSendsLogEvents() throws Exception {
        initialize();
        assertEquals("token-1", ((TenjinContext) tenjin).token);
        // The whole list is compared, so initialize must produce exactly one connect.
        assertEquals(List.of("[apiKey:token-1] connect"), Air.logs("TenjinSDK"));
        assertTrue(Air.logs("AIR").contains("Log: token:token-1"));
    }

    @Test
    public void appActivatedConnectsAgainWithTheKeptToken() throws Exception {
        initialize();
        Air.call(tenjin, "GLGTenjinAppActivated");
        assertEquals(List.of("[apiKey:token-1] connect", "[apiKey:token-1] connect"), Air.logs("TenjinSDK"));
    }

    @Test
    public void eventReachesTheSdk() throws Exception {
        initialize();
        Air.call(tenjin, "GLGTenjinSendEvent", "level_up");
        assertTrue(Air.logs("TenjinSDK").contains("[apiKey:token-1] eventWithName: level_up"));
        assertTrue(Air.logs("AIR").contains("Log: Event sent to Tenjin : level_up"));
    }

    @Test
    public void eventWithValueReachesTheSdk() throws Exception {
        initialize();
        Air.call(tenjin, "GLGTenjinSendEventWithValue", "score", "120");
        assertTrue(Air.logs("TenjinSDK").contains("[apiKey:token-1] eventWithNameAndValue: score = 120"));
    }

    @Test
    public void transactionReachesTheSdkOnlyWithEveryArgument() throws Exception {
        initialize();
        Air.call(tenjin, "GLGTenjinTransaction", "gem", "USD", 2, 0.99);
        assertTrue(Air.logs("TenjinSDK").contains("[apiKey:token-1] transaction: gem, USD, 2, 0.99"));

        Air.call(tenjin, "GLGTenjinTransaction", "gem", "USD");
        // Only the earlier four-argument call may appear; the short call must log its exception
        // and send nothing.
        assertEquals(1, Air.logs("TenjinSDK").stream().filter(line -> line.contains("transaction")).count());
        assertTrue(Air.logs("AIR").contains("Log: Exception throws in TransactionFunction method."));
    }

    @Test
    public void logMessagesBecomeEventsOnlyAfterInitialize() throws Exception {
        Air.call(tenjin, "GLGTenjinSendEvent", "early");
        // Before initialize the message is still logged under TenjinExtension, but no AIR status
        // event is dispatched.
        assertTrue(Air.logs("TenjinExtension").contains("Event sent to Tenjin : early"));
        assertFalse(Air.logs("AIR").contains("Log: Event sent to Tenjin : early"));
    }
}
