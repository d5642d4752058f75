/*
 * Holds one string constant, EVENT_LOG, set to "Log".
 */
package jp.alnovik.TenjinExtension;

public class TenjinEvent {

    public static final String EVENT_LOG = "Log";

    public TenjinEvent() {

    }

}
