/*
 * Stand-in for material-calendarview 2.x's DayViewFacade, which no registry serves: collects what
 * the decorators set for one day. MaterialCalendarView uses the selection drawable as the day
 * cell's background and puts every span over the day's number.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    public void setSelectionDrawable(Drawable drawable) { selectionDrawable = drawable; }
    public void addSpan(Object span) { if (span != null) spans.add(span); }
}
