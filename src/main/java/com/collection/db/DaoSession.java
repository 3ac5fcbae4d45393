/*
 * Builds one CategoryDao and one SMSDao per session, each from its own copy of the config passed
 * in. Both are registered by entity class, so the base session can route generic entity calls to
 * the right DAO. clear empties both identity caches.
 */
package com.collection.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session together with their identity scopes.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig categoryDaoConfig;
    private final DaoConfig sMSDaoConfig;

    private final CategoryDao categoryDao;
    private final SMSDao sMSDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning first means the identity scope set up on the next line belongs to this session's
        // config, not to the shared map entry.
        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        sMSDaoConfig = daoConfigMap.get(SMSDao.class).clone();
        sMSDaoConfig.initIdentityScope(type);

        categoryDao = new CategoryDao(categoryDaoConfig, this);
        sMSDao = new SMSDao(sMSDaoConfig, this);

        registerDao(Category.class, categoryDao);
        registerDao(SMS.class, sMSDao);
    }
    
    /**
     * Drops cached entity instances only; database rows are untouched, and later loads build fresh
     * objects.
     */
    public void clear() {
        categoryDaoConfig.getIdentityScope().clear();
        sMSDaoConfig.getIdentityScope().clear();
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public SMSDao getSMSDao() {
        return sMSDao;
    }

}
