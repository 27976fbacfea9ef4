/*
 * Plain holder for one recipe row, filled by DataBaseHelper. The tests show that an unknown id
 * gives a model whose fields stay null rather than a null model.
 */
package com.belvetix.easypuddingRecipes.models;

/**
 * One recipe row: its id as stored, title, description and whether it is a favourite.
 */
public class ItemModel {
    /**
     * Kept as a String to match the id form that getRecordUsingid and the DATA extra use.
     */
    private String id;
    private String title;
    private String description;
    private boolean favorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
