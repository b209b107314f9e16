/*
 * Configures the shared editor for the house rental, type 2. The parties and general terms are
 * edited here, and five rows lead to sub-pages for the house, rent and deposit, payment, brokerage
 * and other terms. All of them read and write the static objket_zulin.
 */
package com.dt.cd.oaapplication.widget;

/**
 * 房屋租赁合同 (type 2): the parties and terms here; the house, rent and deposit, the way rent is
 * paid, the brokerage and the other terms of Contract_Activity.objket_zulin on their sub-pages.
 */
public class Contract_Activity_web_zulin extends Contract_Activity_web_form {

    public Contract_Activity_web_zulin() {
        // The on-page spec expands to 8 + 12 + 4 + 8 = 32 keys, matching the 32 labels by index.
        // "Bnumber" has no dash, so it stays a single key.
        super("2", "房屋租赁合同", "http://www.oa-server.example/oa//Application/AppN/View/RentContract/",
                "A1-8 B1-23 Bnumber B24-50 new_1-10",
                "A1-3 A5-7 B1-7 B9-23 Bnumber B27-40 B42 B47 B50",
                "A4 A8 B8 B41 B43-46 B48-49 new_1-8",
                "A1-8 B31-42 B47-50 new_1-8",
                "出租人姓名", "出租人证件号码", "出租人电话", "出租人代理人", "承租人姓名", "承租人证件号码", "承租人电话",
                "承租人代理人", "交房日期", "水费承担方", "电费承担方", "燃气费承担方", "物业费承担方", "网络费承担方",
                "维修责任方", "提前退租通知(日)", "续租通知(日)", "违约金(元)", "转租约定", "争议解决方式", "合同份数",
                "出租人执份数", "承租人执份数", "生效条件", "水表读数", "电表读数", "燃气表读数", "钥匙(把)", "门禁卡(张)",
                "家具清单", "家电清单", "其他物品");
    }

    @Override
    Object form() {
        return Contract_Activity.objket_zulin;
    }

    @Override
    void sections() {
        // The request codes 3, 4, 5, 6 and 10 must come back as result codes for the rows to
        // recount. The payment row counts only the one key Bnumber, so it shows either 已填写 or
        // 还有1项未填.
        section("房屋情况", Contract_Activity_web_zulin_fangwu.class, 3, "B1-12");
        section("租金及押金", Contract_Activity_web_zulin_zuyajin.class, 4, "B13-23");
        section("租金支付方式", Contract_Activity_web_zulin_zujin.class, 5, "Bnumber");
        section("居间服务费", Contract_Activity_web_zulin_jujian.class, 6, "B27-30");
        section("其他约定", Contract_Activity_web_zulin_qita.class, 10, "B43-46");
    }
}
