/*
 * Shows a dialog with a date picker and a time picker limited to [start, end]. The constructor
 * parses both bounds once with the same pattern later used to format the result. show presets the
 * pickers to the current time clamped into range. Confirm reads the pickers, clamps again and
 * passes the formatted minute to the handler. Cancel only dismisses the dialog.
 */
package com.galvidex.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.galvidex.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker dialog limited to [start, end]; hands the chosen "yyyy-MM-dd HH:mm" to
 * the result handler.
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * One pattern both reads the bounds and writes the result, so the handler gets text in the
     * same form the caller passed; the fixed locale keeps the output independent of device
     * settings.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final ResultHandler handler;
    private final long start;
    private final long end;

    /**
     * Both dates must match yyyy-MM-dd HH:mm; a ParseException is rethrown as
     * IllegalArgumentException with the parser's message.
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        try {
            start = format.parse(startDate).getTime();
            end = format.parse(endDate).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("time not in yyyy-MM-dd HH:mm: " + e.getMessage());
        }
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.time_selector);
        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.time_selector_date);
        final TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.time_selector_time);
        Calendar now = Calendar.getInstance();
        // If now is before start, the pickers open on start; if now is after end, they open on
        // end.
        now.setTimeInMillis(clamp(now.getTimeInMillis()));
        datePicker.setMinDate(start);
        datePicker.setMaxDate(end);
        datePicker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
        dialog.findViewById(R.id.time_selector_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                // clear() zeroes the seconds and milliseconds, so the value is an exact minute.
                chosen.clear();
                chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                dialog.dismiss();
                // Clamped again because the date picker limits only the day, while the time picker
                // accepts any hour; for example, if end is 18:00, picking 20:30 on the last day
                // yields end.
                handler.handle(format.format(clamp(chosen.getTimeInMillis())));
            }
        });
        dialog.findViewById(R.id.time_selector_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private long clamp(long time) {
        // With start 100 and end 200, 50 becomes 100, 250 becomes 200 and 150 stays 150.
        return Math.max(start, Math.min(end, time));
    }
}
