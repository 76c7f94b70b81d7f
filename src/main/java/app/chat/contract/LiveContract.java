/*
 * Declares only nested interfaces, with no behavior or shared state: contracts for a live room
 * screen, its chat list, document pane, stream publisher and playback container. Most screen views
 * extend Callback2, parameterized either by Startable or by one of the sibling interfaces declared
 * here. ControlView and PlaybackView both extend BaseView, which extends Startable, so their
 * implementers must supply the BaseView methods as well.
 */
package app.chat.contract;

import android.app.Activity;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.ui.emoji.input.MentionTarget;

import com.pelvador.message.MessageServer;
import com.pelvador.business.data.Survey;
import com.pelvador.document.DocumentView;

import java.util.HashMap;
import java.util.List;

public class LiveContract {
    public interface SimpleView extends Callback2<Startable> {

    }

    public interface RoomView extends Callback2<BaseView> {
        /**
         * This one-argument showSurvey is separate from BaseView's two-argument version, because
         * RoomView does not extend BaseView.
         */
        void showSurvey(Survey survey);

        void showNotice(String notice);

        void setOrientation(int orientation);

        int getOrientation();

        void openUrl(String url, String title);

        void updateMention(boolean muted, MentionTarget msg, int status);

        void hideLoading();

        void exitRoom(int reason);

        Activity getActivity();

        void showLoading();

        void showInput();

        void hideInput();

        void setLiveStatus(int status);

        void refresh();

        void loadUrl(String url);

        void showText(String text, int type);
    }

    /**
     * Messages arrive singly or as a list; only the list variants also carry a chatId.
     */
    public interface ChatView extends Callback2<Startable> {

        void addMessage(MessageServer.MsgInfo msg);

        void addMessages(String chatId, List<MessageServer.MsgInfo> msgs);

        void insertMessage(MessageServer.MsgInfo msg);

        void insertMessages(String chatId, List<MessageServer.MsgInfo> msgs);

        void setLiveStatus(int liveStatus);

    }

    public interface DocView extends Callback2<Startable> {
        void showDoc(String docId);

        void setDocumentView(DocumentView docView);

    }

    /**
     * Both setCover and loadCover take a cover URL, so an implementer must provide each one
     * separately.
     */
    public interface StreamView extends Callback2<ControlView> {
        void setMirror(boolean mirror);

        void setMuted(boolean muted);

        void setStreamInfo(String url, String cid);

        void setFilters(List<String> filters);

        void setCover(String coverUrl);

        void setBitrate(int bitrate);

        void setFrameRate(int frameRate);

        void setScreenOri(int screenOri);

        SurfaceView getSurfaceView();

        void loadCover(String coverUrl);
    }

    public interface PlayerContainerView extends Callback2<PlaybackView> {
        void setTitle(String title);

        RelativeLayout getContainer();

        void hideCover();

        /**
         * The map is a raw HashMap, so an implementer receives its keys and values typed only as
         * Object and must cast them.
         */
        void setDefinitions(HashMap definitions);

        void setCover(String coverUrl);

        void setLoading(boolean loading);

        void setOpen(boolean open);

        void setMode(int mode);
    }

    public interface ControlView extends BaseView {


        int getOrientation();

        void switchOrientation();

        void pause();

        /**
         * This signature and onStopTrackingTouch match the SeekBar.OnSeekBarChangeListener
         * callbacks, so an implementer can forward them directly from such a listener.
         */
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(SeekBar seekBar);


        void onResume();

        void onPause();

        void onStop();

        void sendText(String ntext);

        void refresh();

        int getPlayMode();

        void start();
    }

    public interface BaseView extends Startable {



        void showMessage(String message);

        void reset();

        void setStatus(int status);

        void setTitle(String title);

        void showSurvey(Survey survey, String notifyStatus);
    }

    public interface PlaybackView extends BaseView {



        void pausePlay();

        void stopPlay();

        /**
         * Duration is read back as an int but set as a String through setDuration.
         */
        int getDuration();

        boolean isPlaying();

        int getPosition();

        void setDuration(String duration);

        String getVideoId();

        void startPlay();

        void replay();

        int getState();

        void resumePlay();

        /**
         * The four string arguments are positional, so callers must pass them in exactly this
         * order.
         */
        void setPlaybackInfo(String title, String cover, String pid, String rid);

        void release();

        void setOpenCode(String opencode);
    }
}
