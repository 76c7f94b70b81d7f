/*
 * Receives the result of a Qiniu upload for a given CircleFragment. On success it logs the key and
 * calls the static CircleFragment.onUploadSuccess with the stored fragment and an empty string; on
 * failure it only logs.
 */
package g.y.a.h.circle;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.beltadex.niaogebiji.module.fragment.CircleFragment;

import com.socks.library.KLog;

import org.json.JSONObject;

public class UploadCompleteHandler implements UpCompletionHandler {

    /**
     * Fixed at construction and passed to CircleFragment.onUploadSuccess on success.
     */
    public final CircleFragment fragment;

    public UploadCompleteHandler(CircleFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // Only info.isOK() chooses the branch; the response JSON is read in neither branch.
        if (info.isOK()) {
            KLog.e("tag", key + " Upload Success");
            CircleFragment.onUploadSuccess(fragment, "");
        } else {
            KLog.e("tag", key + " Upload Fail");
        }
    }
}
