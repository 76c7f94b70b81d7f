// Stand-in for the Vhall VSS SDK Q&A message body (vhall.com.vss.data; not served).
package pelvador.com.vss.data;

import java.io.Serializable;

public class VssMessageQuestionData implements Serializable {
    public int id;
    public int join_id;
    public String nick_name;
    public String avatar;
    public String content;
    public String created_at;
    public String type;
    public AnswerBean answer;

    public int getId() { return id; }
    public int getJoin_id() { return join_id; }
    public String getNick_name() { return nick_name; }
    public String getAvatar() { return avatar; }
    public String getContent() { return content; }
    public String getCreated_at() { return created_at; }
    public String getType() { return type; }
    public AnswerBean getAnswer() { return answer; }

    public static class AnswerBean implements Serializable {
        public int id;
        public int join_id;
        public String nick_name;
        public String avatar;
        public String content;
        public String created_at;
        public String is_open = "1";

        public int getId() { return id; }
        public int getJoin_id() { return join_id; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
        public String getContent() { return content; }
        public String getCreated_at() { return created_at; }
        public String getIs_open() { return is_open; }
    }
}
