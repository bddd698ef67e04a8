/*
 * Room database over four entity tables, handed out as one lazily built instance per process
 * through the synchronized getInstance, with its four DAOs reached from that instance. The builder
 * registers the migrations from 3 to 4 and from 4 to 5; when an upgrade has no registered path,
 * fallbackToDestructiveMigration drops and recreates the tables, losing their rows.
 */
package es.seldatro.android.tui.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import es.seldatro.android.tui.room.converters.CardConverter;
import es.seldatro.android.tui.room.converters.PillPageListConverter;
import es.seldatro.android.tui.room.dao.CardsTuiDao;
import es.seldatro.android.tui.room.dao.ESCConfigDao;
import es.seldatro.android.tui.room.dao.PillsTuiDao;
import es.seldatro.android.tui.room.dao.ShortcutsTuiDao;
import es.seldatro.android.tui.room.objects.CardEntity;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.objects.PillEntity;
import es.seldatro.android.tui.room.objects.ShortcutEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {ESCConfig.class, CardEntity.class, ShortcutEntity.class, PillEntity.class}, version = VirtualDatabase.VERSION)
@TypeConverters({PillPageListConverter.class, CardConverter.class})
public abstract class VirtualDatabase extends RoomDatabase {
    // Room compares this with the version stored in the file on open; upgrading from version 5 or
    // later to 11 has no registered path here, so it is destructive.
    public static final int VERSION = 11;
    public static final String DB_NAME = "room_store.db";

    private static final int NUMBER_OF_THREADS = 4;
    // Fixed pool of four threads created when the class loads and never shut down in this class.
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static volatile VirtualDatabase instance = null;

    public abstract ESCConfigDao escConfigDao();
    public abstract CardsTuiDao cardsTuiDao();
    public abstract PillsTuiDao pillsTuiDao();
    public abstract ShortcutsTuiDao shortcutsTuiDao();

    private static VirtualDatabase createInstance(final Context context) {
        // Building from the application context keeps the singleton from holding an Activity
        // alive.
        Builder<VirtualDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                                                                VirtualDatabase.class,
                                                                DB_NAME)
                                               .addMigrations(MIGRATION_3_4, MIGRATION_4_5)
                                               .fallbackToDestructiveMigration();
        return builder.build();
    }

    public static synchronized VirtualDatabase getInstance(final Context context) {
        // Because the method is synchronized, two concurrent first calls still build only one
        // database.
        if (instance == null) {
            instance = createInstance(context.getApplicationContext());
        }

        return instance;
    }

    //region MIGRATIONS
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // DEFAULT 0 lets existing rows satisfy the NOT NULL constraint on the new column.
            database.execSQL("ALTER TABLE 'escconfig' ADD COLUMN 'showAssistant' INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE 'escconfig' ADD COLUMN 'showAssistant' INTEGER NOT NULL DEFAULT 0");
        }
    };
    //endregion
}
