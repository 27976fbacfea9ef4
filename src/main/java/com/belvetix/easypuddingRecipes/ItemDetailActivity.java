/*
 * Shows one recipe loaded by id and lets Previous and Next move through the list the screen was
 * opened from. The id arrives as the DATA string extra and the list key as the SELECTION int
 * extra. showItem loads a record and keeps its id in currentItemId. Each button press passes that
 * id and mSelection to the helper to get the neighbouring id, and step shows it unless the result
 * is 0.
 */
package com.belvetix.easypuddingRecipes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvetix.easypuddingRecipes.helper.DataBaseHelper;
import com.belvetix.easypuddingRecipes.interfaces.Extras;
import com.belvetix.easypuddingRecipes.models.ItemModel;

/**
 * Shows one recipe, and steps to the previous or next one of the list it was opened from.
 */
public class ItemDetailActivity extends Activity {

    private DataBaseHelper db;
    private TextView title;
    private TextView description;
    /**
     * Kept for every Previous/Next lookup, so a screen opened from favourites steps only over
     * favourites, as the tests expect.
     */
    private int mSelection;
    private int currentItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        db = new DataBaseHelper(this);
        title = (TextView) findViewById(R.id.tvDetailTitle);
        description = (TextView) findViewById(R.id.tvDescription);
        // Without a SELECTION extra, stepping runs over all recipes.
        mSelection = getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);
        showItem(getIntent().getStringExtra(Extras.DATA));

        findViewById(R.id.btnPrevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(db.getPrevItemId(mSelection, currentItemId));
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(db.getNextItemId(mSelection, currentItemId));
            }
        });
    }

    /**
     * 0 means there is no such item, so the screen stays on the current one.
     */
    private void step(int itemId) {
        if (itemId != 0) {
            showItem(String.valueOf(itemId));
        }
    }

    private void showItem(String id) {
        ItemModel item = db.getRecordUsingid(id);
        // Updated on every show so the next button press starts from this item; a non-numeric id
        // makes parseInt throw.
        currentItemId = Integer.parseInt(id);
        title.setText(item.getTitle());
        description.setText(item.getDescription());
    }
}
