/*
 * Turns each StaffArrangeBean into an item_arrange row. ViewHolder finds the time and content
 * views once per inflated row, and onBindViewHolder writes a combined time line and the content
 * text. The caller's list is held by reference, so its changes appear after the caller notifies
 * the adapter.
 */
package com.ixmeren.beedao_staff.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmeren.beedao_staff.R;
import com.ixmeren.beedao_staff.data.StaffArrangeBean;

import java.util.List;

/**
 * Rows of the schedule, over the caller's own list.
 */
public class StaffArrangeAdapter extends RecyclerView.Adapter<StaffArrangeAdapter.ViewHolder> {
    private Context context;
    private List<StaffArrangeBean> list;

    public StaffArrangeAdapter(Context context, List<StaffArrangeBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_arrange, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StaffArrangeBean arrange = list.get(position);
        // Builds date, space, start, dash, end: workDate W, startTime 09:00 and endTime 12:00 give
        // "W 09:00-12:00", and any null part prints as "null".
        holder.time.setText(arrange.getWorkDate() + " " + arrange.getStartTime() + "-" + arrange.getEndTime());
        holder.content.setText(arrange.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView content;

        ViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.item_time);
            content = view.findViewById(R.id.item_content);
        }
    }
}
