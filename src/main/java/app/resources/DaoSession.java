/*
 * Holds one DAO for each of five entity types over a single database. The constructor clones each
 * DAO's config from the shared map, gives the clone an identity scope of the requested type,
 * builds the DAO on it, and registers it by entity class so the session's generic entity calls
 * reach the right DAO. clear() empties those scopes but leaves the database untouched.
 */
package app.resources;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.beltadex.niaogebiji.module.bean.History;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.beltadex.niaogebiji.module.bean.LocalDownFileBean;
import com.beltadex.niaogebiji.module.bean.ReadHistory;
import com.beltadex.niaogebiji.module.bean.TopicBean;

import com.beltadex.niaogebiji.HistoryDao;
import com.beltadex.niaogebiji.HistorySerialCourseBeanDao;
import com.beltadex.niaogebiji.LocalDownFileBeanDao;
import com.beltadex.niaogebiji.ReadHistoryDao;
import com.beltadex.niaogebiji.TopicBeanDao;

/**
 * {@inheritDoc}
 * Written by hand in the form the greenDAO 3 generator gives (no generator runs in this build).
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Config copies that belong to this session; their identity scopes cache loaded entities for
     * this session only.
     */
    private final DaoConfig historyDaoConfig;
    private final DaoConfig historySerialCourseBeanDaoConfig;
    private final DaoConfig localDownFileBeanDaoConfig;
    private final DaoConfig readHistoryDaoConfig;
    private final DaoConfig topicBeanDaoConfig;

    private final HistoryDao historyDao;
    private final HistorySerialCourseBeanDao historySerialCourseBeanDao;
    private final LocalDownFileBeanDao localDownFileBeanDao;
    private final ReadHistoryDao readHistoryDao;
    private final TopicBeanDao topicBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared config, so each session built
        // from the same map gets its own scope. If a DAO class is missing from the map, get
        // returns null and the constructor fails here.
        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        // With IdentityScopeType.None no entities are cached; with Session, loading the same row
        // twice in this session returns the same object.
        historyDaoConfig.initIdentityScope(type);

        historySerialCourseBeanDaoConfig = daoConfigMap.get(HistorySerialCourseBeanDao.class).clone();
        historySerialCourseBeanDaoConfig.initIdentityScope(type);

        localDownFileBeanDaoConfig = daoConfigMap.get(LocalDownFileBeanDao.class).clone();
        localDownFileBeanDaoConfig.initIdentityScope(type);

        readHistoryDaoConfig = daoConfigMap.get(ReadHistoryDao.class).clone();
        readHistoryDaoConfig.initIdentityScope(type);

        topicBeanDaoConfig = daoConfigMap.get(TopicBeanDao.class).clone();
        topicBeanDaoConfig.initIdentityScope(type);

        historyDao = new HistoryDao(historyDaoConfig, this);
        historySerialCourseBeanDao = new HistorySerialCourseBeanDao(historySerialCourseBeanDaoConfig, this);
        localDownFileBeanDao = new LocalDownFileBeanDao(localDownFileBeanDaoConfig, this);
        readHistoryDao = new ReadHistoryDao(readHistoryDaoConfig, this);
        topicBeanDao = new TopicBeanDao(topicBeanDaoConfig, this);

        // Registering by entity class is what lets insert, update or delete calls that are given
        // an entity object find its DAO.
        registerDao(History.class, historyDao);
        registerDao(HistorySerialCourseBean.class, historySerialCourseBeanDao);
        registerDao(LocalDownFileBean.class, localDownFileBeanDao);
        registerDao(ReadHistory.class, readHistoryDao);
        registerDao(TopicBean.class, topicBeanDao);
    }

    public void clear() {
        // Only cached entities are dropped; the next load reads fresh objects from the database.
        historyDaoConfig.clearIdentityScope();
        historySerialCourseBeanDaoConfig.clearIdentityScope();
        localDownFileBeanDaoConfig.clearIdentityScope();
        readHistoryDaoConfig.clearIdentityScope();
        topicBeanDaoConfig.clearIdentityScope();
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public HistorySerialCourseBeanDao getHistorySerialCourseBeanDao() {
        return historySerialCourseBeanDao;
    }

    public LocalDownFileBeanDao getLocalDownFileBeanDao() {
        return localDownFileBeanDao;
    }

    public ReadHistoryDao getReadHistoryDao() {
        return readHistoryDao;
    }

    public TopicBeanDao getTopicBeanDao() {
        return topicBeanDao;
    }

}
