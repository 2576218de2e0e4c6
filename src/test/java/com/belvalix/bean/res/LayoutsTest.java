/*
 * Inflates each of the app's own layouts under AppTheme and collects every failure, so one run
 * reports them all. A layout counts as the app's own when an XML file of the same name exists in
 * the module's layout folder, which filters R.layout's merged library entries. A lower bound on
 * the count stops the test passing when that filter matches nothing.
 */
package com.belvalix.bean.res;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.belvalix.bean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Every layout of the app inflates with the app's theme (custom views, library views, attrs). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * A failure message lists each failing layout's name with its exception, one per line.
     */
    @Test
    public void everyLayoutInflates() throws Exception {
        // The theme wrapper lets the theme attributes that layouts and AppCompat views use resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            if (!isAppLayout(name)) continue;
            inflated++;
            try {
                // A parent with attachToRoot false gives the root its layout params without
                // attaching it.
                inflater.inflate(f.getInt(null), new FrameLayout(RuntimeEnvironment.getApplication()), false);
            } catch (Throwable e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // isAppLayout checks a relative path from the working directory. Run from elsewhere, it
        // would match nothing, and without this bound the test would pass with zero layouts.
        assertTrue(inflated > 250);
    }

    /** The app's own layouts: those in src/main/res/layout, not the libraries'. */
    private static boolean isAppLayout(String name) {
        return new java.io.File("src/main/res/layout/" + name + ".xml").exists();
    }
}
