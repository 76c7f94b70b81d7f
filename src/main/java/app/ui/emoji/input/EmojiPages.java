/*
 * Builds emoji panel pages from a list of "[emoji_N]" text codes. getEmojiList makes the codes;
 * createPage shows one slice of PAGE_SIZE codes in a 7-column grid and inserts a tapped code into
 * the EditText. parseEmoji and toSpannable wrap the text unchanged in a SpannableString, and null
 * becomes an empty string.
 */
package app.ui.emoji.input;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情：表情以 "[名称]" 文字写在消息里；面板每页 20 个，点一下插入到输入框。
 * The emoji images are not in the tree, so a message shows its "[名称]" text as it is.
 */
public class EmojiPages {
    public static final int PAGE_SIZE = 20;

    public static List<String> getEmojiList(int count) {
        List<String> list = new ArrayList<>();
        // Codes are numbered from 1, so count 3 gives [emoji_1], [emoji_2] and [emoji_3].
        for (int i = 1; i <= count; i++) {
            list.add("[emoji_" + i + "]");
        }
        return list;
    }

    public static View createPage(Context context, int page, List<String> list, EditText editText) {
        // Pages are numbered from 1, so page must be at least 1. With 45 codes, page 2 takes
        // indexes 20 to 39 and page 3 takes 40 to 44. Page 4 starts at 45 and gives an empty
        // slice.
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        // The slice is copied into a new list, so the click handler's items do not follow later
        // changes to list.
        List<String> items = new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (editText != null) {
                // Inserts at the selection start, so with a range selected the code goes in front
                // of it and the selected text stays.
                editText.getText().insert(editText.getSelectionStart(), items.get(position));
            }
        });
        return grid;
    }

    public static SpannableString parseEmoji(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    public static SpannableString toSpannable(Context context, String text) {
        return parseEmoji(context, text);
    }
}
