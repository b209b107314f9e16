/*
 * Robolectric tests that drive PactCheckActivity against a local OaServer and check what the app
 * sends and shows. The intent extra "tag" picks the mode: "1" for contract review, "2" for voided
 * contracts. Each test logs in as 100001 in setUp. It then clicks rows, dialogs and popups, and
 * asserts the recorded request parameters, the toasts and the screens that open. The helpers
 * check, page and row turn a tag, a tab index and a row position into the view to click.
 * Host.offline and Host.connect bracket the steps meant to fail, and request counts awaited after
 * a reconnect start again at 1.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.bean.PactRecord;
import com.dt.cd.oaapplication.widget.PactCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review contracts (合同审核, tag 1) and contract voids (合同作废, tag 2). */
@RunWith(RobolectricTestRunner.class)
public class PactTest {
    /**
     * Awaited as a request key whenever a preview loads, so it has to equal the path the app
     * fetches for these contracts.
     */
    private static final String PDF = "Public/images/pactPDF/1814DTFDC20190000001.pdf";
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        SessionTest.login("100001", "123456");
        // Clearing here keeps the login traffic from counting toward the numbers passed to
        // awaitRequest below.
        server.clearRequests();
    }

    /**
     * The "tag" extra is the only thing that separates the contract-review screen from the
     * void-review screen in these tests.
     */
    private static Activity check(String tag) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), PactCheckActivity.class).putExtra("tag", tag));
    }

    /** The view of tab page index. */
    private static View page(Activity check, int index) {
        // Indexes the fragment list directly, so this only works once the activity has created its
        // tab fragments, and it assumes they are listed in tab order.
        return ((FragmentActivity) check).getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static View row(Activity check, int page, int position) {
        // Reaches a row through ContractTest.row on that page's R.id.rv list, so the position must
        // already be bound there.
        return ContractTest.row(page(check, page).findViewById(R.id.rv), position);
    }

    @Test
    public void contractsAreConfirmedRejectedPreviewedAndApproved() throws Exception {
        Activity check = check("1");
        // Waits for the first list load before going offline; otherwise the initial load would be
        // the request that fails.
        awaitRequest("AppN/Pactnew/pact_contract", 1);
        // The search typed while offline is left to fail and settle; the reconnect then lets the
        // later button clicks reach the server while row 0 of the loaded list stays in place.
        Host.offline();
        ((EditText) page(check, 0).findViewById(R.id.search)).setText("马");
        Host.settle();
        server = Host.connect();
        row(check, 0, 0).findViewById(R.id.btn_ok).performClick();
        awaitRequest("AppN/Pactnew/getCheckStatus", 1);
        assertEquals("已确认，等待大股东审核", ShadowToast.getTextOfLatestToast());
        // The confirm popup's ok button sends ConfirmData carrying the id of row 0, which is 201.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ok).performClick();
        OaServer.Req ok = awaitRequest("AppN/Pactnew/ConfirmData", 1);
        assertEquals("201", ok.params.get("id"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        row(check, 0, 0).findViewById(R.id.btn_check).performClick();
        // The reject dialog's custom frame holds one EditText as its first child, and the reason
        // typed there is sent as "cause" with state "2".
        AlertDialog reject = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) reject.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("房屋地址有误");
        reject.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        OaServer.Req no = awaitRequest("AppN/Pactnew/ConfirmData", 2);
        assertEquals("2", no.params.get("state"));
        assertEquals("房屋地址有误", no.params.get("cause"));

        // The first row's look button only fetches the PDF. UpdatePreview is then awaited as its
        // second occurrence, so the earlier preview counts as the first; the second row's preview
        // also opens a detail screen.
        row(check, 0, 0).findViewById(R.id.btn_look).performClick();
        awaitRequest(PDF, 1);
        row(check, 0, 1).findViewById(R.id.btn_look).performClick();
        awaitRequest("AppN/Pactnew/UpdatePreview", 2);
        Activity detail = Host.next(check);
        assertEquals("HT2020060102", awaitRequest("AppN/Pactnew/getAppDetails", 1).params.get("code"));
        // The return value is ignored: asking for position 4 forces the detail list to bind that
        // far, so Host.texts can see the seller line.
        ContractTest.row(detail.findViewById(R.id.rv), 4);
        assertTrue(Host.texts(detail).contains("出卖人：马一"));
        detail.findViewById(R.id.btn_unpass).performClick();
        // Submitting the not-passed popup with no reason typed only raises a toast and sends
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pass).performClick();
        assertEquals("必须输入不通过原因！", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.btn_pass).performClick();
        // Passing sends firstExamine with state "1".
        assertEquals("1", awaitRequest("AppN/Pactnew/firstExamine", 1).params.get("state"));
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voidsAreReviewedAndRecordsShowTheirProgress() throws Exception {
        Activity check = check("2");
        // With tag "2" the list comes from abolishRecord, and the screen title changes to the void
        // wording.
        awaitRequest("AppN/Pactnew/abolishRecord", 1);
        assertTrue(Host.texts(check).contains("电子合同作废"));
        assertEquals("待审核", ((TextView) row(check, 0, 0).findViewById(R.id.btn_check)).getText().toString());
        EditText search = page(check, 0).findViewById(R.id.search);
        // The search text triggers a reload that is awaited as the second abolishExamine; after
        // settling, the same row's button reads the first-review label instead of the pending one.
        search.setText("302");
        awaitRequest("AppN/Pactnew/abolishExamine", 2);
        Host.settle();
        assertEquals("初审", ((TextView) row(check, 0, 0).findViewById(R.id.btn_check)).getText().toString());
        // Clearing the search restores the full list. Its ok button sends getCheckStatus for id
        // 302, followed by a third abolishExamine reload.
        search.setText("");
        row(check, 0, 0).findViewById(R.id.btn_ok).performClick();
        assertEquals("302", awaitRequest("AppN/Pactnew/getCheckStatus", 1).params.get("id"));
        awaitRequest("AppN/Pactnew/abolishExamine", 3);
        Host.settle();
        // The detail screen of a void loads the PDF itself and makes pdfView visible; passing
        // there sends abolish_trial for id 301.
        row(check, 0, 0).findViewById(R.id.btn_check).performClick();
        Activity detail = Host.next(check);
        awaitRequest(PDF, 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pdfView).getVisibility());
        detail.findViewById(R.id.btn_pass).performClick();
        assertEquals("301", awaitRequest("AppN/Pactnew/abolish_trial", 1).params.get("id"));
        // The second tab holds the records list; opening its second row shows a stage with its
        // result and the recorded reason.
        row(check, 1, 1).performClick();
        Activity record = Host.next(check);
        assertTrue(Host.texts(record).contains("作废初审 | 未通过"));
        assertTrue(Host.texts(record).contains("需业主本人签字确认"));

        // A fresh tag "1" screen is started so the contract records tab, loaded by pact_record,
        // can be checked in the same test.
        check = check("1");
        awaitRequest("AppN/Pactnew/pact_record", 1);
        row(check, 1, 2).performClick();
        record = Host.next(check);
        assertTrue(Host.texts(record).contains("钥匙数量与实际不符"));
        // The preview is tried offline first and must end in the failure toast; after
        // reconnecting, the same button sends UpdatePreview for id 213 and then fetches the PDF.
        Host.offline();
        record.findViewById(R.id.btn).performClick();
        awaitToast("预览失败，请稍后再试！");
        server = Host.connect();
        record.findViewById(R.id.btn).performClick();
        assertEquals("213", awaitRequest("AppN/Pactnew/UpdatePreview", 1).params.get("id"));
        awaitRequest(PDF, 1);

        // Copied into a local that is never reassigned, so the polling lambda below can capture
        // it.
        Activity records = check;
        View page = page(records, 1);
        Host.offline();
        ((EditText) page.findViewById(R.id.search)).setText("马");
        // Position 3 is requested on each poll so the row after the three records is bound; that
        // row carries the retry text once the offline search fails.
        Host.await(() -> {
            row(records, 1, 3);
            return Host.texts(records).contains("加载失败，点击重试");
        });
        // The records loaded before the failed search stay clickable. Host.nextIntent only reads
        // the launched intent, whose serialized PactRecord.DataBean carries pactid 211.
        row(records, 1, 0).performClick();
        assertEquals("211", ((PactRecord.DataBean) Host.nextIntent(records).getSerializableExtra("data")).getPactid());
        server = Host.connect();
        // Clicking the retry row after reconnecting asks for page "1" of pact_record again, so the
        // failed search did not advance the paging.
        row(records, 1, 3).performClick();
        assertEquals("1", awaitRequest("AppN/Pactnew/pact_record", 1).params.get("page"));
        // The adapter is read before settling, and the count is asserted only after the reload has
        // been applied to it.
        RecyclerView.Adapter<?> rows = ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
        Host.settle();
        assertEquals(4, rows.getItemCount());
    }
}
