/*
 * Stand-in for material-calendarview's DayViewFacade, written for this project from its callers
 * (calendarflow): collects what the decorators give one day, spans over its number and the
 * drawable shown while it is selected.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable selectionDrawable;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }
}
