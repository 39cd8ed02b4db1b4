package com.wellatro.molimh.adapter;

import android.content.Context;
import android.widget.TextView;

import com.wellatro.molimh.R;
import com.wellatro.molimh.bean.StoneTradeRecordBean;

import java.util.List;

/**
 * Rows of green-stone (魔石) records of one tab: the blue-stone rows with the amount in 魔石.
 */
public class GreenStoneTradeRecordAdapter extends BlueStoneTradeRecordAdapter {
    /**
     * The tab the rows belong to: 1 buy, 2 recycle, 3 open box.
     */
    int maxstae;

    public GreenStoneTradeRecordAdapter(Context context, List list, int maxstae) {
        super(context, list);
        this.maxstae = maxstae;
    }

    /**
     * paymoney is the number of stones moved. Buying and recycling add stones, opening a box
     * spends them.
     */
    @Override
    void showNum(TextView tv_num, StoneTradeRecordBean item) {
        if (maxstae == 3) {
            tv_num.setText("-" + item.paymoney + "魔石");
            tv_num.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            tv_num.setText("+" + item.paymoney + "魔石");
            tv_num.setTextColor(mContext.getResources().getColor(R.color.red_f));
        }
    }
}
