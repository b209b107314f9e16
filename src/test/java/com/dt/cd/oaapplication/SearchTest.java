/*
 * Drives the app's search screen under Robolectric against a local OaServer. Each test opens it
 * with the extras one calling screen would pass, and checks the request the search sends and the
 * screen or result a found row leads to. setUp runs before every test: it connects through Host,
 * stores a token and clears the static ToastUtil.mToast. The search helper starts the screen,
 * types the key, presses the search button and asserts the key reached the expected path. first
 * then waits for the two-row answer before handing out a row. The last test starts
 * SubmitSuccessActivity directly and follows both of its buttons.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.widget.SearchActivity;
import com.dt.cd.oaapplication.widget.SubmitSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.DealReportTest.find;
import static com.dt.cd.oaapplication.DealReportTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The generic search in each mode a screen opens it with (shops and rules: AdminServicesTest; new-house records: NewHouseTest), and the submitted page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Package prefix of the widget activities, joined with a simple class name to compare against
     * the component class of an opened intent.
     */
    private static final String W = "com.dt.cd.oaapplication.widget.";
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        // This is the same token value that SessionTest expects the login of job number 100001 to
        // store.
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        // ToastUtil.mToast is static, so it is reset here to keep a toast from one test out of the
        // next.
        ToastUtil.mToast = null;
    }

    /** Opens the search with the caller's extras, types the key and searches; checks the key reached the path. */
    private Activity search(String key, String path, String param, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // Extras are read in name/value pairs, so an odd-length array throws at extras[i + 1]; for
        // example ("tag", 2, "type", "卖单") gives int tag 2 and String type "卖单".
        for (int i = 0; i < extras.length; i += 2) {
            // Integer values become int extras; any other value is cast to String, so another type
            // throws ClassCastException.
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        Activity a = Host.start(intent);
        View bar = a.findViewById(R.id.search_view);
        find(bar, EditText.class).get(0).setText(key);
        for (TextView v : find(bar, TextView.class)) {
            // EditText extends TextView, so the find also returns the key field, and the
            // instanceof check keeps the field from being clicked even if its text were "搜索".
            if ("搜索".contentEquals(v.getText()) && !(v instanceof EditText)) {
                v.performClick();
            }
        }
        // The second argument is a request count, as the later wait for 3 after two more searches
        // shows; here the first request to the path must carry the key under param.
        assertEquals(key, Host.awaitRequest(path, 1).params.get(param));
        return a;
    }

    private static View first(Activity a, int position) throws Exception {
        // Returns only once the adapter holds exactly two items, the size of the answers these
        // tests get.
        Host.await(() -> ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        return row(a, R.id.rv, position);
    }

    /** From CheckActivity's search button. */
    @Test
    public void reportsFoundOpenTheirProgress() throws Exception {
        Activity a = search("HT2024", "AppN/Policy/searchOrder", "find", "tag", 1);
        first(a, 0).findViewById(R.id.ll).performClick();
        Intent open = Host.nextIntent(a);
        assertEquals(W + "CheckScheduleActivity", open.getComponent().getClassName());
        // Joining the three extras lets one assertion check the int type and id (0 if absent) and
        // the String state.
        assertEquals("1 1 1", open.getIntExtra("type", 0) + " " + open.getIntExtra("id", 0) + " " + open.getStringExtra("state"));
        // Once offline, the IME search action on the same field searches again and must end in the
        // network error toast.
        Host.offline();
        find(a.findViewById(R.id.search_view), EditText.class).get(0).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitToast("网络错误，请稍后重试");
    }

    /** From FinanceActivity, with its tab's type. */
    @Test
    public void receivablesFoundOpenTheirDetail() throws Exception {
        Activity a = search("MD2018", "AppN/Receivable/personal", "find", "tag", 2, "type", "卖单");
        // get(0) is the first request the server saw in this test, so the tab's type must ride on
        // the very first search.
        assertEquals("卖单", server.requests().get(0).params.get("type"));
        first(a, 0).performClick();
        Intent open = Host.nextIntent(a);
        assertEquals(W + "NoPayDetailActivity", open.getComponent().getClassName());
        assertEquals("611 卖单", open.getStringExtra("id") + " " + open.getStringExtra("name"));
        EditText key = find(a.findViewById(R.id.search_view), EditText.class).get(0);
        // Two IME searches make three requests to the path in all; the count of 2 afterwards
        // checks that the rows of each answer are not appended to the earlier ones.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.awaitRequest("AppN/Receivable/personal", 3);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    /** From SealApplyActivity, for result. */
    @Test
    public void aCompanyFoundIsHandedBack() throws Exception {
        Activity a = search("城南", "AppN/Seal/likecompanyName", "gid", "tag", 5);
        first(a, 0).performClick();
        // The code 200 and the name extra are what the calling screen receives once this one
        // finishes.
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals("成都城南置业有限公司", shadowOf(a).getResultIntent().getStringExtra("name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSubmittedReportIsFollowedOrRevoked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitSuccessActivity.class).putExtra("type", "1").putExtra("id", "504");
        Activity a = Host.start(intent);
        assertTrue(Host.texts(a).contains("你已提交新盘报备申请"));
        a.findViewById(R.id.submit).performClick();
        Intent open = Host.nextIntent(a);
        assertEquals(W + "NewReportSchActivity", open.getComponent().getClassName());
        assertEquals("504", open.getStringExtra("id"));

        // A second instance of the same intent is started because the first one has already moved
        // on to the schedule screen.
        Activity b = Host.start(intent);
        b.findViewById(R.id.cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Any revoke request with id 504 satisfies the wait, not only the latest request.
        Host.await(() -> server.requests().stream().anyMatch(r -> r.key.equals("AppN/Newreport/revoke") && "504".equals(r.params.get("id"))));
        awaitToast("撤销成功");
        assertTrue(b.isFinishing());
    }
}
