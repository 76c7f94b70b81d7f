/*
 * Passes the tag list to the FlowAdapter base and, in createView, builds one inflated view per tag
 * string for a flow layout.
 */
package app.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.zhy.view.flowlayout.FlowLayout;

import app.core.main.module.widget.flow.FlowAdapter;

import java.util.List;

/**
 * Adapter for displaying tags in a flow layout.
 */
public class TagFlowAdapter extends FlowAdapter<String> {

    public TagFlowAdapter(List<String> tags) {
        super(tags);
    }

    @Override
    public View createView(FlowLayout parent, int position, String s) {
        // Inflated with a null root, so the XML root's layout parameters are not applied. The
        // layout root must be a LinearLayout, or the cast throws ClassCastException.
        LinearLayout tagView = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tool_edit_item_tag, null);
        ((TextView) tagView.findViewById(R.id.tag_name)).setText(s);
        return tagView;
    }
}
