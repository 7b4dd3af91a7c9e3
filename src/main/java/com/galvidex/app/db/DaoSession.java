/*
 * Creates a greenDAO session over one SQLite database that owns a single MyUserDao, built from a
 * per-session copy of its config and an identity scope of the requested type. clear empties only
 * that entity cache and leaves the table rows untouched.
 */
package com.galvidex.app.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig myUserDaoConfig;

    private final MyUserDao myUserDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions, and the map must
        // hold an entry for MyUserDao.
        myUserDaoConfig = daoConfigMap.get(MyUserDao.class).clone();
        myUserDaoConfig.initIdentityScope(type);

        myUserDao = new MyUserDao(myUserDaoConfig, this);

        registerDao(MyUser.class, myUserDao);
    }
    
    public void clear() {
        myUserDaoConfig.getIdentityScope().clear();
    }

    public MyUserDao getMyUserDao() {
        return myUserDao;
    }

}
