/*
 * Stand-in for material-calendarview's MaterialCalendarView, written for this project from its
 * callers (calendarflow): a month grid with a title and arrows to the previous and next month.
 * A tap selects a day and tells the date listener; the arrows tell the month listener. Before a
 * day is drawn every decorator that wants it adds its spans (dots, colours, bold) to the day's
 * number, and the last selection drawable given is its background (its checked state marks the
 * selected day). Days of the neighbouring months are left blank.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

/**
 * Unlike the library, which pages months in a ViewPager so they can also be swiped, this stub
 * changes month only through the header arrows and setCurrentDate.
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int ROWS = 6;

    private final TextView titleView;
    private final LinearLayout[] rows = new LinearLayout[ROWS];
    private final DayView[] cells = new DayView[ROWS * 7];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    /**
     * Always the default locale's first day of the week, fixed when the view is made; the library
     * can also change it later through state().
     */
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

    private TitleFormatter titleFormatter = new DateFormatTitleFormatter();
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;
    private boolean dynamicHeightEnabled;
    private YearMonth month = YearMonth.now();
    private CalendarDay selectedDate;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        // Only the superclass sees attrs: the library's mcv_ attributes, such as first day of
        // week, selection colour or showing other months' days, are not read here, so setting them
        // in a layout changes nothing.
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = headerButton(context, "\u2039");
        previous.setOnClickListener(v -> changeMonth(month.minusMonths(1)));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TextView next = headerButton(context, "\u203A");
        next.setOnClickListener(v -> changeMonth(month.plusMonths(1)));
        header.addView(previous, new LayoutParams(dp(48), dp(48)));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekDays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekDays.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < ROWS; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                DayView cell = new DayView(context);
                cell.setOnClickListener(this::onDayClick);
                cells[r * 7 + c] = cell;
                rows[r].addView(cell, new LayoutParams(0, dp(44), 1f));
            }
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        render();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        this.decorators.addAll(Arrays.asList(decorators));
        render();
    }

    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeightEnabled = enabled;
        render();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    /** Asks every decorator again, e.g. after their dates changed. */
    public void invalidateDecorators() {
        render();
    }

    /** Shows the month of the date; the month listener is not told. */
    public void setCurrentDate(LocalDate date) {
        month = YearMonth.from(date);
        render();
    }

    /** Selects the day; the date listener is not told. */
    public void setSelectedDate(LocalDate date) {
        selectedDate = CalendarDay.from(date);
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public CalendarDay getCurrentDate() {
        return CalendarDay.from(month.atDay(1));
    }

    private void changeMonth(YearMonth newMonth) {
        month = newMonth;
        render();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(this, CalendarDay.from(month.atDay(1)));
        }
    }

    private void onDayClick(View view) {
        CalendarDay day = ((DayView) view).day;
        if (day == null) {
            return;
        }
        selectedDate = day;
        render();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, day, true);
        }
    }

    private void render() {
        if (titleView == null) {
            return;
        }
        titleView.setText(titleFormatter.format(CalendarDay.from(month.atDay(1))));
        LocalDate first = month.atDay(1);
        int offset = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate start = first.minusDays(offset);
        for (int r = 0; r < ROWS; r++) {
            boolean rowInMonth = false;
            for (int c = 0; c < 7; c++) {
                LocalDate date = start.plusDays(r * 7 + c);
                boolean inMonth = YearMonth.from(date).equals(month);
                rowInMonth |= inMonth;
                bind(cells[r * 7 + c], inMonth ? CalendarDay.from(date) : null);
            }
            rows[r].setVisibility(rowInMonth || !dynamicHeightEnabled ? VISIBLE : GONE);
        }
    }

    private void bind(DayView cell, CalendarDay day) {
        cell.day = day;
        if (day == null) {
            cell.setText(null);
            cell.setBackground(null);
            cell.setChecked(false);
            cell.setEnabled(false);
            return;
        }
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDate().getDayOfMonth()));
        for (Object span : facade.spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setEnabled(true);
        cell.setText(text);
        Drawable selection = facade.selectionDrawable;
        cell.setBackground(selection == null || selection.getConstantState() == null
                ? selection : selection.getConstantState().newDrawable().mutate());
        cell.setChecked(day.equals(selectedDate));
    }

    private TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One day of the grid; checked while it is the selected day. */
    private static final class DayView extends TextView implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        CalendarDay day;
        private boolean checked;

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.BLACK);
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
