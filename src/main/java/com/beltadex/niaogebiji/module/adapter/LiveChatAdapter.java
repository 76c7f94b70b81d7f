/*
 * Adapter for a list of strings using item_live_chat; convert binds nothing, so each row shows
 * only what the layout itself holds.
 */
package com.beltadex.niaogebiji.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import androidx.annotation.Nullable;

import java.util.List;

public class LiveChatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LiveChatAdapter(@Nullable List<String> data) {
        super(R.layout.item_live_chat, data);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
    }
}
