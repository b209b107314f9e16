/*
 * Robolectric tests of the administrative screens for stamping and borrowing seals, short phone
 * numbers, social insurance payments and ports. Before each test signIn connects the server and
 * stores a shop manager's preferences. The helpers take an Activity, a Fragment or a View as their
 * first argument and resolve a root view through root, so text, set, click and row work alike on
 * screens, tabs and dialogs. sent joins the named parameters of an awaited request. dialog waits
 * for the latest showing dialog that is not a ProgressDialog, and pick and confirm act on that
 * dialog. Each click idles the main Looper before the next step.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.ApplyPortActivity;
import com.dt.cd.oaapplication.widget.BorrowApplyActivity;
import com.dt.cd.oaapplication.widget.PortActivity;
import com.dt.cd.oaapplication.widget.SealApplyActivity;
import com.dt.cd.oaapplication.widget.SealDetailActivity;
import com.dt.cd.oaapplication.widget.ShortNumberActivity;
import com.dt.cd.oaapplication.widget.duanhao.CornetPhoneActivity;
import com.dt.cd.oaapplication.widget.duanhao.CornetPhoneDetailActivity;
import com.dt.cd.oaapplication.widget.seal.SealActivity;
import com.dt.cd.oaapplication.widget.seal.SealEditActivity;
import com.dt.cd.oaapplication.widget.seal.SealHistoryActivity;
import com.dt.cd.oaapplication.widget.seal.SealTypeDialogFragment;
import com.dt.cd.oaapplication.widget.shebao.SheBaoActivity;
import com.dt.cd.oaapplication.widget.shebao.SheBaoEditAvtivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Administrative services: seals and borrowing, short numbers, social insurance, ports. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * Prefix shared by all document-contract endpoints.
     */
    private static final String DC = "AppN/Documentcontract/";
    /**
     * Reassigned by each signIn and read in socialInsuranceVoucherDeletedInPreviewIsNotSent to
     * count the recorded requests.
     */
    static OaServer server;

    @Before
    public void setUp() throws Exception {
        signIn();
    }

    /** The stand-in (for the OkHttp3 downloads too) and a signed-in shop manager. */
    static void signIn() throws Exception {
        server = Host.connect();
        // Saved as key/value pairs. userid 1001 reappears as the userid of the port submitData
        // check.
        String[] prefs = {"token", "demo-token-100001", "position", "6", "userid", "1001", "name", "张三", "shopName", "春熙路店"};
        for (int i = 0; i < prefs.length; i += 2) {
            SharedPreferencesHelper.getInstance().saveData(prefs[i], prefs[i + 1]);
        }
    }

    /**
     * Unlike the open in AdminServicesTest, every extra here is a String, so a screen that reads
     * an int extra gets its default.
     */
    static Activity open(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Host.start(intent);
    }

    /** Parameters of the last request with this key, joined by blanks. */
    static String sent(String key, int n, String... names) throws Exception {
        OaServer.Req r = awaitRequest(key, n);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            sb.append(sb.length() > 0 ? " " : "").append(r.params.get(name));
        }
        return sb.toString();
    }

    /**
     * An Activity yields its decor view and a Fragment its view. Anything else is cast to View, so
     * another type throws ClassCastException.
     */
    static View root(Object in) {
        return in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : in instanceof Fragment ? ((Fragment) in).getView() : (View) in;
    }

    static String text(Object in, int id) {
        return ((TextView) root(in).findViewById(id)).getText().toString();
    }

    static void set(Object in, int id, String text) {
        ((TextView) root(in).findViewById(id)).setText(text);
    }

    /** Clicks a view; in a tab as if its last click were long past (a tab drops clicks 1 s apart). */
    static void click(Object in, int id) throws Exception {
        // The private lastClick field of BaseFragment is reset to 0 through reflection. The test
        // therefore depends on that field's name, and only BaseFragment instances are touched.
        if (in instanceof BaseFragment) {
            Field last = BaseFragment.class.getDeclaredField("lastClick");
            last.setAccessible(true);
            last.setLong(in, 0);
        }
        root(in).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(Object in, int list, int position) throws Exception {
        RecyclerView rv = root(in).findViewById(list);
        // Waiting for more than position items makes a later row call wait until the list has
        // loaded. Tests call row(..., 2) first to be sure three rows exist before they act on row
        // 0.
        Host.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // The unspecified height lets the RecyclerView measure its full content. The layout then
        // uses that height or 1920, whichever is larger, so the requested position has a view
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1920));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Fragment tab(Activity a, int i) {
        // The index follows the fragment manager's list, so 0 is the first fragment it holds.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(i);
    }

    /** The view of the latest dialog, once it shows (not a progress dialog). */
    static View dialog() throws Exception {
        Host.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // ProgressDialogs are skipped, so the wait ends only once the screen's own chooser or
            // confirmation shows.
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps row {@code row} (if any) of the latest dialog's list, then its 确定 if it has one. */
    static void pick(int row) throws Exception {
        View d = dialog();
        // A negative row skips the list, as in pick(-1) for a date dialog that is only confirmed.
        // Otherwise the first ListView in tree order is clicked with row as both position and id.
        if (row >= 0) {
            find(d, ListView.class, null).performItemClick(null, row, row);
        }
        // 确定 must match exactly. A dialog without such a button just gets its Looper idled.
        Button ok = find(d, Button.class, "确定");
        if (ok != null) {
            ok.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search for the first view of the type whose text equals the given one exactly,
     * with visibility ignored, unlike the contains match in AdminServicesTest.all. Returns null
     * when nothing matches.
     */
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks 合作协议.pdf in the file chooser that the upload row opens. */
    private static void uploadPdf(Activity screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Clicking the upload row starts a chooser for a result. The file written next, which
        // begins with a PDF header, is returned to the screen as that result's data URI.
        click(screen, R.id.upLoadFileLyout);
        File pdf = new File(screen.getCacheDir(), "合作协议.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pdf)));
    }

    @Test
    public void applyToStampAFile() throws Exception {
        Activity seal = open(SealActivity.class);
        awaitRequest(DC + "getTransmissionState", 1);
        click(seal, R.id.tijiao);
        awaitToast("请上传文件");
        uploadPdf(seal);
        assertEquals("[file]", awaitRequest(DC + "file_upload", 1).files.toString());
        awaitToast("上传成功");

        click(seal, R.id.layout1);
        View firms = dialog();
        row(firms, R.id.recyclerView, 1).performClick();
        click(firms, R.id.add);
        click(seal, R.id.contractType);
        row(dialog(), R.id.recycler, 0).performClick();
        set(seal, R.id.newHouseCompany, "甲公司");
        set(seal, R.id.newHouseName, "锦江壹号");
        set(seal, R.id.contract_name, "协议");
        set(seal, R.id.seal_required, "0");
        click(seal, R.id.tijiao);
        awaitToast("文件份数不能为0");
        set(seal, R.id.seal_required, "2");
        click(seal, R.id.tijiao);
        assertEquals("301 成都锦江房产经纪有限公司 1 2 1 0", sent(DC + "apply_add", 2, "original_file", "seal_belonging",
                "contract_type", "seal_required", "paper_file", "electronic_parts"));
        assertTrue(awaitRequest(DC + "apply_add", 1).params.get("other_data").contains("\"value\": \"锦江壹号\""));
        Host.await(seal::isFinishing);
        assertEquals(SealHistoryActivity.class.getName(), Host.nextIntent(seal).getComponent().getClassName());
    }

    @Test
    public void followDeleteViewAndDownload() throws Exception {
        Activity history = open(SealHistoryActivity.class);
        row(history, R.id.recyclerView, 2);
        click(row(history, R.id.recyclerView, 0), R.id.tv_del);
        assertEquals("88", sent(DC + "apply_delete", 1, "id"));
        Host.await(() -> "已删除".equals(text(row(history, R.id.recyclerView, 0), R.id.review_state_text)));

        click(row(history, R.id.recyclerView, 1), R.id.layoutDetail);
        Activity detail = Host.next(history);
        assertEquals("87", sent(DC + "apply_detail", 1, "id"));
        Host.await(() -> "邮寄(需要电子扫描件)".equals(text(detail, R.id.paper_file)));
        click(row(detail, R.id.recyclerview_saomiao, 0), R.id.look);
        Activity look = Host.next(detail);
        awaitRequest("Public/images/pactPDF/1814DTFDC20190000001.pdf", 1);
        Host.await(() -> new File(look.getCacheDir(), "1814DTFDC20190000001.pdf").length() > 0);
        assertEquals(View.VISIBLE, look.findViewById(R.id.pdfView).getVisibility());

        click(row(detail, R.id.recyclerview_saomiao, 1), R.id.upload);
        awaitToast("下载完成");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "OA/license.jpg").exists());
    }

    @Test
    public void editAnApplication() throws Exception {
        Activity edit = open(SealEditActivity.class, "id", "88");
        Host.await(() -> "锦江壹号".equals(text(edit, R.id.newHouseName)));
        awaitRequest(DC + "getTransmissionState", 1);
        set(edit, R.id.contract_name, "协议二");
        click(edit, R.id.tijiao);
        assertEquals("88 301 2 协议二", sent(DC + "apply_edit", 1, "id", "original_file", "paper_file", "contract_name"));
        Host.await(edit::isFinishing);
    }

    @Test
    public void editAddsAFileWhoseIdIsPartOfAnother() throws Exception {
        Activity edit = open(SealEditActivity.class, "id", "89");
        Host.await(() -> "租赁合同".equals(text(edit, R.id.contract_type_text)));
        uploadPdf(edit);
        awaitToast("上传成功");
        click(edit, R.id.tijiao);
        assertEquals("1301,301", sent(DC + "apply_edit", 1, "original_file"));
    }

    @Test
    public void theContractTypeListSurvivesARecreatedScreen() throws Exception {
        ActivityController<SealActivity> seal = Robolectric.buildActivity(SealActivity.class).setup();
        awaitRequest(DC + "contract_type_list", 1);
        click(seal.get(), R.id.contractType);
        dialog();
        seal.recreate();
        assertTrue(tab(seal.get(), 0) instanceof SealTypeDialogFragment);
    }

    @Test
    public void olderSealApplication() throws Exception {
        Activity detail = open(SealDetailActivity.class, "id", "601");
        assertEquals("601", sent("AppN/Seal/details", 1, "id"));
        Host.await(() -> "已通过".equals(text(detail, R.id.state_company)));
        assertEquals("未通过", text(detail, R.id.state2));

        Activity apply = open(SealApplyActivity.class);
        click(apply, R.id.submit);
        awaitToast("请完善信息后提交。");
        click(apply, R.id.rl_name);
        Intent search = Host.nextIntent(apply);
        assertEquals(5, search.getIntExtra("tag", 0));
        shadowOf(apply).receiveResult(search, 200, new Intent().putExtra("name", "甲公司"));
        set(apply, R.id.company_name2, "复印件");
        set(apply, R.id.name, "壹号");
        set(apply, R.id.num, "2");
        click(apply, R.id.submit);
        assertEquals("甲公司 1 复印件 壹号 2",
                sent("AppN/Seal/submitData", 1, "conpany", "sealtype", "other", "floor", "number"));
        // After submitData the screen starts its next screen with String extras type 2 and id 601.
        // The test waits for that start before reading it.
        Host.await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent done = Host.nextIntent(apply);
        assertEquals("2 601", done.getStringExtra("type") + " " + done.getStringExtra("id"));
    }

    @Test
    public void borrowSealsAndFollow() throws Exception {
        Activity b = open(BorrowApplyActivity.class);
        Fragment form = tab(b, 0);
        click(form, R.id.btn_submit);
        awaitToast("请先完善相关资料！");
        click(form, R.id.type);
        pick(0);
        click(form, R.id.tv_company);
        pick(0);
        assertEquals("成都城南置业有限公司", text(form, R.id.tv_company));
        click(form, R.id.type);
        pick(2);
        click(form, R.id.tv_company);
        View firms = dialog();
        row(firms, R.id.recyclerView, 2).performClick();
        click(firms, R.id.add);
        ((CheckBox) root(form).findViewById(R.id.check1)).setChecked(true);
        ((CheckBox) root(form).findViewById(R.id.check5)).setChecked(true);
        set(form, R.id.tv1_cost, "开户");
        click(form, R.id.time);
        pick(-1);
        click(form, R.id.btn_submit);
        String data = sent("AppN/Newborrow/n_submit", 1, "data");
        for (String field : new String[]{"\"type\":\"个体户\"", "\"ganme\":\"锦江区张三房产信息咨询服务部\"", "\"legalid\":\"23\"",
                "\"category\":\"营业执照正本,公章\"", "\"endtime\":\"" + new SimpleDateFormat("yyyy/MM/dd").format(new Date())}) {
            assertTrue(data, data.contains(field));
        }
        awaitToast("提交成功");

        // In the records tab, withdrawing row 0 asks for confirmation and sends id 51, and the
        // list then reloads as its 2nd request. The row's detail shows the applicant as shop-name.
        // Its image opens a viewer with String tag 6.
        Fragment records = tab(b, 1);
        click(row(records, R.id.rv, 0), R.id.back);
        confirm();
        assertEquals("51", sent("AppN/Newborrow/new_del", 1, "id"));
        awaitToast("撤回成功");
        Host.awaitRequest("AppN/Newborrow/get_record_list", 2);
        click(row(records, R.id.rv, 0), R.id.detail);
        Activity detail = Host.next(b);
        assertEquals("51", sent("AppN/Newborrow/applyAppSeal", 1, "id"));
        Host.await(() -> "请在归还时间前交回财务部".equals(text(detail, R.id.tv_detail1)));
        assertTrue(text(detail, R.id.tv_detail).contains("春熙路店-张三"));
        click(detail.findViewById(R.id.layoutImg), R.id.img);
        assertEquals("6", Host.nextIntent(detail).getStringExtra("tag"));
    }

    @Test
    public void shortNumbersCancelAndChange() throws Exception {
        Activity list = open(CornetPhoneActivity.class);
        row(list, R.id.buy_recycler, 2);
        set(list, R.id.search, "王五");
        assertEquals("王五", sent("AppN/Cornetv2/getShoperData", 2, "gid"));
        Host.await(() -> ((RecyclerView) list.findViewById(R.id.buy_recycler)).getAdapter().getItemCount() == 1);
        row(list, R.id.buy_recycler, 0).performClick();
        Activity detail = Host.next(list);
        Host.await(() -> "取消申请".equals(text(detail, R.id.tijiao)));
        click(detail, R.id.tijiao);
        assertEquals("72", sent("AppN/Cornetv2/deleteApply", 1, "id"));
        awaitToast("已取消申请");

        // For userid 1003 the button reads 修改短号. On the apply form the prefilled number is refused
        // as taken and an empty one is refused, while 6013 is sent as a change request.
        Activity own = open(CornetPhoneDetailActivity.class, "userid", "1003");
        Host.await(() -> "修改短号".equals(text(own, R.id.tijiao)));
        click(own, R.id.tijiao);
        Activity apply = Host.next(own);
        click(apply, R.id.btn_submit);
        awaitToast("该短号已被占用");
        set(apply, R.id.tel, "");
        click(apply, R.id.btn_submit);
        awaitToast("请填写短号");
        set(apply, R.id.tel, "6013");
        click(apply, R.id.btn_submit);
        assertEquals("1003 13800000003 6013 修改", sent("AppN/Cornetv2/insertApply", 2, "userid", "telphone", "tel", "tag"));
        awaitToast("提交成功");
        assertTrue(apply.isFinishing());
    }

    @Test
    public void olderShortNumberScreens() throws Exception {
        Activity list = open(ShortNumberActivity.class);
        click(row(list, R.id.rv, 1), R.id.btn_apply);
        Activity apply = Host.next(list);
        set(apply, R.id.tel, "6004");
        click(apply, R.id.btn_submit);
        assertEquals("1004 13800000004 6004 申请", sent("AppN/Cornet/insertApply", 1, "t_user", "telphone", "tel", "tag"));
        click(row(list, R.id.rv, 0), R.id.btn_look);
        Activity progress = Host.next(list);
        assertEquals("81", sent("AppN/Cornet/getSpeedData", 1, "id"));
        Host.await(() -> "移动处理中".equals(text(progress, R.id.tv_legal)));
        click(row(list, R.id.rv, 2), R.id.btn_del);
        assertEquals("83", sent("AppN/Cornet/deleteApply", 1, "id"));
        awaitToast("已撤销申请");
    }

    @Test
    public void socialInsuranceListsAndDetail() throws Exception {
        Activity sb = open(SheBaoActivity.class);
        Fragment pending = tab(sb, 0);
        row(tab(sb, 1), R.id.recyclerView, 1);
        assertEquals("待填写", text(row(pending, R.id.recyclerView, 0), R.id.status));
        click(row(pending, R.id.recyclerView, 0), R.id.fukuanma);
        View code = dialog();
        assertEquals("养老保险+医疗保险 1250.00", text(code, R.id.desc) + " " + text(code, R.id.price));

        click(row(pending, R.id.recyclerView, 1), R.id.chakanxiangqing);
        Activity detail = Host.next(sb);
        assertEquals("30", sent("AppN/Safe/detail", 1, "id"));
        Host.await(() -> "未通过原因：凭证金额不符".equals(text(detail, R.id.cause)));
        click(detail, R.id.img);
        Host.next(detail);
        awaitRequest("Public/images/new_image/20240301/license.jpg", 1);
    }

    /** Picks a photo as the transfer voucher. */
    private void pickVoucher(Activity edit) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        click(row(edit, R.id.recyclerView, 0), R.id.imgupload_img1);
        ImageItem photo = new ImageItem();
        photo.path = File.createTempFile("pay", ".jpg", edit.getCacheDir()).getPath();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(photo))));
    }

    @Test
    public void socialInsurancePaymentEntered() throws Exception {
        Activity edit = open(SheBaoEditAvtivity.class, "id", "31");
        click(edit, R.id.tijiaotv);
        awaitToast("请选择打款方式");
        click(edit, R.id.typelayout);
        row(dialog(), R.id.recycler, 0).performClick();
        assertEquals("微信", text(edit, R.id.typetv));
        set(edit, R.id.editpice, "1250");
        set(edit, R.id.timetv, "2024-03-10");
        click(edit, R.id.tijiaotv);
        awaitToast("请上传转账凭证");
        pickVoucher(edit);
        assertEquals("[file[]]", awaitRequest("AppN/Update/uploadNewImage", 1).files.toString());
        awaitToast("上传成功!");
        click(edit, R.id.tijiaotv);
        assertEquals("31 微信 1250 2024-03-10 /Public/images/new_image/20240310/9c2e.jpg",
                sent("AppN/Safe/write", 1, "safe_id", "payment", "price", "time", "sendimg"));
        awaitToast("提交成功");
    }

    @Test
    public void socialInsuranceVoucherDeletedInPreviewIsNotSent() throws Exception {
        Activity edit = open(SheBaoEditAvtivity.class, "id", "31");
        click(edit, R.id.typelayout);
        row(dialog(), R.id.recycler, 0).performClick();
        set(edit, R.id.editpice, "1250");
        set(edit, R.id.timetv, "2024-03-10");
        pickVoucher(edit);
        awaitToast("上传成功!");
        click(row(edit, R.id.recyclerView, 0), R.id.imgupload_img1);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, ImagePicker.RESULT_CODE_BACK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>()));
        click(edit, R.id.tijiaotv);
        awaitToast("请上传转账凭证");
        assertEquals(0, server.requests().stream().filter(r -> r.key.equals("AppN/Safe/write")).count());
    }

    @Test
    public void portTransferAndRenewal() throws Exception {
        Activity ports = open(PortActivity.class);
        awaitRequest("AppN/Port/getportDate", 1);
        row(ports, R.id.rv_port, 2);
        row(ports, R.id.rv_port, 0).performClick();
        Activity detail = Host.next(ports);
        assertEquals("ID：cd58001", text(detail, R.id.name_tv));
        click(detail, R.id.out_btn);
        Activity out = Host.next(detail);
        awaitRequest("AppN/User/getPerson", 1);
        click(out, R.id.btn_submit);
        awaitToast("请完善信息");
        click(out, R.id.tv_show);
        pick(0);
        set(out, R.id.phone, "13800000001");
        click(out, R.id.btn_submit);
        assertEquals("1003 13800000001 11", sent("AppN/Port/turnporyt", 1, "user", "tel", "id"));
        awaitToast("转让成功");

        click(detail, R.id.con_btn);
        Activity renew = Host.next(detail);
        assertEquals("58同城 住宅套餐", sent("AppN/Port/getPortprice", 1, "webtype", "porttype"));
        click(renew, R.id.cycle_sp);
        pick(2);
        assertEquals("4000", text(renew, R.id.con_money));
        click(renew, R.id.btn_submit);
        assertEquals("11 3", sent("AppN/Port/getrenewData", 1, "pid", "priceid"));
        awaitToast("续费成功");
    }

    @Test
    public void portApplicationAndWithdrawal() throws Exception {
        Activity a = open(ApplyPortActivity.class);
        awaitRequest("AppN/Port/getType", 1);
        Fragment form = tab(a, 0);
        click(form, R.id.btn_submit);
        awaitToast("请核实手机号码是否正确！");
        click(form, R.id.tv_select);
        pick(0);
        assertEquals(View.VISIBLE, root(form).findViewById(R.id.home_type).getVisibility());
        click(form, R.id.rl1_port);
        awaitRequest("AppN/Port/getPortprice", 1);
        pick(2);
        assertEquals("4000", text(form, R.id.tv1_cost));
        set(form, R.id.ed_phone, "13800000001");
        click(form, R.id.btn_submit);
        awaitToast("本月端口预算已用完");
        click(form, R.id.rl1_port);
        awaitRequest("AppN/Port/getPortprice", 2);
        pick(0);
        click(form, R.id.btn_submit);
        assertEquals("1001 58同城 1 13800000001 1",
                sent("AppN/Port/submitData", 2, "userid", "patype", "type", "telphone", "cycleid"));
        awaitToast("申请成功");
        assertTrue(a.isFinishing());

        row(tab(a, 1), R.id.port_order, 1);
        row(tab(a, 1), R.id.port_order, 0).performLongClick();
        confirm();
        assertEquals("11 91", sent("AppN/Port/deletePortapply", 1, "paid", "id"));
        awaitToast("删除成功");
    }
}
