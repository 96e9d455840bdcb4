/*
 * Room generates the four cart operations. Update and delete match rows by the primary key id, and
 * getAll returns rows in no fixed order because its query has no ORDER BY.
 */
package com.brarenia.taboosh.roomPersistance;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MenuItemDao {

    @Query("SELECT * FROM MenuItem")
    List<MenuItem> getAll();

    /**
     * Adding a dish that is already in the cart replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MenuItem menuItem);

    @Update
    void update(MenuItem menuItem);

    @Delete
    void delete(MenuItem menuItem);
}
