/*
 * Maps Category entities to the CATEGORY SQLite table for greenDAO. createTable and dropTable
 * manage the schema. bindValues writes an entity's fields into a prepared statement, and the
 * readKey and readEntity methods rebuild entities from cursor columns starting at a given offset.
 * The Properties ordinals, the 1-based bind positions and the 0-based cursor offsets must stay in
 * the same order: catId, cat, pri. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity as its key.
 */
package com.collection.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table CATEGORY.
*/
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark catId as the primary key, matching the CAT_ID INTEGER
         * PRIMARY KEY column, which SQLite treats as the row id.
         */
        public final static Property CatId = new Property(0, Long.class, "catId", true, "CAT_ID");
        public final static Property Cat = new Property(1, String.class, "cat", false, "CAT");
        public final static Property Pri = new Property(2, Integer.class, "pri", false, "PRI");
    };


    public CategoryDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CATEGORY' (" + //
                "'CAT_ID' INTEGER PRIMARY KEY ," + // 0: catId
                "'CAT' TEXT UNIQUE ," + // 1: cat
                "'PRI' INTEGER);"); // 2: pri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CATEGORY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Category entity) {
        // The statement may be reused, so old bindings are cleared first; a null field below then
        // stays unbound and is stored as NULL rather than keeping a stale value.
        stmt.clearBindings();
 
        // A null catId leaves the key unbound, so SQLite assigns a fresh row id on insert.
        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(1, catId);
        }
 
        String cat = entity.getCat();
        if (cat != null) {
            stmt.bindString(2, cat);
        }
 
        Integer pri = entity.getPri();
        if (pri != null) {
            stmt.bindLong(3, pri);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is the column at
        // offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Category readEntity(Cursor cursor, int offset) {
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // catId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cat
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // pri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        // Fills an existing instance in place, in the same column order as the constructor-based
        // readEntity above.
        entity.setCatId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPri(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Category entity, long rowId) {
        // rowId is the id SQLite assigned; storing it in the entity lets later updates and
        // identity-scope lookups find the row.
        entity.setCatId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Category entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getCatId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for Category entities.
        return true;
    }
    
}
