/*
 * Maps LocalDownFileBean entities to the LOCAL_DOWN_FILE_BEAN table through greenDAO's AbstractDao
 * with a Long key. The table has an AUTOINCREMENT _id and six nullable text columns for file id,
 * name, size, time, local path and remote path. bindValues, getKey and hasKey read the public id
 * field directly, so a null field marks an unsaved bean and lets SQLite assign the row id.
 * updateKeyAfterInsert then stores that id back through setId. The Properties ordinals,
 * createTable column order, 1-based bind slots and cursor offsets share one order and must change
 * together.
 */
package com.beltadex.niaogebiji;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.beltadex.niaogebiji.module.bean.LocalDownFileBean;

import app.resources.DaoSession;

/**
 * DAO for table "LOCAL_DOWN_FILE_BEAN".
 * Written by hand in the form the greenDAO 3 generator gives (no generator runs in this build).
 * The key is read from the field: LocalDownFileBean.getId() answers 0 for a bean not stored yet.
 */
public class LocalDownFileBeanDao extends AbstractDao<LocalDownFileBean, Long> {

    public static final String TABLENAME = "LOCAL_DOWN_FILE_BEAN";

    /**
     * Properties of entity LocalDownFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary-key property on column _id. Every other property is a String.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property File_id = new Property(1, String.class, "file_id", false, "FILE_ID");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        /**
         * File size is stored as text, so ordering by this column compares strings; "9" sorts
         * after "10".
         */
        public final static Property File_size = new Property(3, String.class, "file_size", false, "FILE_SIZE");
        public final static Property File_time = new Property(4, String.class, "file_time", false, "FILE_TIME");
        public final static Property File_path = new Property(5, String.class, "file_path", false, "FILE_PATH");
        public final static Property Remote_path = new Property(6, String.class, "remote_path", false, "REMOTE_PATH");
    }


    public LocalDownFileBeanDao(DaoConfig config) {
        super(config);
    }

    public LocalDownFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint a second create fails if the table exists; with IF NOT EXISTS
        // it does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No non-key column has NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_DOWN_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_ID\" TEXT," + // 1: file_id
                "\"FILE_NAME\" TEXT," + // 2: file_name
                "\"FILE_SIZE\" TEXT," + // 3: file_size
                "\"FILE_TIME\" TEXT," + // 4: file_time
                "\"FILE_PATH\" TEXT," + // 5: file_path
                "\"REMOTE_PATH\" TEXT);"); // 6: remote_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_DOWN_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalDownFileBean entity) {
        // Clearing first means any slot left unbound below is NULL, not a value carried over from
        // the previous bean.
        stmt.clearBindings();

        // Reads the field rather than a getter, so a bean whose field is null is inserted with a
        // new row id.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Slots 2 to 7 follow the column order, and a null string is simply not bound.
        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }

        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }

        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(4, file_size);
        }

        String file_time = entity.getFile_time();
        if (file_time != null) {
            stmt.bindString(5, file_time);
        }

        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(6, file_path);
        }

        String remote_path = entity.getRemote_path();
        if (remote_path != null) {
            stmt.bindString(7, remote_path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalDownFileBean entity) {
        // The SQLiteStatement overload repeats the slot mapping above; both must stay identical.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }

        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }

        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(4, file_size);
        }

        String file_time = entity.getFile_time();
        if (file_time != null) {
            stmt.bindString(5, file_time);
        }

        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(6, file_path);
        }

        String remote_path = entity.getRemote_path();
        if (remote_path != null) {
            stmt.bindString(7, remote_path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column comes first in this entity's block of cursor columns, so it sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalDownFileBean readEntity(Cursor cursor, int offset) {
        // Delegates to the in-place reader so both read paths fill the bean the same way.
        LocalDownFileBean entity = new LocalDownFileBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalDownFileBean entity, int offset) {
        // Cursor index offset + n matches Property ordinal n, and each text column turns SQL NULL
        // into Java null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFile_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile_size(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFile_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile_path(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemote_path(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalDownFileBean entity, long rowId) {
        // Setting the id here makes getKey and hasKey treat the bean as stored after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalDownFileBean entity) {
        if (entity != null) {
            // Returns the raw field, which is null for a bean that has not been inserted.
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalDownFileBean entity) {
        // AbstractDao.save uses this to choose update or insert. A null entity throws here.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update statements for this entity.
        return true;
    }

}
