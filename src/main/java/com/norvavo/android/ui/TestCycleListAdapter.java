/*
 * Supplies TestCycle rows to a list. The count, items and ids come straight from the list passed
 * to the constructor. Each row is a TestCycleAdapterRow bound to the cycle at its position.
 */
package com.norvavo.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvavo.android.R;
import com.norvavo.android.session.TestCycle;

import java.util.List;

public class TestCycleListAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = "TestCycleListAdapter";

    private final LayoutInflater layoutInflater;

    private List<TestCycle> cycles;

    public TestCycleListAdapter(Context context, List<TestCycle> cycles) {
        this.layoutInflater = LayoutInflater.from(context);
        this.cycles = cycles;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused and only rebound, so it must already be a
        // TestCycleAdapterRow. Otherwise a new row is inflated from the test cycle layout without
        // being attached to the parent.
        TestCycleAdapterRow row = (TestCycleAdapterRow) (convertView == null ? layoutInflater.inflate(R.layout.applause_testcycle, parent, false) : convertView);
        row.setTestCycle(cycles.get(position));
        return row;
    }

    @Override
    public int getCount() {
        return cycles.size();
    }

    @Override
    public Object getItem(int position) {
        return cycles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the cycle's own id, not its position in the list.
        return cycles.get(position).getId();
    }

}
