/*
 * Checks through a real EditText that ContentInputFilter keeps ordinary text, refuses the
 * surrogate-pair character and refuses an append that would pass the byte limit it was given.
 */
package app.ui.emoji.input;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentInputFilterTest {

    private EditText input(int maxBytes) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // setFilters installs only this filter, so any rejected text comes from ContentInputFilter
        // alone.
        editText.setFilters(new InputFilter[]{new ContentInputFilter(maxBytes)});
        return editText;
    }

    @Test
    public void keepsTextAndRefusesEmojiAndOverLimit() {
        EditText editText = input(10);
        editText.append("鸟哥ab,");
        assertEquals("鸟哥ab,", editText.getText().toString());
        editText.append("\uD83D\uDE00");
        assertEquals("鸟哥ab,", editText.getText().toString());
        editText.append("笔记");
        // The whole two-character append is refused, and no part of it is kept, so the text is
        // unchanged.
        assertEquals("鸟哥ab,", editText.getText().toString());
    }
}
