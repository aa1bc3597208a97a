/*
 * Stand-in for material-calendarview 2.x's OnDateSelectedListener, which no registry serves:
 * told when a day of the MaterialCalendarView is tapped.
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
