/*
 * Process-wide singleton that tracks live activities in the order they were added and can finish
 * all of them or those above a named one. Activities enter through addActivity and leave through
 * removeActivity; finishing one does not by itself remove it from the list.
 */
package com.app.baseproduct.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stack of live activities, oldest first, and its run-time flags.
 */
public class CardRuntimeData {
    private static CardRuntimeData instance;

    /** Whether the step count is reported as a completed step task. */
    public boolean is_report_step = false;

    private final List<Activity> activities = new ArrayList<>();

    public static synchronized CardRuntimeData getInstance() {
        if (instance == null) {
            instance = new CardRuntimeData();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity above the newest one of the given simple class name; with none of
     * that name, nothing is finished.
     */
    public void finishActivityTo(String simpleName) {
        // Searches from the newest entry, so with two activities of the same name the later one is
        // the target. Example: [Main, List, Detail, Pay] with "List" finishes Detail and Pay.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(simpleName)) {
                // Iterates a copy, so a removeActivity call made while finishing cannot disturb
                // the loop.
                for (Activity above : new ArrayList<>(activities.subList(i + 1, activities.size()))) {
                    above.finish();
                }
                return;
            }
        }
    }

    public void finishActivityAll() {
        // Iterates a copy for the same reason as finishActivityTo.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
