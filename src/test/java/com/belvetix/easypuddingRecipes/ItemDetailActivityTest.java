/*
 * Robolectric tests of the detail screen against the bundled database. Each test opens the screen
 * with the same extras a list row sends, then presses Previous and Next and reads the title shown.
 * The recipe ids run 1 to 6 in list order.
 */
package com.belvetix.easypuddingRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belvetix.easypuddingRecipes.helper.DataBaseHelper;
import com.belvetix.easypuddingRecipes.interfaces.Extras;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {

    private DataBaseHelper db;

    /**
     * Linking first makes the helper's fixed path name the file in Robolectric's data folder, so
     * createDatabase installs the recipes where the screen reads them.
     */
    @Before
    public void installDatabase() throws Exception {
        DevicePath.link();
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.createDatabase();
    }

    /** Opens the screen with the extras that ItemAdapter puts in a row's intent. */
    private ItemDetailActivity open(String id, int selection) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class);
        intent.putExtra(Extras.DATA, id);
        intent.putExtra(Extras.SELECTION, selection);
        // setup() drives the activity through create, start and resume, so onCreate has already
        // shown the item.
        return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
    }

    private static String text(ItemDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStep(ItemDetailActivity activity, int button, String title) {
        activity.findViewById(button).performClick();
        assertEquals(title, text(activity, R.id.tvDetailTitle));
    }

    @Test
    public void showsTheTitleAndDescriptionOfTheGivenId() {
        ItemDetailActivity activity = open("3", Extras.ALL_LIST);

        assertEquals("Baked Rice Pudding", text(activity, R.id.tvDetailTitle));
        assertTrue(text(activity, R.id.tvDescription).contains("100 g short grain rice"));
    }

    @Test
    public void stepsThroughAllRecipesAndStaysAtEitherEnd() {
        // Id 1 is the first recipe, so Previous leaves Chocolate on screen; Next then goes to id
        // 2, Vanilla.
        ItemDetailActivity activity = open("1", Extras.ALL_LIST);
        assertStep(activity, R.id.btnPrevious, "Chocolate Pudding");
        assertStep(activity, R.id.btnNext, "Vanilla Pudding");

        // Id 6 is the last, so Next stays on Tapioca and Previous goes back to id 5, Banana.
        activity = open("6", Extras.ALL_LIST);
        assertStep(activity, R.id.btnNext, "Tapioca Pudding");
        assertStep(activity, R.id.btnPrevious, "Banana Pudding");
    }

    @Test
    public void fromFavouritesStepsOverRecipesThatAreNotFavourites() {
        // The favourites list becomes ids 2 and 5. From 2, Previous stays put, Next skips ids 3
        // and 4 to reach Banana, a second Next stays at the end, and Previous returns to Vanilla.
        db.updateFavourite("2", true);
        db.updateFavourite("5", true);

        ItemDetailActivity activity = open("2", Extras.FAVOURITE_LIST);
        assertStep(activity, R.id.btnPrevious, "Vanilla Pudding");
        assertStep(activity, R.id.btnNext, "Banana Pudding");
        assertStep(activity, R.id.btnNext, "Banana Pudding");
        assertStep(activity, R.id.btnPrevious, "Vanilla Pudding");
    }
}
