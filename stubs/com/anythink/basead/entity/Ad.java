// Stand-in for the ad SDK's parsed ad XML element (not in this source): members its callers use, no logic.
package com.anythink.basead.entity;

public class Ad {
    public java.util.ArrayList<AdGroup2> getGroups() {
        return null;
    }

    public AdText getTextNode() {
        return null;
    }

    public AdText getTitle() {
        return null;
    }

    public AdText getSubtitle() {
        return null;
    }

    public EventTrackList getTrackerList() {
        return null;
    }

    public LinkList getLinks() {
        return null;
    }

    public java.util.ArrayList<TrackingEvent> getTrackingEvents() {
        return null;
    }

    public java.util.ArrayList<TrackingEvent> getEvents() {
        return null;
    }

    public AdVideo getVideoNode() {
        return null;
    }
}
