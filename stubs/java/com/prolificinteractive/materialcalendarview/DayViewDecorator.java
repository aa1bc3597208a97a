/*
 * Stand-in for material-calendarview 2.x's DayViewDecorator, which no registry serves: decides
 * which days it decorates and how, through the DayViewFacade it is handed for each such day.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
