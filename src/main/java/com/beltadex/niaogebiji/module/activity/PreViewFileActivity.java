/*
 * Shows a local file inside a TbsReaderView placed in the ll_root container, and falls back to
 * another app when the reader cannot open it. initData reads the "path" extra, builds the reader,
 * adds it to the container, posts a layout-parameter swap, and then calls openPreview. openPreview
 * tries the reader first and otherwise starts an external intent and finishes. onDestroy stops the
 * reader when one was created.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import app.feature.util.FileIntentUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class PreViewFileActivity extends BaseActivity {

    //文件路径
    public String filePath;
    //TbsReaderView
    public TbsReaderView tbsReaderView;
    //包裹 TbsReaderView 的容器
    @BindView(R.id.ll_root)
    public LinearLayoutCompat mLlRoot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_file;
    }

    @Override
    public void initListener() {

    }

    /**
     * tbsReaderView is still null if initData never ran, hence the check before onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tbsReaderView != null){
            tbsReaderView.onStop();
        }
    }

    @Override
    public void initData() {
        // The launching intent must carry extras with a "path" string; with no extras at all,
        // getExtras() returns null and this line throws.
        filePath = getIntent().getExtras().getString("path");
        tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
                //读取回调
                com.socks.library.KLog.i("tag","onCallBackAction: "+integer);
            }
        });
        //添加到当前的容器内
        mLlRoot.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Runs later on the UI thread, after initData and openPreview have returned; it replaces
        // the RelativeLayout params used in addView with LinearLayoutCompat params, the type of
        // mLlRoot.
        tbsReaderView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);

                getReaderView(PreViewFileActivity.this).setLayoutParams(params);
            }
        });

        openPreview();
    }

    //    预览文件
    private void openPreview() {
        // A failed mkdirs is only logged; the preview still goes ahead.
        File fileTemp = new File("/storage/emulated/0/TbsReaderTemp");
        if (!fileTemp.exists()) {
            // 如果/storage/emulated/0/TbsReaderTemp不存在，创建它
            boolean mkdir = fileTemp.mkdirs();
            if (!mkdir) {
                com.socks.library.KLog.i("tag","创建/storage/emulated/0/TbsReaderTemp失败！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath",filePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        com.socks.library.KLog.i("tag", "last " + FileUtils.getFileExtension(filePath));
        // The extension is the text after the last dot, e.g. a path ending report.pdf gives pdf;
        // openFile is called only when preOpen returns true for it.
        boolean result = tbsReaderView.preOpen(FileUtils.getFileExtension(filePath), false);
        com.socks.library.KLog.i("tag", "result " + result);
        if (result) {
            tbsReaderView.openFile(bundle);
        } else {
            /*没有打开文档*/
            Intent intent = FileIntentUtils.getFileIntent(filePath);
            // Hands the file to whatever app handles the intent built for filePath, then finishes
            // this screen so the empty reader is not left showing.
            mContext.startActivity(intent);
            finish();
        }
    }


    /**
     * Static accessor used by the posted Runnable; it returns null if called before initData
     * creates the reader.
     */
    public static TbsReaderView getReaderView(PreViewFileActivity preViewFileActivity) {
        return  preViewFileActivity.tbsReaderView;
    }
}
