/*
 * Builds fixed in-memory lists for list adapters: generated Status rows, section-grouped menu
 * entries, alternating strings and MultipleItem rows. Every method is static and, except addData,
 * starts from a fresh ArrayList, so repeated calls never share list instances. addData instead
 * appends into the caller's list. Apart from the two string constants there is no shared state, so
 * the methods can be called in any order and any number of times. The five menu builders all open
 * with the same 个人中心 header but differ in which sections and entries they contain.
 */
package com.dt.cd.oaapplication.hepler;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.MainItem;
import com.dt.cd.oaapplication.bean.MultipleItem;
import com.dt.cd.oaapplication.bean.MySection;
import com.dt.cd.oaapplication.bean.Status;

import java.util.ArrayList;
import java.util.List;

public class DataServer {

    /**
     * Plain name string. getStrData puts it at every even index, and getMultipleItemData passes it
     * to the single three-argument MultipleItem in each group.
     */
    private static final String CYM_CHAD = "SampleUser";
    /**
     * Used as the avatar of every Status built here and placed at every odd index by getStrData,
     * so all generated rows point at the same image address.
     */
    private static final String HTTPS_AVATARS1_GITHUBUSERCONTENT_COM_LINK = "https://avatars.example/u/0000000?v=3&s=460";

    /**
     * The private constructor keeps the class from being instantiated; every member is reached
     * through static calls.
     */
    private DataServer() {
    }

