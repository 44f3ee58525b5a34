/*
 * Wraps one employee's profile in emp: portrait, name, score, phone, sex, birthday, service hours,
 * status text, order count, total income and balance, each read through a getter.
 */
package com.ixmeren.beedao_staff.data;

public class StaffInfoBean {
    /**
     * Null until filled, so getEmp().getName() needs a null check first.
     */
    private Emp emp;

    public Emp getEmp() {
        return emp;
    }

    public static class Emp {
        private String portrait;
        private String name;
        /**
         * A float, the type Star.setMark takes; a score of 3.5 there gives three filled stars and
         * two empty ones, because only i = 1, 2 and 3 satisfy i <= 3.5.
         */
        private float score;
        private String phone;
        private String sex;
        private String birthday;
        private String startTime;
        private String endTime;
        private String statusName;
        private int ordersAmount;
        private double generalIncome;
        private double balance;

        public String getPortrait() {
            return portrait;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getOrdersAmount() {
            return ordersAmount;
        }

        public double getGeneralIncome() {
            return generalIncome;
        }

        public double getBalance() {
            return balance;
        }
    }
}
