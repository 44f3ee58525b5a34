/*
 * Holds the order list as entries with a numeric id and status id plus status text, business name,
 * appointment time and address; OrderAdapter shows all but the two ids.
 */
package com.ixmeren.beedao_staff.data;

import java.util.List;

public class OrderListBean {
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public static class Order {
        /**
         * The order's id, which a caller can look up from the row position that OrderAdapter
         * reports.
         */
        private int id;
        private int statusId;
        private String statusName;
        private String businessName;
        private String appointmentDatetime;
        private String address;

        public int getId() {
            return id;
        }

        public int getStatusId() {
            return statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getAppointmentDatetime() {
            return appointmentDatetime;
        }

        public String getAddress() {
            return address;
        }
    }
}
