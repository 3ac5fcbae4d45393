/*
 * Maps SMS objects to and from the SMS table for greenDAO. Static methods create and drop the
 * table, bindValues writes an entity into a prepared statement, and readKey and readEntity read
 * one cursor row back from a given column offset. The column order SMS_ID, MESSAGE, TIME, CATE is
 * shared by the Properties ordinals, the bind indexes (one higher) and the cursor offsets, so all
 * three must change together.
 */
package com.collection.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table SMS.
*/
public class SMSDao extends AbstractDao<SMS, Long> {

    public static final String TABLENAME = "SMS";

    /**
     * Properties of entity SMS.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only SMS_ID is the primary key (the fourth argument is true), and its ordinal 0 matches
         * offset + 0 in readKey.
         */
        public final static Property SMSId = new Property(0, Long.class, "SMSId", true, "SMS_ID");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Cate = new Property(3, String.class, "cate", false, "CATE");
    };


    public SMSDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // DaoMaster's onCreate passes false, so running it on a file that already has the table
        // fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SMS' (" + //
                "'SMS_ID' INTEGER PRIMARY KEY ," + // 0: SMSId
                "'MESSAGE' TEXT," + // 1: message
                "'TIME' TEXT," + // 2: time
                "'CATE' TEXT);"); // 3: cate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SMS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SMS entity) {
        // A null field skips its bind, so if the statement is reused this clear stops it from
        // keeping the previous entity's value. Cleared parameters count as NULL, so a null SMS_ID
        // lets SQLite pick the rowid.
        stmt.clearBindings();
 
        Long SMSId = entity.getSMSId();
        if (SMSId != null) {
            stmt.bindLong(1, SMSId);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String cate = entity.getCate();
        if (cate != null) {
            stmt.bindString(4, cate);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in column offset + 0 gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SMS readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 3 follow the table's column order. For example, with offset 4 the message
        // is read from column 5.
        SMS entity = new SMS( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // SMSId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SMS entity, int offset) {
        entity.setSMSId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SMS entity, long rowId) {
        // SMS_ID is an INTEGER PRIMARY KEY, so it is SQLite's rowid; this stores the assigned
        // value back in the entity.
        entity.setSMSId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SMS entity) {
        if(entity != null) {
            return entity.getSMSId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