    /**
     * Produces length Status rows indexed from 0. A length of zero or less skips the loop and
     * returns an empty list. This overload is told apart from the no-argument getSampleData by its
     * int parameter alone, since the two return different element types.
     */
    public static List<Status> getSampleData(int length) {
        List<Status> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            Status status = new Status();
            status.setUserName("User" + i);
            // The date text is the fixed prefix plus the raw index, not a real date: i = 12 gives
            // "04/05/12" and i = 123 gives "04/05/123".
            status.setCreatedAt("04/05/" + i);
            // Even indexes are flagged as retweets, so i = 0 is true, 1 is false and 2 is true.
            status.setRetweet(i % 2 == 0);
            status.setUserAvatar(HTTPS_AVATARS1_GITHUBUSERCONTENT_COM_LINK);
            status.setText("BaseRecyclerViewAdpaterHelper https://www.recyclerview.org");
            list.add(status);
        }
        return list;
    }

    /**
     * Appends length generated rows to the given list and returns that same instance rather than a
     * copy. The parameter is a raw List, so any list type compiles and the Status elements go in
     * unchecked. With length 0 the list comes back untouched, while a null list with a positive
     * length fails on the first add.
     */
    public static List<Status> addData(List data, int length) {
        for (int i = 0; i < length; i++) {
            Status status = new Status();
            // Names restart at User0 on every call, so appending to a list already filled by
            // getSampleData(n) repeats the names User0 onward.
            status.setUserName("User" + i);
            status.setCreatedAt("04/05/" + i);
            status.setRetweet(i % 2 == 0);
            status.setUserAvatar(HTTPS_AVATARS1_GITHUBUSERCONTENT_COM_LINK);
            status.setText("Powerful and flexible RecyclerAdapter https://code.example/sample-user/BaseRecyclerViewAdapterHelper");
            data.add(status);
        }
        return data;
    }


    /**
     * Builds the largest general menu as a flat list where each header entry is followed by its
     * items. It holds 6 headers and 30 items, 36 entries in all, and the adapter relies on this
     * order to group items under the preceding header.
     */
    public static List<MySection> getSampleData() {
        List<MySection> list = new ArrayList<>();
        // Only the first header of each menu list passes true as the third argument; every later
        // header in all five builders passes false.
        list.add(new MySection(true, "个人中心",true));
        // Icons are not unique: gzgz is reused for several unrelated entries, so code that tells
        // entries apart must not rely on the drawable alone.
        list.add(new MySection(new MainItem(R.drawable.date_icon,"考勤打卡")));
        list.add(new MySection(new MainItem(R.drawable.transfer_icon,"调店申请")));
        list.add(new MySection(new MainItem(R.drawable.bd,"报单管理")));
        list.add(new MySection(new MainItem(R.drawable.personal_icon,"个人资料")));
        list.add(new MySection(new MainItem(R.drawable.mddh,"门店导航")));
        list.add(new MySection(new MainItem(R.drawable.dwzz,"员工位置")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"工资管理")));
        list.add(new MySection(new MainItem(R.drawable.tree_person,"成长历程")));
        list.add(new MySection(new MainItem(R.drawable.ren_main,"离职申请")));
        list.add(new MySection(new MainItem(R.drawable.lpcx,"代理查询")));
        // Each header built with true as its first argument starts a new group; the item entries
        // after it, up to the next header, belong to that group.
        list.add(new MySection(true, "业绩板块",false));
        list.add(new MySection(new MainItem(R.drawable.gryj,"个人业绩")));
        list.add(new MySection(new MainItem(R.drawable.dzyj,"店组业绩")));
        list.add(new MySection(new MainItem(R.drawable.mdyj,"门店业绩")));
        list.add(new MySection(new MainItem(R.drawable.wsz,"未收账")));
        // Of the first two builders, only this one has this nine-entry section.
        list.add(new MySection(true, "店长板块",false));
        list.add(new MySection(new MainItem(R.drawable.kqsh,"考勤审核")));
        list.add(new MySection(new MainItem(R.drawable.ddsh,"调店审核")));
        list.add(new MySection(new MainItem(R.drawable.lzsh,"离职审核")));
        // Two consecutive entries here share the gzgz icon and differ only in title.
        list.add(new MySection(new MainItem(R.drawable.gzgz,"销假审核")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"请假审核")));
        list.add(new MySection(new MainItem(R.drawable.bbcx,"报备查询")));
        list.add(new MySection(new MainItem(R.drawable.b_main,"借用申请")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"短号申请")));
        list.add(new MySection(new MainItem(R.drawable.gzl,"工作量")));
        list.add(new MySection(true, "考核板块",false));
        list.add(new MySection(new MainItem(R.drawable.wages_icon,"人事考核")));
        list.add(new MySection(new MainItem(R.drawable.adm_icon,"行政考核")));
        list.add(new MySection(true, "端口板块",false));
        list.add(new MySection(new MainItem(R.drawable.portset_icon,"端口管理")));
        list.add(new MySection(new MainItem(R.drawable.portapply_icon,"端口申请")));
        //其它功能
        list.add(new MySection(true, "其他功能",false));
        list.add(new MySection(new MainItem(R.drawable.wtfk,"问题反馈")));
        list.add(new MySection(new MainItem(R.drawable.wjdc,"问卷调查")));
        list.add(new MySection(new MainItem(R.drawable.gzzd,"规章制度")));
        // Each call returns a new list, so callers may reorder or trim it without affecting later
        // calls.
        return list;
    }
    /**
     * Equals getSampleData with the 店长板块 header and its nine items removed, leaving 5 headers and
     * 21 items, 26 entries in all.
     */
    public static List<MySection> getSampleData2() {
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "个人中心",true));
        list.add(new MySection(new MainItem(R.drawable.date_icon,"考勤打卡")));
        list.add(new MySection(new MainItem(R.drawable.transfer_icon,"调店申请")));
        list.add(new MySection(new MainItem(R.drawable.bd,"报单管理")));
        list.add(new MySection(new MainItem(R.drawable.personal_icon,"个人资料")));
        list.add(new MySection(new MainItem(R.drawable.mddh,"门店导航")));
        list.add(new MySection(new MainItem(R.drawable.dwzz,"员工位置")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"工资管理")));
        list.add(new MySection(new MainItem(R.drawable.tree_person,"成长历程")));
        list.add(new MySection(new MainItem(R.drawable.ren_main,"离职申请")));
        list.add(new MySection(new MainItem(R.drawable.lpcx,"代理查询")));
        list.add(new MySection(true, "业绩板块",false));
        list.add(new MySection(new MainItem(R.drawable.gryj,"个人业绩")));
        list.add(new MySection(new MainItem(R.drawable.dzyj,"店组业绩")));
        list.add(new MySection(new MainItem(R.drawable.mdyj,"门店业绩")));
        list.add(new MySection(new MainItem(R.drawable.wsz,"未收账")));
        list.add(new MySection(true, "考核板块",false));
        list.add(new MySection(new MainItem(R.drawable.wages_icon,"人事考核")));
        list.add(new MySection(new MainItem(R.drawable.adm_icon,"行政考核")));
        list.add(new MySection(true, "端口板块",false));
        list.add(new MySection(new MainItem(R.drawable.portset_icon,"端口管理")));
        list.add(new MySection(new MainItem(R.drawable.portapply_icon,"端口申请")));
        //其它功能
        list.add(new MySection(true, "其他功能",false));
        list.add(new MySection(new MainItem(R.drawable.wtfk,"问题反馈")));
        list.add(new MySection(new MainItem(R.drawable.wjdc,"问卷调查")));
        list.add(new MySection(new MainItem(R.drawable.gzzd,"规章制度")));
        return list;
    }

    /**
     * Inserts a 大股东板块 section after the personal section and adds 电子合同 at the end of 其他功能. The
     * result has 6 headers and 30 items, 36 entries in all, and no 店长板块 section.
     */
    public static List<MySection> getSampleData3() {
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "个人中心",true));
        list.add(new MySection(new MainItem(R.drawable.date_icon,"考勤打卡")));
        list.add(new MySection(new MainItem(R.drawable.transfer_icon,"调店申请")));
        list.add(new MySection(new MainItem(R.drawable.bd,"报单管理")));
        list.add(new MySection(new MainItem(R.drawable.personal_icon,"个人资料")));
        list.add(new MySection(new MainItem(R.drawable.mddh,"门店导航")));
        list.add(new MySection(new MainItem(R.drawable.dwzz,"员工位置")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"工资管理")));
        list.add(new MySection(new MainItem(R.drawable.tree_person,"成长历程")));
        list.add(new MySection(new MainItem(R.drawable.ren_main,"离职申请")));
        list.add(new MySection(new MainItem(R.drawable.lpcx,"代理查询")));
        // The titles 门店业绩 and 店组业绩 occur both in this section and under 业绩板块 with different icons,
        // so a title alone does not identify a row in this list.
        list.add(new MySection(true, "大股东板块",false));
        list.add(new MySection(new MainItem(R.drawable.xpbb,"新盘报备")));
        list.add(new MySection(new MainItem(R.drawable.ashop_sha,"门店业绩")));
        list.add(new MySection(new MainItem(R.drawable.shop_sha,"店组业绩")));
        list.add(new MySection(new MainItem(R.drawable.person_sha,"员工业绩")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"请假审核")));
        list.add(new MySection(new MainItem(R.drawable.htsh,"合同审核")));
        list.add(new MySection(new MainItem(R.drawable.htzf,"合同作废")));
        // This section ends with 工作量 here, which getSampleData4's version of the same section
        // omits.
        list.add(new MySection(new MainItem(R.drawable.gzl,"工作量")));
        list.add(new MySection(true, "业绩板块",false));
        list.add(new MySection(new MainItem(R.drawable.gryj,"个人业绩")));
        list.add(new MySection(new MainItem(R.drawable.dzyj,"店组业绩")));
        list.add(new MySection(new MainItem(R.drawable.mdyj,"门店业绩")));
        list.add(new MySection(new MainItem(R.drawable.wsz,"未收账")));
        list.add(new MySection(true, "考核板块",false));
        list.add(new MySection(new MainItem(R.drawable.wages_icon,"人事考核")));
        list.add(new MySection(new MainItem(R.drawable.adm_icon,"行政考核")));
        list.add(new MySection(true, "端口板块",false));
        list.add(new MySection(new MainItem(R.drawable.portset_icon,"端口管理")));
        list.add(new MySection(new MainItem(R.drawable.portapply_icon,"端口申请")));
        //其它功能
        list.add(new MySection(true, "其他功能",false));
        list.add(new MySection(new MainItem(R.drawable.wtfk,"问题反馈")));
        list.add(new MySection(new MainItem(R.drawable.wjdc,"问卷调查")));
        list.add(new MySection(new MainItem(R.drawable.gzzd,"规章制度")));
        // Of the five menu lists, only this one has this entry.
        list.add(new MySection(new MainItem(R.drawable.dzht,"电子合同")));
        return list;
    }

    /**
     * Holds every section of getSampleData plus the 大股东板块 section, 7 headers and 37 items, 44
     * entries in all, which makes it the longest list in the class.
     */
    public static List<MySection> getSampleData4() {
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "个人中心",true));
        list.add(new MySection(new MainItem(R.drawable.date_icon,"考勤打卡")));
        list.add(new MySection(new MainItem(R.drawable.transfer_icon,"调店申请")));
        list.add(new MySection(new MainItem(R.drawable.bd,"报单管理")));
        list.add(new MySection(new MainItem(R.drawable.personal_icon,"个人资料")));
        list.add(new MySection(new MainItem(R.drawable.mddh,"门店导航")));
        list.add(new MySection(new MainItem(R.drawable.dwzz,"员工位置")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"工资管理")));
        list.add(new MySection(new MainItem(R.drawable.tree_person,"成长历程")));
        list.add(new MySection(new MainItem(R.drawable.ren_main,"离职申请")));
        list.add(new MySection(new MainItem(R.drawable.lpcx,"代理查询")));
        list.add(new MySection(true, "大股东板块",false));
        list.add(new MySection(new MainItem(R.drawable.xpbb,"新盘报备")));
        list.add(new MySection(new MainItem(R.drawable.ashop_sha,"门店业绩")));
        list.add(new MySection(new MainItem(R.drawable.shop_sha,"店组业绩")));
        list.add(new MySection(new MainItem(R.drawable.person_sha,"员工业绩")));
        // In this list the two contract entries come before 请假审核, the reverse of getSampleData3's
        // order.
        list.add(new MySection(new MainItem(R.drawable.htsh,"合同审核")));
        list.add(new MySection(new MainItem(R.drawable.htzf,"合同作废")));
        // 请假审核 appears both here and under 店长板块 further down, so this list contains that title
        // twice.
        list.add(new MySection(new MainItem(R.drawable.gzgz,"请假审核")));
        list.add(new MySection(true, "业绩板块",false));
        list.add(new MySection(new MainItem(R.drawable.gryj,"个人业绩")));
        list.add(new MySection(new MainItem(R.drawable.dzyj,"店组业绩")));
        list.add(new MySection(new MainItem(R.drawable.mdyj,"门店业绩")));
        list.add(new MySection(new MainItem(R.drawable.wsz,"未收账")));
        list.add(new MySection(true, "店长板块",false));
        list.add(new MySection(new MainItem(R.drawable.kqsh,"考勤审核")));
        list.add(new MySection(new MainItem(R.drawable.ddsh,"调店审核")));
        list.add(new MySection(new MainItem(R.drawable.lzsh,"离职审核")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"销假审核")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"请假审核")));
        list.add(new MySection(new MainItem(R.drawable.bbcx,"报备查询")));
        list.add(new MySection(new MainItem(R.drawable.b_main,"借用申请")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"短号申请")));
        list.add(new MySection(new MainItem(R.drawable.gzl,"工作量")));
        list.add(new MySection(true, "考核板块",false));
        list.add(new MySection(new MainItem(R.drawable.wages_icon,"人事考核")));
        list.add(new MySection(new MainItem(R.drawable.adm_icon,"行政考核")));
        list.add(new MySection(true, "端口板块",false));
        list.add(new MySection(new MainItem(R.drawable.portset_icon,"端口管理")));
        list.add(new MySection(new MainItem(R.drawable.portapply_icon,"端口申请")));
        //其它功能
        list.add(new MySection(true, "其他功能",false));
        list.add(new MySection(new MainItem(R.drawable.wtfk,"问题反馈")));
        list.add(new MySection(new MainItem(R.drawable.wjdc,"问卷调查")));
        list.add(new MySection(new MainItem(R.drawable.gzzd,"规章制度")));
        return list;
    }

    /**
     * Has the same sections as getSampleData2 but moves the two contract entries into the personal
     * section. That gives 5 headers and 23 items, 28 entries in all.
     */
    public static List<MySection> getSampleData5() {
        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "个人中心",true));
        list.add(new MySection(new MainItem(R.drawable.date_icon,"考勤打卡")));
        list.add(new MySection(new MainItem(R.drawable.transfer_icon,"调店申请")));
        list.add(new MySection(new MainItem(R.drawable.bd,"报单管理")));
        list.add(new MySection(new MainItem(R.drawable.personal_icon,"个人资料")));
        list.add(new MySection(new MainItem(R.drawable.mddh,"门店导航")));
        list.add(new MySection(new MainItem(R.drawable.dwzz,"员工位置")));
        list.add(new MySection(new MainItem(R.drawable.gzgz,"工资管理")));
        list.add(new MySection(new MainItem(R.drawable.tree_person,"成长历程")));
        list.add(new MySection(new MainItem(R.drawable.ren_main,"离职申请")));
        // Only this builder puts 合同审核 and 合同作废 in the 个人中心 group, just before 代理查询.
        list.add(new MySection(new MainItem(R.drawable.htsh,"合同审核")));
        list.add(new MySection(new MainItem(R.drawable.htzf,"合同作废")));
        list.add(new MySection(new MainItem(R.drawable.lpcx,"代理查询")));
        list.add(new MySection(true, "业绩板块",false));
        list.add(new MySection(new MainItem(R.drawable.gryj,"个人业绩")));
        list.add(new MySection(new MainItem(R.drawable.dzyj,"店组业绩")));
        list.add(new MySection(new MainItem(R.drawable.mdyj,"门店业绩")));
        list.add(new MySection(new MainItem(R.drawable.wsz,"未收账")));
        list.add(new MySection(true, "考核板块",false));
        list.add(new MySection(new MainItem(R.drawable.wages_icon,"人事考核")));
        list.add(new MySection(new MainItem(R.drawable.adm_icon,"行政考核")));
        list.add(new MySection(true, "端口板块",false));
        list.add(new MySection(new MainItem(R.drawable.portset_icon,"端口管理")));
        list.add(new MySection(new MainItem(R.drawable.portapply_icon,"端口申请")));
        //其它功能
        list.add(new MySection(true, "其他功能",false));
        list.add(new MySection(new MainItem(R.drawable.wtfk,"问题反馈")));
        list.add(new MySection(new MainItem(R.drawable.wjdc,"问卷调查")));
        list.add(new MySection(new MainItem(R.drawable.gzzd,"规章制度")));
        return list;
    }


    /**
     * Returns 20 strings that alternate between the name and the avatar address: indexes 0, 2 … 18
     * hold the name and 1, 3 … 19 the address, ten of each.
     */
    public static List<String> getStrData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            if (i % 2 == 0) {
                list.add(CYM_CHAD);
            } else {
                list.add(HTTPS_AVATARS1_GITHUBUSERCONTENT_COM_LINK);
            }
        }
        return list;
    }

    /**
     * Repeats a fixed five-entry group on each pass, so the item order in the result follows that
     * group exactly.
     */
    public static List<MultipleItem> getMultipleItemData() {
        List<MultipleItem> list = new ArrayList<>();
        // The <= bound runs i from 0 to 4, five passes of five entries each, 25 entries in total.
        for (int i = 0; i <= 4; i++) {
            list.add(new MultipleItem(2, 1));
            // Only this entry of each group carries a string, supplied through the three-argument
            // constructor.
            list.add(new MultipleItem(1, 3, CYM_CHAD));
            list.add(new MultipleItem(3, 4));

            // The two identical items that close each group are still separate instances.
            list.add(new MultipleItem(3, 2));
            list.add(new MultipleItem(3, 2));
        }
        return list;
    }
}
