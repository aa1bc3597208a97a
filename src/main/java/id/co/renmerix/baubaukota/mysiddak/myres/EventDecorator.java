/*
 * Marks chosen days in a MaterialCalendarView: each day in the stored set gets the given drawable
 * as its selection background and white text.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;
import java.util.List;

public class EventDecorator implements DayViewDecorator {

    Context context;
    private int drawable;
    private HashSet<CalendarDay> dates;

    /**
     * Copies dates into a HashSet so shouldDecorate is a hash lookup and later changes to the
     * caller's list have no effect; a null list throws here.
     */
    public EventDecorator(Context context, int drawable, List<CalendarDay> dates) {
        this.context = context;
        this.drawable = drawable;
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(context.getResources().getDrawable(drawable));
        view.addSpan(new ForegroundColorSpan(Color.WHITE));
    }
}
