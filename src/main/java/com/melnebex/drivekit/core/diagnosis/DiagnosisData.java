/*
 * Serializable holder that pairs a list of diagnosis events with smartphone data. Both are stored
 * as given and returned unchanged by the getters.
 */
package com.melnebex.drivekit.core.diagnosis;

import java.io.Serializable;
import java.util.List;

public final class DiagnosisData implements Serializable {

    private final List<EventData> events;
    private final SmartphoneData smartphoneData;

    public DiagnosisData(List<EventData> events, SmartphoneData smartphoneData) {
        this.events = events;
        this.smartphoneData = smartphoneData;
    }

    /**
     * For when only events are known; the smartphone data comes from SmartphoneData's no-argument
     * constructor.
     */
    public DiagnosisData(List<EventData> events) {
        this(events, new SmartphoneData());
    }

    public final List<EventData> getEvents() {
        return events;
    }

    public final SmartphoneData getSmartphoneData() {
        return smartphoneData;
    }
}
