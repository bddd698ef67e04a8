package es.seldatro.android.tui.room.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import es.seldatro.android.tui.room.objects.ShortcutEntity;

/**
 * Room converters para ShortcutEntity: los parámetros se guardan como texto JSON.
 */
public class ShortcutConverter {

    @TypeConverter
    public static ShortcutEntity.Params fromString(String value) {
        return new Gson().fromJson(value, ShortcutEntity.Params.class);
    }

    @TypeConverter
    public static String toString(ShortcutEntity.Params value) {
        return new Gson().toJson(value);
    }
}
