/*
 * Stand-in for material-calendarview 2.x's MaterialCalendarView (com.prolificinteractive), which
 * no registry serves (only 1.4.3, whose API differs from the 2.x one the app calls). Plain views:
 * a header with previous/next buttons and the month's name, a row of weekday names, and six rows
 * of seven day cells (TextViews). It opens on today's month, clamped into the min..max range set
 * through state().edit()...commit(), and only moves between months that touch that range. Days
 * outside the range are dimmed and can't be picked; tapping any other day calls the
 * OnDateSelectedListener with (this, day, true). Each DayViewDecorator is applied to the days its
 * shouldDecorate accepts: the selection drawable becomes the cell's background and the spans go
 * over the day's number.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView[] cells = new TextView[42];
    private final CalendarDay[] cellDays = new CalendarDay[42];
    private final TextView title;
    private final Button previous, next;
    private OnDateSelectedListener listener;
    private LocalDate minDate, maxDate; // null: no bound
    private LocalDate month;            // first day of the month shown

    public MaterialCalendarView(Context context) { this(context, null); }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout names = addRow(context);
        for (int i = 0; i < 7; i++) {
            TextView name = newCell(context);
            // Weeks always start on Sunday here, while the library's default first day of the week
            // follows the default locale.
            name.setText(DayOfWeek.SUNDAY.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            names.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        int cellHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics()));
        for (int row = 0; row < 6; row++) {
            LinearLayout days = addRow(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                cells[index] = newCell(context);
                cells[index].setOnClickListener(v -> pick(index));
                days.addView(cells[index], new LayoutParams(0, cellHeight, 1f));
            }
        }
        Calendar today = Calendar.getInstance();
        showMonth(LocalDate.of(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1));
    }

    public State state() { return new State(); }
    public void setOnDateChangedListener(OnDateSelectedListener listener) { this.listener = listener; }

    public void addDecorators(DayViewDecorator... decorators) {
        this.decorators.addAll(Arrays.asList(decorators));
        invalidateDecorators();
    }

    public void removeDecorators() {
        decorators.clear();
        invalidateDecorators();
    }

    /** Asks every decorator again about every day shown. */
    public void invalidateDecorators() { showMonth(month); }

    /** The calendar's settings; edit() starts a change that commit() applies. */
    public class State {
        public StateBuilder edit() { return new StateBuilder(minDate, maxDate); }
    }

    public class StateBuilder {
        private LocalDate min, max;

        StateBuilder(LocalDate min, LocalDate max) {
            this.min = min;
            this.max = max;
        }

        public StateBuilder setMinimumDate(LocalDate date) { min = date; return this; }
        public StateBuilder setMaximumDate(LocalDate date) { max = date; return this; }

        public void commit() {
            minDate = min;
            maxDate = max;
            showMonth(month);
        }
    }

    private LinearLayout addRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        return cell;
    }

    private boolean inRange(LocalDate date) {
        return (minDate == null || !date.isBefore(minDate)) && (maxDate == null || !date.isAfter(maxDate));
    }

    private void showMonth(LocalDate first) {
        if (maxDate != null && first.isAfter(maxDate.withDayOfMonth(1))) first = maxDate.withDayOfMonth(1);
        if (minDate != null && first.isBefore(minDate.withDayOfMonth(1))) first = minDate.withDayOfMonth(1);
        month = first;
        title.setText(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.getYear());
        previous.setEnabled(minDate == null || !month.minusDays(1).isBefore(minDate));
        next.setEnabled(maxDate == null || !month.plusMonths(1).isAfter(maxDate));

        int offset = month.getDayOfWeek().getValue() % 7; // Sunday first
        for (int i = 0; i < cells.length; i++) {
            int dayOfMonth = i - offset + 1;
            TextView cell = cells[i];
            if (dayOfMonth < 1 || dayOfMonth > month.lengthOfMonth()) {
                cellDays[i] = null;
                cell.setText("");
                cell.setBackground(null);
                cell.setEnabled(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(month.withDayOfMonth(dayOfMonth));
            cellDays[i] = day;
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) decorator.decorate(facade);
            }
            SpannableString number = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                number.setSpan(span, 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(number);
            cell.setBackground(copyOf(facade.selectionDrawable));
            boolean pickable = inRange(day.getDate());
            cell.setEnabled(pickable);
            cell.setAlpha(pickable ? 1f : 0.35f);
        }
    }

    /** Each cell gets its own drawable, so that cells of different sizes don't share bounds. */
    private Drawable copyOf(Drawable drawable) {
        if (drawable == null) return null;
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable(getResources()).mutate();
    }

    private void pick(int index) {
        CalendarDay day = cellDays[index];
        if (day != null && inRange(day.getDate()) && listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }
}
