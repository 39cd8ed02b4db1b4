package com.wellatro.molimh.adapter;

import android.widget.BaseAdapter;

/**
 * Common type of the opened-box record adapters, so FragmentOpenBoxRecord can hold its adapter by
 * this type. Subclasses supply the rows.
 */
public abstract class OpenBoxRecordBaseAdapter extends BaseAdapter {
}
