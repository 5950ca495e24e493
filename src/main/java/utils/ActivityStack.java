package utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities created and not yet destroyed (BaseActivity keeps it in step), so logout can
 * finish them all.
 */
public final class ActivityStack {
    public static final ActivityStack INSTANCE = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();
}
