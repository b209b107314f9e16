/*
 * Configures the shared contract editor for the sale contract. It passes the type, the title, the
 * template URL and four field specs to the base class. It points form() at the static objket and
 * adds four sub-page rows whose request codes double as the result codes that trigger a recount.
 */
package com.dt.cd.oaapplication.widget;

/**
 * 房屋买卖合同 (type 1): the parties and terms here; the house, the price, the place and the
 * supplementary terms of Contract_Activity.objket on their sub-pages.
 */
public class Contract_Activity_web_deta extends Contract_Activity_web_form {

    public Contract_Activity_web_deta() {
        // The five strings are, in order, the posted, required, optional and on-page specs. The 30
        // labels pair by index with the on-page spec: A2-18 gives 17 keys, A20-22 gives 3 and E1
        // through T1 give 10 more, so 30 in all.
        super("1", "房屋买卖合同", "http://www.oa-server.example/oa//Application/AppN/View/BuyAndSellContract/",
                "A2-22 C1-7 D1-5 E1 F1-4 G1 H1 I2-3 T1 J1-5 param_1-9 new_param_1-8 choice2 choice1",
                "A2-3 A6 A11-12 A14 C1-7 D1-4 F1-4 G1 H1 I2-3 J4-5",
                "A4-5 A7-10 A13 A15-18 E1 D5 T1 J1-3",
                "A2-18 A20-22 E1 F1-4 G1 H1 I2-3 T1",
                "出卖人姓名", "出卖人证件号码", "出卖人住址", "出卖人邮编", "出卖人电话", "出卖人代理人", "代理人证件号码",
                "代理人电话", "房屋共有人", "买受人姓名", "买受人证件号码", "买受人住址", "买受人电话", "买受人代理人",
                "代理人证件号码", "代理人电话", "共同买受人", "经纪人", "经纪人证书号", "经纪人电话", "贷款方式",
                "过户办理期限(日)", "税费承担方", "户口迁出期限(日)", "物业交割期限(日)", "违约金(日万分之)", "争议解决方式",
                "合同份数", "各方执份数", "其他约定");
    }

    @Override
    Object form() {
        return Contract_Activity.objket;
    }

    @Override
    void sections() {
        // The numbers 3, 4, 11 and 10 are request codes. A row's "还有n项未填" summary counts only the
        // keys in its last argument, for example the five keys D1 to D5 for the price page.
        section("房屋基本情况", Contract_Activity_web_deta_housing.class, 3, "C1-7");
        section("房屋价格", Contract_Activity_web_deta_price.class, 4, "D1-5");
        section("签约地点及交房时间", Contract_Activity_web_deta_place.class, 11, "J4-5");
        section("补充条款", Contract_Activity_web_deta_other.class, 10, "J1-3");
    }
}
