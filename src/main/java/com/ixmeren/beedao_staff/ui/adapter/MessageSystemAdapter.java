/*
 * Turns each MessageCon into one item_message row. The holder looks up the title, content and time
 * views once per inflated row, and onBindViewHolder copies the three strings from the entry at its
 * position. The caller's list is held by reference, so its changes show only after the caller
 * notifies the adapter.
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
import com.ixmeren.beedao_staff.data.MessageSystemBean;

import java.util.List;

/**
 * Rows of the system messages, over the caller's own list.
 */
public class MessageSystemAdapter extends RecyclerView.Adapter<MessageSystemAdapter.ViewHolder> {
    private Context context;
    private List<MessageSystemBean.MessageCon> list;

    public MessageSystemAdapter(Context context, List<MessageSystemBean.MessageCon> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageSystemBean.MessageCon message = list.get(position);
        holder.title.setText(message.getTitle());
        holder.content.setText(message.getContent());
        holder.time.setText(message.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size; the list must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView time;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            content = view.findViewById(R.id.item_content);
            time = view.findViewById(R.id.item_time);
        }
    }
}
