/*
 * Names the product kinds a config can list, with a case-insensitive lookup from their string
 * form.
 */
package com.belvalix.iap;

public enum IAPProductType {
    Consumable("Consumable"),
    Non_Consumable("Non_Consumable"),
    Subscribe("Subscribe");


    private final String value;

    private IAPProductType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares case-insensitively against each value, so "consumable" gives Consumable. Null, or
     * an unmatched string such as "Non-Consumable" with a hyphen, returns null.
     */
    public static IAPProductType FromString(String value) {
        if (value == null) {
            return null;
        } else {
            IAPProductType[] types = values();

            for (IAPProductType trackingType : types) {
                if (value.toLowerCase().equals(trackingType.value.toLowerCase())) {
                    return trackingType;
                }
            }

            return null;
        }
    }
}
