/*
 * Wraps a DispatchSwitch and serves as its delegate, so it both drives it and receives its
 * callbacks. A caller supplies a dispatch URL plus fallback URLs and starts dispatch with the
 * current DPI and stream type. The switch then asks for dispatch data through OnDispatchWithUrl,
 * which runs an async HTTPS GET and hands the result, or the fallback URLs on error, back to the
 * switch. Start, resolution, play and stop callbacks are forwarded to the DispatchListener with
 * numeric event codes. Start and release lock on the switch object, and after release the switch
 * field is null so the guarded methods do nothing.
 */
package com.pelvador.player;

import android.text.TextUtils;

import com.pelvador.dispatchswitch.DispatchSwitch;

public class LocalDispatch implements DispatchSwitch.DispatchSwitchDelegate {
    public static final String TAG = "LocalDispatch";
    public DispatchSwitch mDispatchSwitch = null;
    public String mDispatchURL = "";
    public String mDefaultURLS = "";
    /**
     * Passed to Start as the DPI; "916crop" also changes how the switch is initialised.
     */
    public String mCurrentDPI = "same";
    /**
     * Stream type passed to Start; MPlayer overwrites it per player type.
     */
    public String mCurrentStreamType = "rtmp_url";
    /**
     * Reported to the switch through GetBufferTimeSec; nothing in this class changes it.
     */
    public int mBufferSeconds = 10;
    public DispatchListener dispatchListener;

    public LocalDispatch(){
        mDispatchSwitch = new DispatchSwitch();
        mDispatchSwitch.SetDelegate(this);
    }

    public void onStart(String dpi) {
        this.mCurrentDPI = dpi;
        onStart();
    }

    public void onStart(String dispatchUrl, String defaultUrls) {
        // Compared by reference with !=. A different URL object clears the old URLs and resets the
        // switch before storing the new pair; either way dispatch then starts.
        if (this.mDispatchURL != dispatchUrl){
            reSet();
            mDispatchURL = dispatchUrl;
            mDefaultURLS = defaultUrls;
        }
        onStart();
    }

    public void reSet(){
        mDefaultURLS = "";
        mDispatchURL = "";
        if (mDispatchSwitch != null){
            mDispatchSwitch.Reset();
        }
    }

    public void onStart() {
        if (mDispatchSwitch != null) {
            synchronized (mDispatchSwitch) {
                // For "916crop" the switch is initialised with the no-switch original-resolution
                // model before Start.
                if (this.mCurrentDPI.equals("916crop")) {
                    this.mDispatchSwitch.Init(DispatchSwitch.PelvaDorDispatchSwitchModel.kPelvaDorNoSwitchOriginalResolutionModel.getValue());
                }
                this.mDispatchSwitch.Start(this.mCurrentDPI, this.mCurrentStreamType);
            }
        }
    }

    public boolean resumeAble(){
        // True only while a dispatch URL is stored; reSet and release clear it, so pause and
        // resume keep it.
        return !TextUtils.isEmpty(mDispatchURL);
    }

    public void stop() {
        if (mDispatchSwitch != null) {
            mDispatchSwitch.Stop();
        }
    }

    public void setPlayEvent(int event, String msg) {
        if (mDispatchSwitch != null) {
            mDispatchSwitch.SetPlayEvent(event, msg);
        }

    }

    public int GetBufferTimeSec() {
        return this.mBufferSeconds;
    }

    public String GetDispatchUrl() {
        return this.mDispatchURL;
    }

    public String GetDefaultPlayUrls() {
        return "";
    }

    /**
     * Delegate callback: the URL to fetch comes from the switch, and the fallback list is the one
     * given to onStart.
     */
    public void OnDispatchWithUrl(String url) {
        this.getDispatchURL(url, this.mDefaultURLS);
    }

    public void OnStartWithUrl(String url, String dpi) {
        this.mCurrentDPI = dpi;
        // Sends -260 with the DPI as message and the play URL as extra; MPlayer starts its player
        // with that extra.
        this.sendEvent(-260, dpi, url);
    }

    public void OnStopPlay() {
        if (dispatchListener != null){
            dispatchListener.onStop();
        }
    }

    public void OnSupportResolutions(String resolutions) {
        // Sends -261 with the resolution list as message.
        this.sendEvent(-261, resolutions, "");
    }

    public void OnPlayEvent(int event, String msg) {
        if (dispatchListener != null){
            dispatchListener.onEvent(event, msg, "");
        }
    }


    public String getOriginalUrl() {
        return this.mDispatchSwitch.GetOriginalUrl();
    }

    public void pushMsgInfo() {
        this.mDispatchSwitch.PushMsgInfo();
    }

    private void getDispatchURL(final String url, final String defaultUrls) {
        AsyncHttpsURLConnection connection = new AsyncHttpsURLConnection(url, new AsyncHttpsURLConnection.VhHttpsURLCallBack() {
            @Override
            public void onError(int code, String msg) {
                // On any HTTP error the switch gets the fallback URLs captured when the request
                // was made.
                LocalDispatch.this.mDispatchSwitch.SetDispatchData(defaultUrls);
            }

            @Override
            public void onSuccess(String result) {
                LocalDispatch.this.mDispatchSwitch.SetDispatchData(result);
            }
        });
        connection.get();
    }

    private void sendEvent(int event, String msg,String extra){
        if (dispatchListener != null){
            dispatchListener.onEvent(event,msg,extra);
        }
    }

    public void release(){
        if (mDispatchSwitch != null) {
            synchronized (mDispatchSwitch) {
                // Checked again inside the lock so a concurrent release stops and deletes the
                // switch only once.
                if (this.mDispatchSwitch != null) {
                    mDispatchSwitch.Stop();
                    reSet();
                    mDispatchSwitch.DeleteDispatchSwitch();
                    // Nulling the field makes the null-checked methods become no-ops afterwards.
                    mDispatchSwitch = null;
                }
            }

        }
    }

    public void setDispatchListener(DispatchListener dispatchListener) {
        this.dispatchListener = dispatchListener;
    }
}
