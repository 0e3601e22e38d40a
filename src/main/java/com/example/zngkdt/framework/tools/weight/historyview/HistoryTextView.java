/*
 * Shows one search-history word as clickable text and, on a click, stores that word through
 * HistroyWordDbDao. The stored list only grows while it holds fewer than eight words. Otherwise
 * the last word returned by select is removed before the new one is added.
 */
package com.example.zngkdt.framework.tools.weight.historyview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.dbdao.HistroyWordDbDao;
import com.example.zngkdt.framework.tools.model.AC;

import java.util.List;

/**
 * 历史记录搜索条
 */
public class HistoryTextView extends LinearLayout implements View.OnClickListener {
    private TextView text;
    private AC ac;
    private HistroyWordDbDao db;

    public HistoryTextView(AC ac) {
        super(ac.getContext());
        this.ac = ac;
        db = new HistroyWordDbDao(ac.getContext());
        // mIntent is the activity's own launch intent rather than a new one, so anything put into
        // it changes that intent.
        mIntent = ac.getActivity().getIntent();
        initView(ac.getContext());
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.history_textview_layout, this, true);
        text = (TextView) findViewById(R.id.histroy_textview_layout_text);
        text.setOnClickListener(this);
    }


    /**
     * 设置view的数据
     */
    public void setText(String str) {
        text.setText(str);
    }


    /**
     * 获取当前控件的宽度+20
     */
    public int getTextViewWidth() {
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return getMeasuredWidth() + 20;
    }

    @Override
    public void onClick(View v) {
        List<String> mList = db.select();
        // Example: with eight stored words, the one at index 7 is deleted and this word is
        // inserted, leaving eight.
        if (mList.size() < 8) {
            db.insert(text.getText().toString());
        } else {
            // deleteById receives the word itself, not a numeric id.
            db.deleteById(mList.get(mList.size() - 1));
            db.insert(text.getText().toString());
        }

    }

    private Intent mIntent;

    private void setIntent(Class clazz) {
        mIntent.setClass(ac.getContext(), clazz);
        mIntent.putExtra("search", text.getText().toString());
        ac.getContext().startActivity(mIntent);
        ac.getActivity().overridePendingTransition(R.anim.out_to_right, R.anim.out_to_left);
    }
}
