/*
 * Base activity that gives every screen three helpers: reading the Form it was started with,
 * showing a toast, and writing a calendar event with one reminder. The calendar helper runs a
 * query and two inserts through the ContentResolver in order, and each insert depends on the id
 * the step before it produced.
 */
package com.app.baseproduct.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.appcompat.app.AppCompatActivity;

import com.app.model.form.Form;
import com.app.ui.ToastHelper;

import java.util.TimeZone;

import sdk.app.base.ActivityRouter;

/**
 * Base of every screen of the app.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * @return the form this screen was started with, or null
     */
    protected Form getParam() {
        // Returns null when the intent has no extra under ActivityRouter.FORM; an extra of any
        // other type makes the cast throw ClassCastException.
        return (Form) getIntent().getSerializableExtra(ActivityRouter.FORM);
    }

    public void showToast(String text) {
        // Passes this activity as the context to the shared ToastHelper instance.
        ToastHelper.getInstance().show(this, text);
    }

    /**
     * Writes an event into the device calendar with a reminder before it starts.
     *
     * @param startAt            start, in seconds since the epoch
     * @param beforeRemindSecond how long before the start the reminder goes off
     */
    public void addCalendarMemo(String title, String remark, String startAt, int beforeRemindSecond) {
        ContentResolver resolver = getContentResolver();
        // Fallback calendar id, used when the query gives a null cursor or no rows.
        long calendarId = 1;
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // Only the first calendar row returned is used, since the query passes no selection or
            // sort order.
            if (cursor != null && cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
        }
        // Seconds become the milliseconds the provider expects, so "120" gives 120000. A null or
        // non-numeric startAt throws here, before anything is written.
        long start = Long.parseLong(startAt) * 1000L;
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, remark);
        event.put(CalendarContract.Events.DTSTART, start);
        // The end equals the start, so the event has zero length.
        event.put(CalendarContract.Events.DTEND, start);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // The insert gives null when the provider refused the row, and then no reminder is added.
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of its content URI.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        // Integer division rounds down to whole minutes: 90 seconds gives 1, and anything under 60
        // gives 0.
        reminder.put(CalendarContract.Reminders.MINUTES, beforeRemindSecond / 60);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }
}
