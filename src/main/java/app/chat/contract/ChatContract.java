/*
 * Groups the two interfaces that split a chat screen between a presenter type and a view type.
 * ChatPresenter is declared over ChatView through Callback2, so presenter implementations are
 * typed against the view interface declared below it.
 */
package app.chat.contract;

import android.content.Context;

import com.pelvador.message.ChatServer;

import app.ui.emoji.input.MentionTarget;
import com.beltadex.niaogebiji.module.live.ChatMessage;

import java.util.List;

import org.json.JSONObject;

public class ChatContract {

    public ChatContract() {
    }

    public interface ChatPresenter extends Callback2<ChatView> {

        void showTitle(String title);

        void clearMessages();

        void addMessage(ChatServer.ChatInfo chatInfo);

        void showRoom(ChatMessage message);

        void showCount(String type, int count);

        /**
         * The page number travels with each batch, so an implementation can tell a first page from
         * a later page being appended.
         */
        void appendMessages(int pageNum, List<ChatServer.ChatInfo> list);

        Context getContext();

        void showItems(int pageNum, List<ChatMessage> items);
    }

    public interface ChatView extends Startable {

        void showMessage(String msg);
        void onLoadFailed(String errorMsg);
        void hideLoading();
        /**
         * Reports a finished load with a flag for whether the list has run out, plus a mention
         * target and an offset.
         */
        void onItemLoaded(boolean isListEnded, MentionTarget target, int fillOffset);
        void onMessageReceived(JSONObject message);
        void onNoticeReceived(String type, String streamId);
        void showError(String msg);

    }
}
