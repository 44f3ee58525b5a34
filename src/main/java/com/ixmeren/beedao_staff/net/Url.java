/*
 * Holds the server base address and the relative endpoint paths that OkhttpUtil appends to it when
 * building request URLs.
 */
package com.ixmeren.beedao_staff.net;

/**
 * BaseUrl is read once, when the class initialises, from the beedao.server system property, with a
 * built-in fallback; setting the property later does not change it. No path here starts with a
 * slash, so the base has to end with one.
 */
public class Url {
    //网络请求地址
    public static final String BaseUrl = System.getProperty("beedao.server", "http://203.0.113.10:8082/");

    /*
    * 基础
    * */

    public static final String version = "Client/Version/query/Version/With/Client";//App升级查询
    public static final String login = "employee/login";//登录

    /*
     * 首页
     * */
    public static final String sysmessage = "system/message/list";//系统消息列表
    public static final String schedule = "employee/schedule";

    /*
     * 约见
     * */
    public static final String showlist = "emp/orders/showlist";//显示已结单或正在服务的列表
    public static final String orderdetail = "emp/orders/getOrderDetail";//获取订单详情
    public static final String orderquesition = "emp/orders/issueFeedback";//问题反馈
    public static final String startservice = "emp/start/server";//开始服务出发
    public static final String finishservice = "emp/finish/order";//完成订单
    /*
    * 工作订单
    * */
    public static final String getOrders = "emp/orders/getOrders";//获取新订单,或获取没做完的订单

    public static final String acceptOrder = "emp/orders/acceptOrder";//接单

    public static final String refuseOrder = "emp/orders/refuseOrder";//拒绝
    /*
    * 简历
    * */
    public static final String detailinfo = "emp/info/detail";//查询个人信息

    public static final String modifyinfo = "emp/info/modify/info";//修改个人信息

    public static final String modifystatus = "emp/info/modify/status";//修改工作状态
    /*
    * 回访
    * */
    public static final String upload = "employee/employee/uploadTest";//上传文件

    public static final String quesition = "problem/feedback/all";//问题反馈列表


    public static final String xieyi = "user/message/center/viewUserProtocol";//工程师服务协议
}
