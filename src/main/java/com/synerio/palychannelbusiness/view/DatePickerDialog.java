/*
 * Wraps the platform DatePickerDialog. A millisecond instant is split into year, month and day for
 * the picker's starting day. The day the user sets comes back as a zero-padded yyyy-MM-dd string.
 */
package com.synerio.palychannelbusiness.view;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Opens the system date picker and hands back the chosen day as "yyyy-MM-dd".
 */
public class DatePickerDialog {

    public interface OnDateSelectedListener {

        void onDateSelected(String date);
    }

    /**
     * The picker opened at the day of millis.
     */
    public static void show(Context context, long millis, final OnDateSelectedListener listener) {
        // Calendar.getInstance() uses the default time zone, so an instant near midnight opens on
        // the local day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        new android.app.DatePickerDialog(context, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so month 0 and day 5 become "-01-05".
                // Locale.US keeps the digits ASCII whatever the device locale.
                listener.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The picker opened at today.
     */
    public static void show(Context context, OnDateSelectedListener listener) {
        show(context, System.currentTimeMillis(), listener);
    }
}
