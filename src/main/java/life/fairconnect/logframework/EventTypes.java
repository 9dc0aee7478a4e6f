/*
 * Defines integer event codes, one shared wrapper object for each code, and a lookup that turns a
 * code back into its name for logging. The int constants serve as the switch labels in getDescr,
 * while the EVENT_ objects carry the same codes as values for LogEvent. A wrapper holds only its
 * code and does not override equals, so two instances built from one code are still distinct
 * objects.
 */
package life.fairconnect.logframework;

public class EventTypes {
    public final static int APP_BACKGROUNDED = 1802;
    public final static int LAUNCHED = 1803;
    public final static int APP_FOREGROUNDED = 1804;
    public final static int BT_OFF = 1810;
    public final static int BT_ON = 1813;
    public final static int GPS_OFF = 1815;
    public final static int GPS_ON = 1814;
    public final static int REBOOTED = 1818;
    
    public final static int HEALTHCHECK = 2100;
    public final static int HEALTHCHECK_TRIGGER = 2101;

    public final static EventTypes EVENT_LAUNCHED = new EventTypes(LAUNCHED);
    public final static EventTypes EVENT_APP_FOREGROUNDED = new EventTypes(APP_FOREGROUNDED);
    public final static EventTypes EVENT_APP_BACKGROUNDED = new EventTypes(APP_BACKGROUNDED);
    public final static EventTypes EVENT_BT_OFF = new EventTypes(BT_OFF); 
    public final static EventTypes EVENT_BT_ON = new EventTypes(BT_ON); 
    public final static EventTypes EVENT_GPS_OFF = new EventTypes(GPS_OFF); 
    public final static EventTypes EVENT_GPS_ON = new EventTypes(GPS_ON); 
    public final static EventTypes EVENT_REBOOTED = new EventTypes(REBOOTED);
    public final static EventTypes EVENT_HEALTHCHECK = new EventTypes(HEALTHCHECK);
    public final static EventTypes EVENT_HEALTHCHECK_TRIGGER = new EventTypes(HEALTHCHECK_TRIGGER);

    private int eventCode;
    public EventTypes(int code){
        this.eventCode = code;
    }
    
    public int code(){
        return this.eventCode;
    }
    
    /**
     * Maps a code to its constant's name. Any other value falls through to the default, so 1999
     * yields "EVENT_UNKNOWN_1999". The case labels must stay distinct constants, or the switch
     * will not compile.
     */
    public static String getDescr(int code) {
        switch (code) {
            case APP_BACKGROUNDED: return "APP_BACKGROUNDED";
            case LAUNCHED: return "LAUNCHED";
            case APP_FOREGROUNDED: return "APP_FOREGROUNDED";
            case BT_OFF: return "BT_OFF";
            case GPS_OFF: return "GPS_OFF";
            case BT_ON: return "BT_ON";
            case GPS_ON: return "GPS_ON";
            case REBOOTED: return "REBOOTED";
            case HEALTHCHECK: return "HEALTHCHECK";
            case HEALTHCHECK_TRIGGER: return "HEALTHCHECK_TRIGGER";
            default: return "EVENT_UNKNOWN_" + code;
        }
      }
    
}
