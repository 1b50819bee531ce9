// Stand-in for the DecoView chart library's events (not served here): what happens to the
// series, and after how long.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    public enum EventType { EVENT_SHOW }

    private final EventType eventType;
    private final boolean display;
    private final long delay;

    private DecoEvent(Builder builder) {
        eventType = builder.eventType;
        display = builder.display;
        delay = builder.delay;
    }

    public EventType getEventType() {
        return eventType;
    }

    public boolean getDisplay() {
        return display;
    }

    public long getDelay() {
        return delay;
    }

    public static class Builder {
        private final EventType eventType;
        private final boolean display;
        private long delay;

        public Builder(EventType eventType, boolean display) {
            this.eventType = eventType;
            this.display = display;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        // The stand-in shows series at once, with no animation.
        public Builder setDuration(long duration) {
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
