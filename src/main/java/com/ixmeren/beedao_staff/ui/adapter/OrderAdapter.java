/*
 * Turns each Order into an item_order row showing business, status, appointment time and address,
 * and turns a tap on a row into a call to the listener set through setOnClickListener. Without a
 * listener, taps do nothing. The list is the caller's own object, so after changing it the caller
 * must notify the adapter.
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
import com.ixmeren.beedao_staff.data.OrderListBean;

import java.util.List;

/**
 * Rows of the order list, over the caller's own list; a tap on a row reports its position.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderListBean.Order> list;
    /**
     * Null until setOnClickListener is called; it can be set or replaced at any time, because a
     * click reads it when the click happens.
     */
    private OnitemClick onitemClick;

    public OrderAdapter(Context context, List<OrderListBean.Order> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnClickListener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        OrderListBean.Order order = list.get(position);
        holder.business.setText(order.getBusinessName());
        holder.state.setText(order.getStatusName());
        holder.time.setText(order.getAppointmentDatetime());
        holder.address.setText(order.getAddress());
        // Each bind sets a new click listener, replacing the one left by the row's previous entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    // The position is read at tap time, so a row moved since binding reports where
                    // it is now; while the row is being removed it is RecyclerView.NO_POSITION
                    // (-1), which a listener must check before list.get.
                    onitemClick.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView business;
        TextView state;
        TextView time;
        TextView address;

        ViewHolder(View view) {
            super(view);
            business = view.findViewById(R.id.item_business);
            state = view.findViewById(R.id.item_state);
            time = view.findViewById(R.id.item_time);
            address = view.findViewById(R.id.item_address);
        }
    }
}
