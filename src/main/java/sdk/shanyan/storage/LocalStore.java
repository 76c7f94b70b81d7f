/*
 * Storage contract for task records: check by case id, insert and list LocalRecord entries, find
 * AuthRecord entries by name, and set their sent flag.
 */
package sdk.shanyan.storage;

import app.onekey.task.AuthRecord;
import app.onekey.task.LocalRecord;

import java.util.List;

public interface LocalStore {

    public boolean exists(int caseId);

    public void insert(LocalRecord local_record);

    public List<LocalRecord> getAll();

    public List<AuthRecord> queryByName(String name);

    public void updateStatus(AuthRecord findRecord, boolean hasSend);
}
