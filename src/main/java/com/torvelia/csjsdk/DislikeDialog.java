/*
 * Shows the ad SDK's dislike options as a list in a dialog. The constructor takes the SDK's
 * DislikeInfo, flattens its filter words into one list of leaf entries and keeps the
 * personalization prompt. MyDislikeAdapter then serves that list to a list view, building one
 * centered text row per entry. The two click callbacks are stored through their setters.
 */
package com.torvelia.csjsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的不喜欢弹窗
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;
    final DislikeInfo mDislikeInfo;
    final List<FilterWord> mList;

    final PersonalizationPrompt mPersonalizationPrompt;


    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
        // mList is never null after construction, because initData returns an empty list when the
        // SDK gives no filter words.
        mList = initData(dislikeInfo.getFilterWords());
        mPersonalizationPrompt = mDislikeInfo.getPersonalizationPrompt();
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    /**
     * Replaces each word that has second-level options with its options, recursing to any depth
     * and keeping the order. For example, [A, B{B1, B2}, C] becomes [A, B1, B2, C].
     */
    private List<FilterWord> initData(List<FilterWord> filterWords) {
        List<FilterWord> data = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    data.addAll(initData(filterWord.getOptions()));
                } else {
                    data.add(filterWord);
                }
            }
        }
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{0};
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    class MyDislikeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // mList is never null after the constructor runs, so this returns the list size.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Position must be below getCount, or the list lookup throws.
            final FilterWord filterWord = (FilterWord) getItem(position);
            // Builds a new TextView on every call and ignores convertView. The padding values are
            // in pixels.
            final TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }

    /**
     * 点击不喜欢的选项回调
     */
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    /**
     * 点击个性化推荐提示回调
     */
    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
