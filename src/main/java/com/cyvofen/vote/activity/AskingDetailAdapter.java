/*
 * Adapter for the result bars of one asking. The row count is the activity's answerCount. Each row
 * reads its answer text and hit count from the activity's JSON through the parallel selectionKeys
 * and countKeys arrays. It shows the answer, a percentage from MiscUtils.formatHitsPercent, and a
 * bar animated to the answer's share of hitCount.
 */
package com.cyvofen.vote.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvofen.vote.R;
import com.cyvofen.vote.common.MiscUtils;

class AskingDetailAdapter extends BaseAdapter {

    final MyAskingDetailActivity activity;
    AskingDetailAdapter(MyAskingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.answerCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * One drawable per row position; rows from index 9 on keep the layout's own progress drawable.
     */
    private int[] progressDrawables = new int[]{
            R.drawable.progress01,
            R.drawable.progress02,
            R.drawable.progress03,
            R.drawable.progress04,
            R.drawable.progress05,
            R.drawable.progress06,
            R.drawable.progress07,
            R.drawable.progress08,
            R.drawable.progress09
    };

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = View.inflate(activity.getApplicationContext(), R.layout.item_result, null);

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        if (position < progressDrawables.length) {
            progressBar.setProgressDrawable(activity.getResources().getDrawable(progressDrawables[position]));
        }

        // With hitCount at 0 the bar stays empty, which also keeps the division below from running
        // with a zero divisor.
        if (0 == activity.hitCount) {

            progressBar.setProgress(0);

        } else {

            // Integer percentage, multiplied before dividing so small shares are not truncated to
            // 0: 3 hits of 8 gives 300 / 8 = 37. The bar animates from 0 to that value over 500
            // ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100 * activity.readJsonInt(activity.countKeys[position]) / activity.hitCount);
            objectAnimator.setDuration(500);
            objectAnimator.start();

            // A zero-duration animator thickens the bar to four times its height at once.
            ObjectAnimator.ofFloat(progressBar, "scaleY", 1f, 4f).setDuration(0).start();
        }

        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(activity.readJsonString(activity.selectionKeys[position]));

        TextView percentView = (TextView) view.findViewById(R.id.textView_percent);
        percentView.setText(MiscUtils.formatHitsPercent(activity.readJsonInt(activity.countKeys[position]), activity.hitCount));

        return view;
    }
}
