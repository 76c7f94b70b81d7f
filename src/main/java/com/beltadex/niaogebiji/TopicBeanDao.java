/*
 * Maps TopicBean to the TOPIC_BEAN table, which holds a primitive long id and a long currentTime.
 * The schema, bind and read methods play the same roles as in the other DAO. Both columns are NOT
 * NULL and both fields are primitive, so every field is always bound and read directly, with no
 * null checks. Because the id is always bound, the stored key is the entity's own value, and
 * hasKey cannot be used.
 */
package com.beltadex.niaogebiji;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.beltadex.niaogebiji.module.bean.TopicBean;

import app.resources.DaoSession;

/**
 * DAO for table "TOPIC_BEAN".
 * Written by hand in the form the greenDAO 3 generator gives (no generator runs in this build).
 */
public class TopicBeanDao extends AbstractDao<TopicBean, Long> {

    public static final String TABLENAME = "TOPIC_BEAN";

    /**
     * Properties of entity TopicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the cursor positions used in readEntity; each ordinal plus one is
         * the parameter index used in bindValues.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property CurrentTime = new Property(1, long.class, "currentTime", false, "CURRENT_TIME");
    }


    public TopicBeanDao(DaoConfig config) {
        super(config);
    }

    public TopicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This is INTEGER PRIMARY KEY without AUTOINCREMENT, and bindValues always binds the id,
        // so the row key is whatever value the entity holds.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CURRENT_TIME\" INTEGER NOT NULL );"); // 1: currentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicBean entity) {
        stmt.clearBindings();
        // No null checks are needed here: both parameters are bound every time because neither
        // field can be null.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCurrentTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCurrentTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without an isNull check because the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public TopicBean readEntity(Cursor cursor, int offset) {
        TopicBean entity = new TopicBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCurrentTime(cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(TopicBean entity, long rowId) {
        // Copies the row id back onto the entity; since the id was bound explicitly, this is the
        // same value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicBean entity) {
        // A primitive id has no unset state to test, so every call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
