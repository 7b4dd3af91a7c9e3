/*
 * Wraps the MyUserDao of the application's DaoSession in one lazily created, process-wide instance
 * that loads, queries, inserts and deletes MyUser rows. Every method goes straight to that single
 * DAO, so getInstance must be called before any of them.
 */
package com.galvidex.app.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvidex.app.MyApplication;
import com.easemob.easeui.domain.EaseUser;

import java.util.List;

public class DbManager {
    private static Context appContext;
    private static DbManager instance;

    private DaoSession mDaoSession;
    private MyUserDao userDao;
    private static final String TAG = DbManager.class.getSimpleName();

    private DbManager() {
    }

    /**
     * The context is read only on the first call, which builds the instance and fetches the
     * session; later calls return that instance and ignore their argument.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager();
            if(appContext == null){
                appContext = context.getApplicationContext();
            }
            instance.mDaoSession = MyApplication.getDaoSession(context);
            instance.userDao = instance.mDaoSession.getMyUserDao();
        }
        return instance;
    }

    public MyUser loadNote(long id) {
        return !TextUtils.isEmpty("" + id) ? userDao.load(id) : null;
    }

    public List<MyUser> loadAllNote() {
        return userDao.loadAll();
    }

    public List<MyUser> loadAllNoteByOrder() {
        // Sorts by primary key, so the highest id comes first.
        return userDao.queryBuilder().orderDesc(MyUserDao.Properties.Id).list();
    }

    /**
     * The where text follows the DAO's own SELECT clause, and each ? in it is bound to strs in
     * order.
     */
    public List<MyUser> queryNote(String where, String... strs) {
        return userDao.queryRaw(where, strs);
    }

    /**
     * Copies only avatar, username and nickname, and uses a plain insert, so unlike saveNote it
     * does not replace an existing row with the same key.
     */
    public void saveEaseUser(EaseUser u){
        MyUser user = new MyUser();
        user.setAvatar(u.getAvatar());
        user.setUsername(u.getUsername());
        user.setNickname(u.getNick());
        userDao.insert(user);
    }

    /**
     * 插入单条数据
     */
    public long saveNote(MyUser user) {
        // Returns the row id; a row that already has this user's key is replaced rather than
        // duplicated.
        return userDao.insertOrReplace(user);
    }

    /**
     * 插入多条数据，在事务中操作
     */
    public void saveNoteLists(final List<MyUser> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // One transaction commits all rows together, and an exception from any insert rolls back
        // the whole list.
        userDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    MyUser user = list.get(i);
                    userDao.insertOrReplace(user);
                }
            }
        });
    }

    public void deleteAllNote() {
        userDao.deleteAll();
    }

    public void deleteNote(long id) {
        userDao.deleteByKey(id);
        Log.i(TAG, "delete");
    }

    public void deleteNote(MyUser user) {
        userDao.delete(user);
    }

    public void insert(MyUser myUser){
        userDao.insert(myUser);
    }
}
