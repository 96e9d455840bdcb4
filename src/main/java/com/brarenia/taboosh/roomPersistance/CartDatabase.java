/*
 * Room generates the implementation. Each call to open builds a new instance on the same "cart"
 * file, using the application context so that no activity is held.
 */
package com.brarenia.taboosh.roomPersistance;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The cart database. Its few small queries run on the calling thread.
 */
@Database(entities = {MenuItem.class}, version = 1, exportSchema = false)
public abstract class CartDatabase extends RoomDatabase {

    public abstract MenuItemDao menuItemDao();

    public static CartDatabase open(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), CartDatabase.class, "cart")
                .allowMainThreadQueries().build();
    }
}
