/*
 * Stand-in for material-calendarview 2.x's CalendarDay, which no registry serves (only 1.4.3,
 * whose API differs): one day of the calendar, wrapping an org.threeten.bp.LocalDate.
 * Two days are equal when their dates are.
 */
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    /** The day of {@code date}, or null for a null date. */
    public static CalendarDay from(LocalDate date) { return date == null ? null : new CalendarDay(date); }
    public LocalDate getDate() { return date; }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() { return date.hashCode(); }

    @Override
    public String toString() { return "CalendarDay{" + date + "}"; }
}
