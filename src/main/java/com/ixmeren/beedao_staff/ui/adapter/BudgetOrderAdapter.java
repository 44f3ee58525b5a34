/*
 * Turns each BudgetOrder into one item_budget row. onCreateViewHolder inflates the layout,
 * ViewHolder finds its four text views once, and onBindViewHolder fills them from the entry at
 * that position. The list is kept by reference, so a caller that changes it must notify the
 * adapter before the next layout.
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
import com.ixmeren.beedao_staff.data.BudgetOrderBean;

import java.util.List;

/**
 * Rows of the income and expenses list, over the caller's own list.
 */
public class BudgetOrderAdapter extends RecyclerView.Adapter<BudgetOrderAdapter.ViewHolder> {
    private Context context;
    private List<BudgetOrderBean.BudgetOrder> list;

    public BudgetOrderAdapter(Context context, List<BudgetOrderBean.BudgetOrder> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_budget, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BudgetOrderBean.BudgetOrder order = list.get(position);
        // Name and code share one view: businessName "Shop" and orderCode "A1" give "Shop A1", and
        // a null name prints as "null A1".
        holder.business.setText(order.getBusinessName() + " " + order.getOrderCode());
        // The yuan sign is followed by Java's double text, so 12.5 shows as ¥12.5 and 30 as ¥30.0.
        holder.price.setText("¥" + order.getPrice());
        holder.state.setText(order.getStatusName());
        holder.time.setText(order.getOrderDatetime());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView business;
        TextView price;
        TextView state;
        TextView time;

        ViewHolder(View view) {
            super(view);
            business = view.findViewById(R.id.item_business);
            price = view.findViewById(R.id.item_price);
            state = view.findViewById(R.id.item_state);
            time = view.findViewById(R.id.item_time);
        }
    }
}
