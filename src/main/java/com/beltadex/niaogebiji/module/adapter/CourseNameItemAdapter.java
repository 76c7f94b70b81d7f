/*
 * Binds each wiki entry to a row that shows its word, cut to two lines with a trailing "..." when
 * it would take more. convert first estimates the line count and stores it on the item with
 * setLines. setEllipsizedText then reads that stored count to choose between the full word and the
 * cut form. A row click opens the entry's web detail page and logs an event numbered by row
 * position.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;

import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.stats.ids.Analytics;

import java.util.List;

public class CourseNameItemAdapter extends BaseQuickAdapter<CourseMultiBean.Wiki_list, BaseViewHolder> {

    public CourseNameItemAdapter(@Nullable List<CourseMultiBean.Wiki_list> data) {
        super(R.layout.item_course_name, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CourseMultiBean.Wiki_list item) {
        TextView textView = helper.getView(R.id.text);

        // This must run before setEllipsizedText, because that method reads the count through
        // getLines and does not measure anything itself.
        calculateLines(textView, item.getWord(), item);

        setEllipsizedText(textView, item.getWord(), item);
        helper.itemView.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            String url = AppUtils.getWebUrl("wikidetail/" + item.getDetail_id());
            Navigator.toWebView(mContext, url, "");
            // getAdapterPosition is zero-based, so the first row logs as pos1.
            Analytics.onEvent("academy_wiki_card_pos" + (helper.getAdapterPosition() + 1) + "_2_3_0");
        });
    }

    private void calculateLines(TextView textView, String word, CourseMultiBean.Wiki_list wiki_list) {
        if (textView != null && !TextUtils.isEmpty(word)) {
            // The width is a fixed 250dp minus 48dp (202dp, in pixels), not the text view's
            // measured width. setEllipsizedText uses the same value.
            float xPadding = (float) (SizeUtils.dp2px(250.0F) - SizeUtils.dp2px(48.0F));
            float contentWidth = textView.getPaint().measureText(word);


            // The estimate divides total text width by usable width and rounds up. For example,
            // 500px of text in 404px gives ceil(1.24) = 2. It ignores where wrapping would
            // actually break.
            int le = (int) Math.ceil(contentWidth / xPadding);
            wiki_list.setLines(le);
            KLog.d("tag", new Object[]{"lines " + (le)});
            wiki_list.setLines(le);

        }
    }

    //添加省略号
    private void setEllipsizedText(TextView view, String word, CourseMultiBean.Wiki_list wiki_list) {
        if (view != null && !TextUtils.isEmpty(word)) {
            int le = wiki_list.getLines();
            KLog.d("tag", new Object[]{"得到的 lines " + (le)});
            // Only an estimate of three or more lines is cut; one or two lines show the word
            // unchanged.
            if (le > 2) {
                float xPadding = (float) (SizeUtils.dp2px(250.0F) - SizeUtils.dp2px(48.0F));

                StaticLayout layout = new StaticLayout(word, view.getPaint(), (int) xPadding, Layout.Alignment.ALIGN_NORMAL,
                        1.0F, 0.0F, false);
                // getLineEnd(1) is the character offset just past the second laid-out line,
                // measured at the same 202dp width.
                int lineEnd = layout.getLineEnd(1);
                String subStr = word.substring(0, lineEnd);
                // One character is dropped to make room for the dots. If the first two lines hold
                // 20 characters, 19 are kept and "..." is appended.
                subStr = subStr.substring(0, subStr.length() - 1);
                subStr += "...";
                SpannableString truncateStr = new SpannableString(subStr);
                view.setText(truncateStr);
            } else {
                view.setText(word);
            }
        }
    }
}
