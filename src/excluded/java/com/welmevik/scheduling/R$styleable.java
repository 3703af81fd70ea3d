/*
 * Lists the attribute resource ids read for the DayScheduleView styleable.
 */
package com.welmevik.scheduling;

public final class R$styleable {
    public static final int[] DayScheduleView = {2130969578, 2130969638};
}
