/*
 * Declares an activity whose BaseActivity hooks all do nothing: no layout is set, getTopViews and
 * getAct return null, and clicks are ignored.
 */
package com.wellatro.molimh.activity;

import android.os.Bundle;
import android.view.View;

import com.wellatro.molimh.view.TopView;

public class RechargeActivity extends BaseActivity {

    @Override
    protected void loadViewLayout(Bundle savedInstanceState) {

    }

    @Override
    protected TopView getTopViews() {
        return null;
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected BaseActivity getAct() {
        return null;
    }

    @Override
    protected void onClickEvent(View v) {

    }
}
