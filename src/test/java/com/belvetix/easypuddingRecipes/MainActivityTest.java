/*
 * Robolectric tests of the launch screen. They cover the initial list, the favourite toggle on a
 * row, the Favourites and All buttons, persistence across a restart, and the intent a tapped row
 * sends. Each test links the device path before starting the activity, and rows reads whatever the
 * RecyclerView has laid out at that moment.
 */
package com.belvetix.easypuddingRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetix.easypuddingRecipes.helper.DataBaseHelper;
import com.belvetix.easypuddingRecipes.interfaces.Extras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Titles in list order; position n holds the recipe with id n + 1, which the tapped-row test
     * relies on.
     */
    private static final List<String> ALL = Arrays.asList("Chocolate Pudding", "Vanilla Pudding",
            "Baked Rice Pudding", "Bread and Butter Pudding", "Banana Pudding", "Tapioca Pudding");

    @Before
    public void linkDevicePath() throws Exception {
        DevicePath.link();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lays the list out and gives the rows that it shows. */
    private static List<View> rows(MainActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvItems);
        // A RecyclerView creates child views only during layout, so without this measure and
        // layout the list has no children. A height of 2000 lets all six rows appear at once, as
        // the tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(activity)) {
            titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(MainActivity activity, int position) {
        return rows(activity).get(position);
    }

    private static int icon(View row) {
        ImageView image = (ImageView) row.findViewById(R.id.ivFavorite);
        // Compares the drawable by the resource id it was created from, read through Robolectric's
        // shadow, because the Drawable object itself cannot be matched to a resource.
        return Shadows.shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStartShowsEveryRecipe() {
        assertEquals(ALL, titles(start()));
    }

    @Test
    public void favouriteToggleSwitchesIconAndStoredValueAndFavouritesListsTheMarked() {
        MainActivity activity = start();
        DataBaseHelper db = new DataBaseHelper(activity);
        // Position 1 is Vanilla, stored as id "2", so the icon and the stored flag are checked on
        // the same recipe.
        View row = row(activity, 1);
        assertEquals(R.drawable.ic_detail_unfavourite_icon, icon(row));

        row.findViewById(R.id.llFavoriteClcik).performClick();
        assertEquals(R.drawable.ic_detail_favourite_icon, icon(row));
        assertTrue(db.getRecordUsingid("2").isFavorite());

        row.findViewById(R.id.llFavoriteClcik).performClick();
        assertEquals(R.drawable.ic_detail_unfavourite_icon, icon(row));
        assertFalse(db.getRecordUsingid("2").isFavorite());

        // After three toggles Vanilla is a favourite again, and position 4 adds Banana, id 5. The
        // Favourites list therefore holds exactly those two, in id order, and All brings back all
        // six.
        row.findViewById(R.id.llFavoriteClcik).performClick();
        row(activity, 4).findViewById(R.id.llFavoriteClcik).performClick();
        activity.findViewById(R.id.btnFavourites).performClick();
        assertEquals(Arrays.asList("Vanilla Pudding", "Banana Pudding"), titles(activity));
        activity.findViewById(R.id.btnAll).performClick();
        assertEquals(ALL, titles(activity));
    }

    @Test
    public void aFavouriteSurvivesARestart() {
        // Position 2 is Baked Rice, id 3. The new activity reads the stored flag again, so the
        // icon and the favourites list both reflect it.
        row(start(), 2).findViewById(R.id.llFavoriteClcik).performClick();

        MainActivity restarted = start();
        assertEquals(R.drawable.ic_detail_favourite_icon, icon(row(restarted, 2)));
        restarted.findViewById(R.id.btnFavourites).performClick();
        assertEquals(Arrays.asList("Baked Rice Pudding"), titles(restarted));
    }

    @Test
    public void aTappedRowOpensItsRecipeWithTheListItIsIn() {
        MainActivity activity = start();
        row(activity, 2).performClick();
        assertDetail(activity, "3", Extras.ALL_LIST);

        row(activity, 4).findViewById(R.id.llFavoriteClcik).performClick();
        activity.findViewById(R.id.btnFavourites).performClick();
        // With only Banana marked, row 0 of the favourites list is id 5, and the intent carries
        // FAVOURITE_LIST rather than ALL_LIST.
        row(activity, 0).performClick();
        assertDetail(activity, "5", Extras.FAVOURITE_LIST);
    }

    private static void assertDetail(MainActivity activity, String id, int selection) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(Extras.DATA));
        // A default of -1 makes a missing SELECTION extra fail, instead of matching whichever list
        // constant the default might equal.
        assertEquals(selection, intent.getIntExtra(Extras.SELECTION, -1));
    }
}
