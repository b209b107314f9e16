/*
 * Robolectric tests for electronic contracts. They cover drafting a sale contract and its
 * sub-pages, adding signers and sending for signature, the other contract editors, re-editing,
 * urging, voiding and deleting a contract, paging the list, and the payment code and records.
 * Sub-pages run as separate activities, and answer() hands each one's result back to its parent,
 * as the system would when it finishes. Expected values such as the missing-field counter in text2
 * and the add_pact parameters depend on the server's canned data and on how many fields each
 * editor builds.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.widget.Contract_Activity;
import com.dt.cd.oaapplication.widget.Contract_Activity_web;
import com.dt.cd.oaapplication.widget.Contract_Activity_web_zulin_fangwu;
import com.dt.cd.oaapplication.widget.Contract_Activity_web_zulin_jujian;
import com.dt.cd.oaapplication.widget.Contract_Activity_web_zulin_qita;
import com.dt.cd.oaapplication.widget.Contract_Activity_web_zulin_zujin;
import com.dt.cd.oaapplication.widget.Contract_Activity_web_zulin_zuyajin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Draft and send an electronic contract, manage my contracts, collect a contract's payment. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        SessionTest.login("100001", "123456");
        server.clearRequests();
    }

    /**
     * Clicks the view and returns whatever activity that click started, so callers can chain from
     * screen to screen.
     */
    static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        return Host.next(from);
    }

    static void answer(Activity from, Activity sub) {
        // Robolectric does not deliver a finished activity's result to its caller on its own. This
        // passes sub's result code and intent to from's onActivityResult, using sub's own intent
        // as the request.
        shadowOf(from).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static View row(View list, int position) {
        // The RecyclerView is measured and laid out at an exact 1080x1920 so it binds view
        // holders. findViewHolderForAdapterPosition returns null for a position that has not been
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static EditText field(Activity editor, int n) {
        // The editor's fields container holds one row per field, and the EditText is the second
        // child of each row.
        return (EditText) ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.fields)).getChildAt(n)).getChildAt(1);
    }

    /**
     * Sections are the rows that open a sub-page. Clicking row n returns that sub-page.
     */
    private static Activity section(Activity editor, int n) {
        ((ViewGroup) editor.findViewById(R.id.sections)).getChildAt(n).performClick();
        return Host.next(editor);
    }

    private static Activity editor(String type) {
        // Opens the intro screen for a contract type and clicks through to its editor. The type
        // code picks the editor: 2 rent, 9 shop, 6 owner and 10 pei in the tests below.
        return click(Host.start(new Intent(RuntimeEnvironment.getApplication(), Contract_Activity_web.class).putExtra("type", type)
                .putExtra("title", "合同申请").putExtra("number", "").putExtra("url", "http://www.oa-server.example/oa//")), R.id.layout);
    }

    private Activity list() throws Exception {
        Activity list = Host.start(new Intent(RuntimeEnvironment.getApplication(), Contract_Activity.class));
        // Waits for the first applyRecord, then lays the list out down to position 3 so all four
        // rows are bound before their text is checked.
        awaitRequest("AppN/Pactnew/applyRecord", 1);
        row(list.findViewById(R.id.recyclerView), 3);
        assertTrue(Host.texts(list).contains("(HT2020060002) | 王五、赵六"));
        return list;
    }

    @Test
    public void saleContractIsDraftedAndSentForSigning() throws Exception {
        Activity list = list();
        list.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fab shows a popup of contract kinds; layout1 is the sale contract, and its template
        // page is loaded with the user id appended.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout1).performClick();
        Activity template = Host.next(list);
        assertEquals("http://www.oa-server.example/oa//Application/AppN/View/BuyAndSellContract/?userid=1001",
                shadowOf((WebView) template.findViewById(R.id.web_view)).getLastLoadedUrl());
        Activity editor = click(template, R.id.layout);
        // text2 counts required items still empty. It starts at 27 and must reach 0 after the
        // three sections and the 30 fields are filled.
        assertEquals("27", text(editor.findViewById(R.id.text2)));
        editor.findViewById(R.id.text_button2).performClick();
        // Trying to go on with that count above zero is refused with a toast.
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());

        Activity housing = section(editor, 0);
        int[] ids = {R.id.textView1, R.id.edittext2, R.id.edittext3, R.id.edittext4, R.id.edittext5, R.id.edittext6, R.id.textview7};
        // Each housing field gets C1 to C7 in order, so edittext6 holds C6, which later comes back
        // as the C6 parameter.
        for (int i = 0; i < ids.length; i++) {
            set(housing, ids[i], "C" + (i + 1));
        }
        housing.findViewById(R.id.toolbar_y).performClick();
        answer(editor, housing);
        // A confirmed section marks its row in the editor as 已填写 once its result has been
        // answered.
        assertEquals("已填写", text(((ViewGroup) ((ViewGroup) editor.findViewById(R.id.sections)).getChildAt(0)).getChildAt(1)));
        Activity price = section(editor, 1);
        set(price, R.id.edittext1, "1200000");
        set(price, R.id.edittext3, "20000");
        // Advances the main looper one second so delayed work posted by the price edits becomes
        // due before the section is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        price.findViewById(R.id.toolbar_y).performClick();
        answer(editor, price);
        Activity place = section(editor, 2);
        set(place, R.id.textView1, "安居房产东大街店");
        set(place, R.id.textView2, "2020-08-01");
        place.findViewById(R.id.toolbar_y).performClick();
        answer(editor, place);
        for (int i = 0; i < 30; i++) {
            // Field 0 gets a name, which is sent as A2; the others get 值 plus their index.
            field(editor, i).setText(i == 0 ? "张三" : "值" + i);
        }
        assertEquals("0", text(editor.findViewById(R.id.text2)));

        Activity signed = click(editor, R.id.text_button2);
        signed.findViewById(R.id.signed_fq).performClick();
        // Sending for signature with no signer is refused.
        assertEquals("请添加签署方", ShadowToast.getTextOfLatestToast());
        Activity add = click(signed, R.id.signed_add);
        set(add, R.id.name, "李四");
        set(add, R.id.phone, "1380000");
        add.findViewById(R.id.toolbar_y).performClick();
        // A 7-digit phone number is rejected; the 11-digit one below passes.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        set(add, R.id.phone, "13800000002");
        // type1 sets the signer's type, which is sent as "type":"1" in acceptList.
        add.findViewById(R.id.type1).performClick();
        add.findViewById(R.id.toolbar_y).performClick();
        answer(signed, add);
        assertEquals(1, ((ListView) signed.findViewById(R.id.listview)).getAdapter().getCount());
        Host.offline();
        signed.findViewById(R.id.signed_cg).performClick();
        // Saving as draft while offline ends in a failure toast, and the connection is restored
        // before sending.
        awaitToast("提交失败");
        Host.connect();
        signed.findViewById(R.id.signed_fq).performClick();
        dialogView(R.id.yes).performClick();
        OaServer.Req sent = awaitRequest("AppN/Pactnew/add_pact", 1);
        assertEquals("1", sent.params.get("type"));
        assertEquals("张三", sent.params.get("A2"));
        assertEquals("成都安居房屋经纪有限公司", sent.params.get("A19"));
        assertEquals("C6", sent.params.get("C6"));
        // The price entered as 1200000 is sent as D2 in written-out Chinese form, 壹佰贰拾万元整.
        assertEquals("壹佰贰拾万元整", sent.params.get("D2"));
        assertEquals("安居房产东大街店", sent.params.get("J4"));
        assertEquals("[{\"name\":\"李四\",\"tel\":\"13800000002\",\"type\":\"1\"}]", sent.params.get("acceptList"));
        dialogView(R.id.yes).performClick();
        // Confirming the success dialog starts an intent with shuaxin set to 1.
        assertEquals("1", Host.nextIntent(signed).getStringExtra("shuaxin"));
    }

    @Test
    public void otherEditorsJoinTheirSubPagesAndARefusalIsShown() throws Exception {
        Host.start(new Intent(RuntimeEnvironment.getApplication(), Contract_Activity.class));
        Activity rent = editor("2");
        Class<?>[] pages = {Contract_Activity_web_zulin_fangwu.class, Contract_Activity_web_zulin_zuyajin.class,
                Contract_Activity_web_zulin_zujin.class, Contract_Activity_web_zulin_jujian.class, Contract_Activity_web_zulin_qita.class};
        for (int i = 0; i < pages.length; i++) {
            // The rent editor's five section rows open these five sub-pages in this order. Each
            // loop pass opens a fresh instance of its page.
            assertEquals(pages[i], section(rent, i).getClass());
        }
        Activity premises = section(rent, 0);
        for (int id : new int[]{R.id.textView1, R.id.EditText2, R.id.textView3, R.id.EditText4, R.id.EditText5, R.id.textView6,
                R.id.EditText7, R.id.textView9, R.id.EditText10, R.id.EditText11, R.id.EditText12, R.id.edittext3}) {
            set(premises, id, "1");
        }
        premises.findViewById(R.id.toolbar_y).performClick();
        // The premises page confirms with result code 3 once all twelve of these fields are
        // filled.
        assertEquals(3, shadowOf(premises).getResultCode());
        Activity shop = editor("9");
        // The shop editor builds 53 field rows; field 0 is sent as param_2 when text_button1
        // saves.
        assertEquals(53, ((ViewGroup) shop.findViewById(R.id.fields)).getChildCount());
        field(shop, 0).setText("成都蓉城商贸有限公司");
        shop.findViewById(R.id.text_button1).performClick();
        assertEquals("成都蓉城商贸有限公司", awaitRequest("AppN/Pactnew/add_pact", 1).params.get("param_2"));

        Activity owner = editor("6");
        Activity house = click(owner, R.id.Contract_Activity_web_deta_layout4);
        house.findViewById(R.id.toolbar_y).performClick();
        // The owner's house page refuses to confirm while its required fields are empty.
        assertEquals("请填写必填项目", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 7; i++) {
            field(house, i).setText("东大街1号-" + i);
        }
        house.findViewById(R.id.toolbar_y).performClick();
        answer(owner, house);
        // After the house page returns, the owner editor shows field 1's value in textview4.
        assertEquals("东大街1号-1", text(owner.findViewById(R.id.textview4)));
        int missing = Integer.parseInt(text(owner.findViewById(R.id.text2)));
        Activity again = click(owner, R.id.Contract_Activity_web_deta_layout4);
        field(again, 5).setText("");
        // Clearing field 5 and leaving with back still returns a result, and the missing count
        // then rises by exactly one, from N to N+1.
        again.onBackPressed();
        answer(owner, again);
        assertEquals(missing + 1 + "", text(owner.findViewById(R.id.text2)));

        Activity pei = editor("10");
        set(pei, R.id.EditText1, "王先生");
        Activity signed = click(pei, R.id.text_button2);
        Activity add = click(signed, R.id.signed_add);
        set(add, R.id.name, "王先生");
        set(add, R.id.phone, "13900000009");
        add.findViewById(R.id.toolbar_y).performClick();
        answer(signed, add);
        signed.findViewById(R.id.signed_fq).performClick();
        dialogView(R.id.yes).performClick();
        assertEquals("王先生", awaitRequest("AppN/Pactnew/add_pact", 2).params.get("name"));
        // A refusal from the server on the pei contract is shown as the dialog's title text.
        assertEquals("本门店未开通买贵包赔合同", text(dialogView(R.id.title)));
    }

    @Test
    public void myContractIsReEditedUrgedVoidedAndDeleted() throws Exception {
        Activity list = list();
        row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.layout_detail).performClick();
        Activity draft = Host.next(list);
        WebView web = draft.findViewById(R.id.web_view);
        // Reports the detail page as fully loaded, progress 100, before waiting for getAppDetails.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("房屋买卖合同", awaitRequest("AppN/Pactnew/getAppDetails", 1).params.get("type"));
        Activity editor = click(draft, R.id.layout_cg_xg);
        // A saved contract opens in the editor with no required items missing.
        assertEquals("0", text(editor.findViewById(R.id.text2)));
        field(editor, 29).setText("家具家电随房赠送");
        editor.findViewById(R.id.text_button1).performClick();
        OaServer.Req saved = awaitRequest("AppN/Pactnew/add_pact", 1);
        assertEquals("101", saved.params.get("id"));
        assertEquals("家具家电随房赠送", saved.params.get("T1"));
        // Re-saving keeps the signer already on the contract, with type 2, in acceptList, and
        // sends the contract's id 101.
        assertTrue(saved.params.get("acceptList").contains("{\"name\":\"张三\",\"tel\":\"13800000001\",\"type\":\"2\"}"));
        // The refresh intent with shuaxin is checked only after the clock has moved two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", Host.nextIntent(editor).getStringExtra("shuaxin"));
        draft.findViewById(R.id.layout_cg_sc).performClick();
        assertEquals("101", awaitRequest("AppN/Pactnew/getDeleteData", 1).params.get("pactid"));
        assertEquals("删除成功！", text(dialogView(R.id.title)));

        // Row 1 is a contract out for signing; it offers urging (cyx) and applying to void (sqzf).
        row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.layout_detail).performClick();
        Activity signing = Host.next(list);
        signing.findViewById(R.id.layout_zzqs_cyx).performClick();
        assertEquals("102", awaitRequest("AppN/Pactnew/getAppDetails", 2).params.get("id"));
        assertEquals("已经去催了，客观不要着急", text(dialogView(R.id.title)));
        signing.findViewById(R.id.layout_zzqs_sqzf).performClick();
        dialogView(R.id.yes).performClick();
        Activity reason = Host.next(signing);
        reason.findViewById(R.id.textview_bc).performClick();
        // Voiding needs a reason; an empty one gets a toast and no tovoid request.
        assertEquals("请填写作废原因", ShadowToast.getTextOfLatestToast());
        set(reason, R.id.edittext, "客户放弃购买");
        reason.findViewById(R.id.textview_bc).performClick();
        assertEquals("客户放弃购买", awaitRequest("AppN/Pactnew/tovoid", 1).params.get("cause"));
        assertEquals("申请作废提交成功！", text(dialogView(R.id.title)));

        View refresh = list.findViewById(R.id.refreshLayout);
        Host.offline();
        // The list is laid out again before each drag so its last rows are bound. The drag from
        // 800 to 200 asks for more rows.
        row(list.findViewById(R.id.recyclerView), 3);
        Host.drag(refresh, 800, 200);
        awaitToast("加载失败");
        Host.connect();
        row(list.findViewById(R.id.recyclerView), 3);
        Host.drag(refresh, 800, 200);
        // With the connection back, the same drag requests page 2 of applyRecord.
        assertEquals("2", awaitRequest("AppN/Pactnew/applyRecord", 1).params.get("page"));
    }

    @Test
    public void paymentCodeAndPaymentRecords() throws Exception {
        Activity list = list();
        row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_sk_ewm).performClick();
        assertEquals("102", awaitRequest("AppN/Paycode/getPaycodeInfoByPactid", 1).params.get("pactid"));
        Dialog code = ShadowDialog.getLatestDialog();
        // For contract 102 the payment code dialog's message names the company account (对公账户).
        assertTrue(text(code.findViewById(android.R.id.message)).contains("对公账户"));
        code.dismiss();
        row(list.findViewById(R.id.recyclerView), 2).findViewById(R.id.tv_sk_ewm).performClick();
        awaitRequest("AppN/Paycode/getPaycodeInfoByPactid", 2);
        // Contract 103 is fully paid, so asking for its code only shows a toast that the code is
        // closed.
        assertEquals("该合同款项已收齐，收款码已关闭", ShadowToast.getTextOfLatestToast());
        row(list.findViewById(R.id.recyclerView), 2).findViewById(R.id.tv_ck_ls).performClick();
        Activity records = Host.next(list);
        assertEquals("103", awaitRequest("AppN/Paycode/getOrder", 1).params.get("pactid"));
        // The payment records screen lists the orders for pactid 103 by order number.
        assertTrue(Host.texts(records).contains("PAY2020060310124501"));
    }
}
