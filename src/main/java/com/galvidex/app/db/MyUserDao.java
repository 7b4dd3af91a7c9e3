/*
 * Maps MyUser to the MY_USER table for greenDAO. The column order _id, USERNAME, NICKNAME, AVATAR
 * must match the Property ordinals 0 to 3, the bind indices 1 to 4 and the cursor offsets offset
 * to offset+3. Changing one without the others misreads columns. Null fields are left unbound, so
 * they are stored as NULL and read back as null. After an insert, the new row id is written into
 * the entity.
 */
package com.galvidex.app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for MyUser, table MY_USER.
 */
public class MyUserDao extends AbstractDao<MyUser, Long> {

    public static final String TABLENAME = "MY_USER";

    public static class Properties {
        /**
         * Each ordinal and column name must agree with createTable; Id is the primary key on _id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public static final Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public static final Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
    }

    public MyUserDao(DaoConfig config) {
        super(config);
    }

    public MyUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MY_USER\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,\"USERNAME\" TEXT,\"NICKNAME\" TEXT,\"AVATAR\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_USER\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MyUser entity) {
        // Null values are skipped rather than bound, so a reused statement must be cleared or the
        // previous entity's values would stay in those slots.
        stmt.clearBindings();
        if (entity.getId() != null) {
            // A null id leaves slot 1 unbound, and SQLite then picks the rowid.
            stmt.bindLong(1, entity.getId());
        }
        bindString(stmt, 2, entity.getUsername());
        bindString(stmt, 3, entity.getNickname());
        bindString(stmt, 4, entity.getAvatar());
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static String readString(Cursor cursor, int index) {
        // The isNull check makes a NULL column come back as null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is at offset and the
        // other fields follow at +1 to +3.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected MyUser readEntity(Cursor cursor, int offset) {
        return new MyUser(readKey(cursor, offset), readString(cursor, offset + 1),
                readString(cursor, offset + 2), readString(cursor, offset + 3));
    }

    @Override
    protected void readEntity(Cursor cursor, MyUser entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setUsername(readString(cursor, offset + 1));
        entity.setNickname(readString(cursor, offset + 2));
        entity.setAvatar(readString(cursor, offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(MyUser entity, long rowId) {
        // The rowid from the insert, for example 42, becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(MyUser entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Entities may be updated in place by their key.
        return true;
    }
}
