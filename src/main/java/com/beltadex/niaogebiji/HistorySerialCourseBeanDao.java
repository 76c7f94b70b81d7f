/*
 * Maps HistorySerialCourseBean entities to the HISTORY_SERIAL_COURSE_BEAN table through greenDAO's
 * AbstractDao with a Long key. The six columns keep one order everywhere: _id, CURRENT_POSITION,
 * then nullable text columns for self_id, course_id, room_id and title. bindValues writes that
 * order into insert and update statements, readEntity reads it back from cursors, and
 * updateKeyAfterInsert stores the generated row id on the bean. A new column has to be added to
 * Properties, createTable, both bindValues overloads and readEntity together.
 */
package com.beltadex.niaogebiji;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;

import app.resources.DaoSession;

/**
 * DAO for table "HISTORY_SERIAL_COURSE_BEAN".
 * Written by hand in the form the greenDAO 3 generator gives (no generator runs in this build).
 */
public class HistorySerialCourseBeanDao extends AbstractDao<HistorySerialCourseBean, Long> {

    public static final String TABLENAME = "HISTORY_SERIAL_COURSE_BEAN";

    /**
     * Properties of entity HistorySerialCourseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the column positions used by the cursor offsets below. Id is the
         * primary key on _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * currentPosition is a primitive long with no null state, which is why its column is NOT
         * NULL.
         */
        public final static Property CurrentPosition = new Property(1, long.class, "currentPosition", false, "CURRENT_POSITION");
        public final static Property Self_id = new Property(2, String.class, "self_id", false, "SELF_ID");
        public final static Property Course_id = new Property(3, String.class, "course_id", false, "COURSE_ID");
        public final static Property Room_id = new Property(4, String.class, "room_id", false, "ROOM_ID");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
    }


    public HistorySerialCourseBeanDao(DaoConfig config) {
        super(config);
    }

    public HistorySerialCourseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run against a database that already has the table without an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SERIAL_COURSE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CURRENT_POSITION\" INTEGER NOT NULL ," + // 1: currentPosition
                "\"SELF_ID\" TEXT," + // 2: self_id
                "\"COURSE_ID\" TEXT," + // 3: course_id
                "\"ROOM_ID\" TEXT," + // 4: room_id
                "\"TITLE\" TEXT);"); // 5: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true there is no error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SERIAL_COURSE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistorySerialCourseBean entity) {
        // Clearing first keeps values from the previous bean out of slots that this bean leaves
        // unbound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, and SQLite then assigns the next AUTOINCREMENT row id.
            stmt.bindLong(1, id);
        }
        // Always bound, because the getter returns a primitive and the column is NOT NULL.
        stmt.bindLong(2, entity.getCurrentPosition());

        String self_id = entity.getSelf_id();
        // Each text field is bound only when it is non-null; a skipped slot stays NULL after
        // clearBindings.
        if (self_id != null) {
            stmt.bindString(3, self_id);
        }

        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(4, course_id);
        }

        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(5, room_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySerialCourseBean entity) {
        // The platform SQLiteStatement variant; its slot order must match the DatabaseStatement
        // overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCurrentPosition());

        String self_id = entity.getSelf_id();
        if (self_id != null) {
            stmt.bindString(3, self_id);
        }

        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(4, course_id);
        }

        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(5, room_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which comes first in this entity's block of columns, at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistorySerialCourseBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it with the in-place reader, so the column mapping lives
        // in one method.
        HistorySerialCourseBean entity = new HistorySerialCourseBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistorySerialCourseBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without a null check because the column is NOT NULL.
        entity.setCurrentPosition(cursor.getLong(offset + 1));
        // Text columns turn SQL NULL back into Java null rather than an empty string.
        entity.setSelf_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourse_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoom_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistorySerialCourseBean entity, long rowId) {
        // Writes the generated row id back so the bean now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistorySerialCourseBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistorySerialCourseBean entity) {
        // AbstractDao.save uses this to choose between update and insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update statements for this table.
        return true;
    }

}
