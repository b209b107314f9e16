/*
 * Robolectric tests for the partner, payment proof and reserve shop manager screens. Instead of
 * logging in, setUp writes a token and a position straight into SharedPreferencesHelper before
 * each screen opens. applyAgain leads a refused application back to its submit button, and the two
 * tests after it split on the stored position. Lookups use CareerTest's laidOut, last and text,
 * plus the local withText search.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.widget.CourseActivity;
import com.dt.cd.oaapplication.widget.MoneyProveActivity;
import com.dt.cd.oaapplication.widget.PartnerActivity;
import com.dt.cd.oaapplication.widget.ShopManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OaServer;

import static com.dt.cd.oaapplication.CareerTest.laidOut;
import static com.dt.cd.oaapplication.CareerTest.last;
import static com.dt.cd.oaapplication.CareerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older partner and reserve shop manager screens, reached by their intents. */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        // Position 6 is the default here; applyAgain overwrites it before opening the manager
        // screen.
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        SharedPreferencesHelper.getInstance().saveData("position", "6");
        // Clears the static toast held by ToastUtil between tests.
        ToastUtil.mToast = null;
    }

    private static Activity start(Class<?> screen) {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Depth-first search for the first TextView, Buttons included, whose text equals the given
     * text exactly. It returns null when none matches, so a chained performClick then throws.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void partnerScreenShowsMyCoursesAndLeadsToEnrolment() throws Exception {
        Activity partner = start(PartnerActivity.class);
        Host.awaitRequests(1);
        // The partner screen's single load is isCourse. The three course states are shown, next
        // stays disabled, and enroll opens CourseActivity, whose request has type 1.
        assertEquals("AppN/Partner/isCourse", last(server).key);
        assertEquals("已完成", text(partner, R.id.one));
        assertEquals("已报名", text(partner, R.id.two));
        assertEquals("未完成", text(partner, R.id.three));
        assertFalse(partner.findViewById(R.id.next).isEnabled());
        partner.findViewById(R.id.enroll).performClick();
        Activity courses = Host.next(partner);
        assertTrue(courses instanceof CourseActivity);
        Host.awaitRequests(2);
        assertEquals("1", last(server).params.get("type"));
    }

    @Test
    public void paymentProofRowsAreAddedFilledAndSent() throws Exception {
        Activity prove = start(MoneyProveActivity.class);
        RecyclerView rv = laidOut(prove, R.id.rv);
        // Adding a payment row and laying the list out again must give three adapter items; row 1
        // is the new one whose bank is picked.
        withText(rv, "+ 添加一笔打款").performClick();
        rv = laidOut(prove, R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());

        TextView bank = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.spinner_bank);
        bank.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is found as the parent of the 中国银行 entry. Clicking its position 1 and then 确定
        // must show 成都银行 in the row.
        ListView wheel = (ListView) withText(picker.getWindow().getDecorView(), "中国银行").getParent();
        wheel.performItemClick(wheel.getChildAt(1), 1, 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("成都银行", bank.getText().toString());

        prove.findViewById(R.id.btn_submit).performClick();
        Host.awaitRequests(1);
        // The submit is a POST recorded under an empty key and carrying an img parameter.
        assertEquals("POST", last(server).method);
        assertEquals("", last(server).key);
        assertTrue(last(server).params.containsKey("img"));
    }

    /** An application refused by HR: its review is shown, then it is filled in again. */
    private Activity applyAgain(String position) throws Exception {
        // Saved before the screen starts so the activity reads this position. The caller continues
        // from the state left after the submit click.
        SharedPreferencesHelper.getInstance().saveData("position", position);
        Activity manager = start(ShopManagerActivity.class);
        Host.awaitRequests(1);
        assertEquals("AppN/Reser/getAudit", last(server).key);
        laidOut(manager, R.id.rv);
        // The audit list must show the 人事审核 step before again reloads the form from
        // AppN/Reser/index.
        assertTrue(Host.texts(manager).contains("人事审核"));
        manager.findViewById(R.id.again).performClick();
        Host.awaitRequests(2);
        assertEquals("AppN/Reser/index", last(server).key);
        assertEquals("250000", text(manager, R.id.reserve_cost));
        manager.findViewById(R.id.btn_submit).performClick();
        return manager;
    }

    @Test
    public void refusedReserveApplicationIsSentAgain() throws Exception {
        Activity manager = applyAgain("5");
        // tv_img opens MoneyProveActivity; idling the looper lets the confirmation popup appear,
        // and its yes button is then clicked twice.
        manager.findViewById(R.id.tv_img).performClick();
        assertTrue(Host.next(manager) instanceof MoneyProveActivity);
        shadowOf(Looper.getMainLooper()).idle();
        View yes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.yes);
        // With a stale token, the third request must leave the screen open. After the token is
        // restored, the fourth request is the reserveapply POST, and it finishes the screen.
        SharedPreferencesHelper.getInstance().saveData("token", "stale-token");
        yes.performClick();
        Host.awaitRequests(3);
        assertFalse(manager.isFinishing());
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        yes.performClick();
        Host.awaitRequests(4);
        assertEquals("POST", last(server).method);
        assertEquals("AppN/Reser/reserveapply", last(server).key);
        assertTrue(manager.isFinishing());
    }

    @Test
    public void onlyShopPositionsMayApply() throws Exception {
        applyAgain("6");
        // Position 6 gets the permission toast. After settling, only getAudit and index are
        // recorded, so the submit sent nothing.
        assertEquals("你没有权限申请，请注意自己的职务！", ShadowToast.getTextOfLatestToast());
        Host.settle();
        assertEquals(2, server.requests().size());
    }
}
