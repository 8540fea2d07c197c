// Stand-in for the Facebook SDK (com.facebook.appevents.AppEventsLogger): the Facebook service is not here,
// so the logger keeps the app events that it would upload, in order.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public final List<Event> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    /**
     * Each stub logger keeps its own list, so one never sees another's events, while the Facebook
     * SDK feeds all loggers into one shared queue.
     */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        record(eventName, null, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle params = parameters == null ? new Bundle() : parameters;
        params.putString("fb_currency", currency.getCurrencyCode());
        record("fb_mobile_purchase", purchaseAmount.doubleValue(), params);
    }

    private synchronized void record(String eventName, Double valueToSum, Bundle parameters) {
        Log.d("AppEvents", "Event: " + eventName + " " + valueToSum + " " + parameters);
        events.add(new Event(eventName, valueToSum, parameters));
    }

    public static final class Event {
        public final String name;
        public final Double valueToSum;
        public final Bundle parameters;

        Event(String name, Double valueToSum, Bundle parameters) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.parameters = parameters;
        }
    }
}
