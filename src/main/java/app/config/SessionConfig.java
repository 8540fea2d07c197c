/*
 * Immutable, serializable snapshot of eleven string settings, copied once from a ConfigBuilder.
 * The fields are public and final, so readers access them directly and nothing can change them
 * after construction.
 */
package app.config;

import work.ConfigBuilder;

import java.io.Serializable;

public final class SessionConfig implements Serializable {
    // Serializable 纯数据载体
    public final String valueOne;
    public final String valueTwo;
    public final String valueThree;
    public final String valueFour;
    public final String valueFive;
    public final String valueSix;
    public final String valueSeven;
    public final String valueEight;
    public final String valueNine;
    public final String valueTen;
    public final String valueEleven;

    /**
     * Each builder field is cast to String, so a non-String value throws ClassCastException here,
     * while null is copied as null.
     */
    public SessionConfig(final ConfigBuilder builder) {
        valueOne = (String) builder.valueOne;
        valueTwo = (String) builder.valueTwo;
        valueThree = (String) builder.valueThree;
        valueFour = (String) builder.valueFour;
        valueFive = (String) builder.valueFive;
        valueSix = (String) builder.valueSix;
        valueSeven = (String) builder.valueSeven;
        valueEight = (String) builder.valueEight;
        valueNine = (String) builder.valueNine;
        valueTen = (String) builder.valueTen;
        valueEleven = (String) builder.valueEleven;

    }

}
