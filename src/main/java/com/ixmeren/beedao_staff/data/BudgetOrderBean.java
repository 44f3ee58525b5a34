/*
 * Holds income and expense orders as a list of entries, each with order code, business name,
 * price, status text and order time, which BudgetOrderAdapter draws one per row.
 */
package com.ixmeren.beedao_staff.data;

import java.util.List;

public class BudgetOrderBean {
    private List<BudgetOrder> list;

    public List<BudgetOrder> getList() {
        return list;
    }

    public static class BudgetOrder {
        private String orderCode;
        private String businessName;
        /**
         * A double, so the adapter prints it with Java's double formatting, e.g. 12.5 or 30.0.
         */
        private double price;
        private String statusName;
        private String orderDatetime;

        public String getOrderCode() {
            return orderCode;
        }

        public String getBusinessName() {
            return businessName;
        }

        public double getPrice() {
            return price;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getOrderDatetime() {
            return orderDatetime;
        }
    }
}
