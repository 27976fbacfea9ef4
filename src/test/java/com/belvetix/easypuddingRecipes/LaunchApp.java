package com.belvetix.easypuddingRecipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Host part, not a test: starts the app in Robolectric, as a device would, lays its window out and
 * prints the title of each row that its list shows. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        DevicePath.link();
        // The link must exist before onCreate calls createDatabase.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // RecyclerView creates row views only on layout. Without measuring and laying out the
        // window at its own size, no rows would print.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvItems);
        // Only rows that fit the window's height are children, so a longer list prints only the
        // visible titles.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText());
        }
    }
}
