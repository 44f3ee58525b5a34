/*
 * Describes one order in full: its business, code, order, appointment and arrival times, quantity
 * with unit price and unit, total price, status text, contact name and phone, address split into
 * province, city, region and street, and comments. Every field is private with a getter and no
 * setter, so the app reads this object and does not change it.
 */
package com.ixmeren.beedao_staff.data;

public class OrderDetailBean {
    /**
     * Nested object holding only the business name; it is null until filled, so
     * getBusiness().getName() needs a null check first.
     */
    private Business business;
    private double price;
    private String orderCode;
    private String orderDatetime;
    private int typeId;
    private String appointmentDatetime;
    /**
     * amount is an int count and univalence a double; nothing in this class ties price to amount
     * times univalence.
     */
    private int amount;
    private double univalence;
    private String univalenceUnit;
    private String statusName;
    private String contactsName;
    private String contactsPhone;
    private String province;
    private String city;
    private String region;
    private String address;
    private String comments;
    private String arrivalDatetime;

    public Business getBusiness() {
        return business;
    }

    public double getPrice() {
        return price;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getAppointmentDatetime() {
        return appointmentDatetime;
    }

    public int getAmount() {
        return amount;
    }

    public double getUnivalence() {
        return univalence;
    }

    public String getUnivalenceUnit() {
        return univalenceUnit;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getComments() {
        return comments;
    }

    public String getArrivalDatetime() {
        return arrivalDatetime;
    }

    public static class Business {
        private String name;

        public String getName() {
            return name;
        }
    }
}
