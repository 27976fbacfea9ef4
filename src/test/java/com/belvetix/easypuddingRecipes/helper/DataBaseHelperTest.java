/*
 * Tests of DataBaseHelper's file handling through its public calls. They cover the count before
 * and after install, that a second createDatabase keeps the file, the model returned for an
 * unknown id, and which upgrades delete the file.
 */
package com.belvetix.easypuddingRecipes.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvetix.easypuddingRecipes.DevicePath;
import com.belvetix.easypuddingRecipes.models.ItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    /**
     * The helper's path and name joined as strings give the installed file, checked directly in
     * the upgrade test.
     */
    private final File file = new File(DataBaseHelper.DATABASE_PATH + DataBaseHelper.DATABASE_NAME);
    private DataBaseHelper db;

    @Before
    public void linkDevicePath() throws Exception {
        DevicePath.link();
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void countIsZeroWithoutAFileAndEveryRecipeAfterCreate() {
        // Before createDatabase there is no file, and getCount gives 0 rather than failing.
        assertEquals(0, db.getCount());

        db.createDatabase();
        assertEquals(6, db.getCount());
    }

    @Test
    public void secondCreateDatabaseKeepsTheExistingFile() {
        db.createDatabase();
        db.updateFavourite("4", true);

        // The favourite set just before still holds, so this call did not copy the bundled file
        // over the existing one.
        db.createDatabase();
        assertTrue(db.getRecordUsingid("4").isFavorite());
    }

    @Test
    public void unknownIdGivesAnEmptyModel() {
        db.createDatabase();

        ItemModel model = db.getRecordUsingid("99");
        assertNull(model.getId());
        assertNull(model.getTitle());
    }

    @Test
    public void onlyAnUpgradeToAHigherVersionDeletesTheFile() {
        db.createDatabase();

        // With equal versions the file stays; only a higher new version, 1 to 2, removes it.
        db.onUpgrade(null, 1, 1);
        assertTrue(file.exists());
        db.onUpgrade(null, 1, 2);
        assertFalse(file.exists());
    }
}
