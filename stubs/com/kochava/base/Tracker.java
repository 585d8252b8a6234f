package com.kochava.base;

import android.util.Log;

/**
 * Stand-in for the Kochava attribution tracker (not served): sendEvent writes the event to the
 * log; nothing leaves the device.
 */
public class Tracker {

    public static final int EVENT_TYPE_PURCHASE = 6;

    public static void sendEvent(Event event) {
        Log.d("Tracker", "sendEvent " + event);
    }

    public static class Event {
        private final int eventType;
        private double price;
        private String name;
        private String receiptData;
        private String receiptSignature;

        public Event(int eventType) {
            this.eventType = eventType;
        }

        public Event setPrice(double price) {
            this.price = price;
            return this;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public Event setGooglePlayReceipt(String receiptData, String receiptSignature) {
            this.receiptData = receiptData;
            this.receiptSignature = receiptSignature;
            return this;
        }

        @Override
        public String toString() {
            return "Event{type=" + eventType + ", name='" + name + "', price=" + price
                    + ", receipt=" + receiptData + ", signature='" + receiptSignature + "'}";
        }
    }
}
