// Stand-in for the app's server (not the real one): the in-memory data of stubserver.StubServer,
// loaded from stubs/server/seed.json at every start. Plain public fields, so that a test running
// the server in-process can read or change them (synchronize on the Data object while doing so).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Data {
    public static final String[] ORDER_STATUS = {"", "待支付", "待接单", "待派单", "待上门", "服务中", "已拒单", "已完成", "已取消"};
    public static final String[] EMP_STATUS = {"", "空闲中", "服务中", "休假中"};

    public List<Employee> employees = new ArrayList<Employee>();
    public List<Order> orders = new ArrayList<Order>();
    public List<Schedule> schedules = new ArrayList<Schedule>();
    /** System messages of every client, in the order they are listed (newest first). */
    public List<Message> messages = new ArrayList<Message>();
    /** Version record by client ("anduser", "anden"). */
    public Map<String, Version> versions = new LinkedHashMap<String, Version>();
    /** The agreement's HTML. */
    public String agreement = "";

    // Filled while running, empty after loading the seed.
    /** Current session token by account; a login replaces the account's entry. */
    public Map<String, String> tokens = new LinkedHashMap<String, String>();
    /** Order problem reports (emp/orders/issueFeedback). */
    public List<OrderFeedback> orderFeedbacks = new ArrayList<OrderFeedback>();
    /** General problem reports (problem/feedback/all). */
    public List<Problem> problems = new ArrayList<Problem>();
    /** Uploaded file names (served under files/NAME). */
    public List<String> uploads = new ArrayList<String>();

    public static class Employee {
        public int id;
        public String account, password, name;
        /** A file name served under files/ (or a full URL). */
        public String portrait;
        public double score;
        public String phone, sex, birthday, startTime, endTime;
        public int statusId;
        /** What is left in the employee's wallet. */
        public double balance;
    }

    public static class Order {
        public int id, employeeId, statusId;
        /** Set from statusId on load and on every status move. */
        public String statusName;
        public String businessName, orderCode, orderDatetime;
        public int typeId;
        public String appointmentDatetime;
        public int amount;
        public double univalence;
        public String univalenceUnit, contactsName, contactsPhone, province, city, region, address, comments,
                arrivalDatetime;

        public double price() {
            return amount * univalence;
        }
    }

    public static class Schedule {
        public int employeeId;
        public String workDate, startTime, endTime, content;
    }

    public static class Message {
        public String client, title, content, createTime;
    }

    public static class Version {
        public String currentVersion;
        public boolean forceUpdate;
        public String tips, url;
    }

    public static class OrderFeedback {
        public int orderId;
        public String comments;
        public List<String> imageUrls = new ArrayList<String>();
    }

    public static class Problem {
        public int employeeId;
        public String description, picture;
    }

    public Employee employee(int id) {
        for (Employee e : employees) if (e.id == id) return e;
        return null;
    }

    public Employee employeeByAccount(String account) {
        for (Employee e : employees) if (e.account.equals(account)) return e;
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    public static String orderStatusName(int id) {
        return id > 0 && id < ORDER_STATUS.length ? ORDER_STATUS[id] : "未知";
    }

    public static String empStatusName(int id) {
        return id > 0 && id < EMP_STATUS.length ? EMP_STATUS[id] : "未知";
    }
}
