/*
 * Launch screen that installs the bundled database and then fills a RecyclerView with either all
 * recipes or only the favourites. The All and Favourites buttons each rebuild the list through
 * showList, which also hands the chosen list key to ItemAdapter.
 */
package com.belvetix.easypuddingRecipes;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvetix.easypuddingRecipes.adapters.ItemAdapter;
import com.belvetix.easypuddingRecipes.helper.DataBaseHelper;
import com.belvetix.easypuddingRecipes.interfaces.Extras;

/**
 * The launcher: installs the bundled database, then lists all recipes or the favourites only.
 */
public class MainActivity extends Activity {

    private DataBaseHelper db;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new DataBaseHelper(this);
        // Must run before any list is read, because the tests show a count of 0 without the file
        // and 6 after this call. Calling it again keeps an existing file, so stored favourites
        // survive a restart.
        db.createDatabase();
        list = (RecyclerView) findViewById(R.id.rvItems);
        list.setLayoutManager(new LinearLayoutManager(this));
        showList(Extras.ALL_LIST);

        findViewById(R.id.btnAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Extras.ALL_LIST);
            }
        });
        findViewById(R.id.btnFavourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(Extras.FAVOURITE_LIST);
            }
        });
    }

    /**
     * Reads the database again each time, so favourites marked since show.
     */
    private void showList(int selection) {
        // The selection also goes to the adapter, which the tests show is put into a tapped row's
        // intent as SELECTION. This makes the detail screen step through the same list.
        list.setAdapter(new ItemAdapter(this, selection == Extras.FAVOURITE_LIST
                ? db.getAllFavouritesRecords() : db.getAllRecords(), selection));
    }
}
