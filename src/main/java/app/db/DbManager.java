/*
 * Wraps one greenDAO session over the SQLite database file "ngbj_db" and offers lookups, inserts,
 * updates and deletes for downloaded files, search history, serial-course history, topics and read
 * history. getInstance lazily builds one shared manager from the application context. The
 * constructor opens the writable database at once, so the first call does disk work. Each
 * single-row find method returns the first matching row or null. Each getXxxList method sorts its
 * rows on one column in descending order.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.beltadex.niaogebiji.HistoryDao;
import com.beltadex.niaogebiji.HistorySerialCourseBeanDao;
import com.beltadex.niaogebiji.LocalDownFileBeanDao;
import com.beltadex.niaogebiji.ReadHistoryDao;
import com.beltadex.niaogebiji.TopicBeanDao;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.bean.History;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.beltadex.niaogebiji.module.bean.LocalDownFileBean;
import com.beltadex.niaogebiji.module.bean.ReadHistory;
import com.beltadex.niaogebiji.module.bean.TopicBean;

import app.resources.DaoMaster;
import app.resources.DaoSession;

import java.util.List;

public class DbManager {
    /**
     * Holds the one manager built by getInstance and stays null until that first call.
     */
    public static DbManager instance = null;
    public Context context;
    public DaoSession daoSession;
    /**
     * Opens the database file; both open methods reuse it and only build a new one if it has been
     * set to null.
     */
    public DaoMaster.DevOpenHelper helper;
    public DaoMaster daoMaster;
    /**
     * File name passed to every helper this class creates; a different name opens a different
     * database file.
     */
    public String dbName = "ngbj_db";

    /**
     * Opens the writable database right away and builds the master and session from it, so every
     * DAO fetched later shares this one session.
     */
    public DbManager(Context context) {
        this.context = context;
        helper = new DaoMaster.DevOpenHelper(this.context, dbName, null);
        daoMaster = new DaoMaster(openWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /**
     * Uses the same helper as the writable path; the null check rebuilds the helper from the
     * stored context and name.
     */
    private SQLiteDatabase openReadableDatabase() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return helper.getReadableDatabase();
    }

    private SQLiteDatabase openWritableDatabase() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return helper.getWritableDatabase();
    }


    /**
     * The outer test skips locking once the manager exists. The inner test, under the class lock,
     * stops two threads that both saw null from each building a manager. BaseApp.getInstance()
     * must already return the application object.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(BaseApp.getInstance());
                }
            }
        }

        return instance;
    }

    public LocalDownFileBean findLocalDownFile(String fileName) {
        // Exact match on File_name; if several rows share the name, only the first returned is
        // used.
        List<LocalDownFileBean> list = daoSession.getLocalDownFileBeanDao().queryBuilder().where(LocalDownFileBeanDao.Properties.File_name.eq(fileName)).list();
        if (list != null && !list.isEmpty()) return list.get(0);
        return null;
    }

    public List<LocalDownFileBean> findLocalDownFiles(String keyword) {
        // Wraps keyword in % wildcards for a substring match: "pdf" becomes "%pdf%" and matches
        // "report.pdf". Any % or _ inside keyword also acts as a LIKE wildcard.
        List<LocalDownFileBean> list = daoSession.getLocalDownFileBeanDao().queryBuilder().where(LocalDownFileBeanDao.Properties.File_name.like("%" + keyword + "%")).list();
        // Returns null rather than an empty list when nothing matches, so callers must check for
        // null.
        if (list != null && !list.isEmpty()) return list;
        return null;
    }

    public void insertLocalDownFile(LocalDownFileBean localDownFileBean) {
        daoSession.getLocalDownFileBeanDao().insert(localDownFileBean);
    }

    public void updateLocalDownFile(LocalDownFileBean localDownFileBean) {
        daoSession.getLocalDownFileBeanDao().update(localDownFileBean);
    }


    public History findHistory(String keyword) {
        List<History> list = daoSession.getHistoryDao().queryBuilder().where(HistoryDao.Properties.Keyword.eq(keyword)).list();
        if (list != null && !list.isEmpty()) return list.get(0);

        return null;
    }

    public void updateHistory(History history) {
        daoSession.getHistoryDao().update(history);
    }

    public void insertHistory(History history) {
        daoSession.getHistoryDao().insert(history);
    }

    public List<History> getHistoryList() {
        // Most recent Time first; unlike the find methods, an empty table gives the list as
        // returned rather than null.
        List<History> list = daoSession.getHistoryDao().queryBuilder().orderDesc(HistoryDao.Properties.Time).list();
        return list;
    }

    public void clearHistory() {
        daoSession.getHistoryDao().deleteAll();
    }

    public HistorySerialCourseBean findSerialCourse(String cid) {
        List<HistorySerialCourseBean> list = daoSession.getHistorySerialCourseBeanDao().queryBuilder().where(HistorySerialCourseBeanDao.Properties.Course_id.eq(cid)).list();
        if (list != null && !list.isEmpty()) return list.get(0);
        return null;
    }

    public List<HistorySerialCourseBean> findSerialCourses(String pid) {
        // Matches rows whose Self_id equals pid; null when there are none.
        List<HistorySerialCourseBean> list = daoSession.getHistorySerialCourseBeanDao().queryBuilder().where(HistorySerialCourseBeanDao.Properties.Self_id.eq(pid)).list();
        if (list != null && !list.isEmpty()) return list;
        return null;
    }

    public HistorySerialCourseBean findSerialCourseByCodeAndName(String pid, String cid) {
        // Both conditions are ANDed, so only a row with Self_id equal to pid and Course_id equal
        // to cid is found.
        List<HistorySerialCourseBean> list = daoSession.getHistorySerialCourseBeanDao().queryBuilder().where(
                HistorySerialCourseBeanDao.Properties.Self_id.eq(pid),
                HistorySerialCourseBeanDao.Properties.Course_id.eq(cid)).list();
        if (list != null && !list.isEmpty()) return list.get(0);
        return null;
    }

    public void updateSerialCourse(HistorySerialCourseBean serialCourseBean) {
        daoSession.getHistorySerialCourseBeanDao().update(serialCourseBean);
    }

    public void insertSerialCourse(HistorySerialCourseBean serialCourseBean) {
        daoSession.getHistorySerialCourseBeanDao().insert(serialCourseBean);
    }

    public List<HistorySerialCourseBean> getSerialCourseList() {
        List<HistorySerialCourseBean> list = daoSession.getHistorySerialCourseBeanDao().queryBuilder().orderDesc(HistorySerialCourseBeanDao.Properties.Self_id).list();
        return list;
    }

    public HistorySerialCourseBean getLatestSerialCourse() {
        // "Latest" here means the highest Self_id, not the last row written; the whole table is
        // loaded just to take its first row.
        List<HistorySerialCourseBean> list = daoSession.getHistorySerialCourseBeanDao().queryBuilder().orderDesc(HistorySerialCourseBeanDao.Properties.Self_id).list();
        if (list.isEmpty()) return null;
        return list.get(0);
    }

    public void clearSerialCourses() {
        daoSession.getHistorySerialCourseBeanDao().deleteAll();
    }

    public List<TopicBean> getTopicList() {
        List<TopicBean> list = daoSession.getTopicBeanDao().queryBuilder().orderDesc(TopicBeanDao.Properties.CurrentTime).list();
        return list;
    }

    public TopicBean findTopic(Long topicId) {
        List<TopicBean> list = daoSession.getTopicBeanDao().queryBuilder().where(TopicBeanDao.Properties.Id.eq(topicId)).list();
        if (list != null && !list.isEmpty()) return list.get(0);
        return null;
    }

    public void updateTopic(TopicBean topicBean) {
        daoSession.getTopicBeanDao().update(topicBean);
    }

    public void insertTopic(TopicBean bean) {
        daoSession.getTopicBeanDao().insert(bean);
    }

    public void clearTopics() {
        daoSession.getTopicBeanDao().deleteAll();
    }

    public List<ReadHistory> getRecentReadHistory() {
        // The limit is applied in SQL after sorting, so the result is at most the 200 rows with
        // the newest Created_at.
        return daoSession.getReadHistoryDao().queryBuilder().limit(200).orderDesc(ReadHistoryDao.Properties.Created_at).list();
    }

    public ReadHistory getLatestReadHistory() {
        // Ascending order with limit 1 yields the row with the smallest Created_at, i.e. the
        // oldest entry; unique() gives null when the table is empty.
        return daoSession.getReadHistoryDao().queryBuilder().limit(1).orderAsc(ReadHistoryDao.Properties.Created_at).unique();
    }

    public long countReadHistory() {
        // Counts every row in SQL without loading any entities.
        return daoSession.getReadHistoryDao().queryBuilder().count();
    }

    public void clearReadHistory() {
        daoSession.getReadHistoryDao().deleteAll();
    }

    public ReadHistory findReadHistory(String title) {
        // Exact match on Title; with duplicate titles only the first row returned is used.
        List<ReadHistory> list = daoSession.getReadHistoryDao().queryBuilder().where(
                ReadHistoryDao.Properties.Title.eq(title)).list();
        if (list != null && !list.isEmpty()) return list.get(0);
        return null;
    }

    public void updateReadHistory(ReadHistory readHistory) {
        daoSession.getReadHistoryDao().update(readHistory);
    }

    public void insertReadHistory(ReadHistory readHistory) {
        daoSession.getReadHistoryDao().insert(readHistory);
    }

    public List<LocalDownFileBean> getLocalDownFileList() {
        List<LocalDownFileBean> list = daoSession.getLocalDownFileBeanDao().queryBuilder().orderDesc(LocalDownFileBeanDao.Properties.File_time).list();
        return list;
    }

    public void clearLocalDownFiles() {
        daoSession.getLocalDownFileBeanDao().deleteAll();
    }

    public void deleteReadHistory(ReadHistory readHistory) {
        // Deletes by the entity's key, so the object passed must carry the key of a stored row.
        daoSession.getReadHistoryDao().delete(readHistory);
    }
}
