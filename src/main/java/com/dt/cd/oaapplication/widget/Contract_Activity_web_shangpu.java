/*
 * Configures the shared editor for the commercial lease, type 9. It overrides no sections(), so no
 * sub-page rows appear and every field is edited here. Its posted and on-page specs are identical,
 * so the draft sends exactly the fields shown.
 */
package com.dt.cd.oaapplication.widget;

/**
 * 商业租赁合同 (type 9): every field of Contract_Activity.objket_shangpu on one page.
 */
public class Contract_Activity_web_shangpu extends Contract_Activity_web_form {

    public Contract_Activity_web_shangpu() {
        // The on-page spec expands to 24 + 1 + 28 = 53 keys, one per label. The required spec (37
        // keys) and the optional spec (16 keys) split those 53 exactly, so an empty form shows 37
        // and 53.
        super("9", "商业租赁合同", "http://www.oa-server.example/oa//Application/AppN/View/BusinessRent/",
                "param_2-25 param_28 param_31-58",
                "param_2-5 param_10-13 param_20-25 param_28 param_31-44 param_48-55",
                "param_6-9 param_14-19 param_45-47 param_56-58",
                "param_2-25 param_28 param_31-58",
                "出租方名称", "出租方证件号码", "出租方电话", "出租方地址", "出租方代理人", "代理人电话", "出租方开户行",
                "出租方账号", "承租方名称", "承租方证件号码", "承租方电话", "承租方地址", "承租方代理人", "代理人电话",
                "营业执照号", "法定代表人", "经营品牌", "经营范围", "商铺地址", "建筑面积(㎡)", "产权证号", "商铺用途",
                "租赁期限(年)", "起租日期", "租期届满日期", "月租金(元)", "租金大写", "付款方式", "每期付款日", "押金(元)",
                "押金大写", "免租期", "租金递增约定", "物业费承担方", "水电费承担方", "装修约定", "转租约定", "违约金(元)",
                "争议解决方式", "广告位约定", "停车位约定", "其他费用", "交付日期", "交付状况", "钥匙(把)", "水表读数",
                "电表读数", "合同份数", "出租方执份数", "承租方执份数", "补充条款（1）", "补充条款（2）", "补充条款（3）");
    }

    @Override
    Object form() {
        return Contract_Activity.objket_shangpu;
    }
}
