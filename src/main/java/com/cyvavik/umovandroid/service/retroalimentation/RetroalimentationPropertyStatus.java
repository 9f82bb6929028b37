package com.cyvavik.umovandroid.service.retroalimentation;

/**
 * Whether a property is to be fed back, and with which value.
 */
public class RetroalimentationPropertyStatus {

    private final boolean mustDoPropertyRetroalimentation;
    private final String value;

    public RetroalimentationPropertyStatus(boolean mustDoPropertyRetroalimentation, String value) {
        this.mustDoPropertyRetroalimentation = mustDoPropertyRetroalimentation;
        this.value = value;
    }

    public boolean isMustDoPropertyRetroalimentation() {
        return mustDoPropertyRetroalimentation;
    }

    public String getValue() {
        return value;
    }
}
