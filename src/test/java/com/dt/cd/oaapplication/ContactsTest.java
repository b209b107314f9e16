/*
 * Robolectric tests for the contacts screens and the phone-view history. They run against the
 * OaServer returned by Host.connect() and are logged in as 100001. Each test starts a screen and
 * acts on its views. It then checks the rendered text and the parameters of the matching request
 * the server recorded, so the server's canned replies and these expected strings have to change
 * together. The helpers list, text, last, layout and awaitRequest come from ProfileTest, and Host
 * supplies start, next, await and the offline/connect switches.
 */
package com.dt.cd.oaapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.bean.CallBean;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.widget.PersonalActivity_NumberS;
import com.dt.cd.oaapplication.widget.PhoneActivity;
import com.dt.cd.oaapplication.widget.callhistory.HistoryActivity;
import com.dt.cd.oaapplication.widget.callhistory.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.ProfileTest.awaitRequest;
import static com.dt.cd.oaapplication.ProfileTest.last;
import static com.dt.cd.oaapplication.ProfileTest.layout;
import static com.dt.cd.oaapplication.ProfileTest.list;
import static com.dt.cd.oaapplication.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts directory and a colleague's card, the phone-view history and its search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private OaServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server handle is kept so tests can read the requests it recorded.
        server = Host.connect();
        SessionTest.login("100001", "123456");
        // Clearing after login keeps the login's own requests out of the assertions; the search
        // test's check that no request was made depends on this.
        server.clearRequests();
    }

    /** A person's row in the group at the given row of a contacts list. */
    private static View person(RecyclerView groups, int group, int person) {
        // Contacts are grouped: each row of the outer list holds its own inner recyclerView, and
        // person indexes into that inner list.
        return list(groups.getChildAt(group).findViewById(R.id.recyclerView)).getChildAt(person);
    }

    @Test
    public void contactsPageFindsAColleagueToCall() throws Exception {
        // fra_id 1 is passed so MainActivity opens with the contacts page shown, since the test
        // reads main_content right away.
        Activity main = Host.start(new Intent(app, MainActivity.class).putExtra("name", "张三").putExtra("position", "置业顾问").putExtra("fra_id", 1));
        shadowOf(Looper.getMainLooper()).idle();
        Host.await(() -> list(main.findViewById(R.id.main_content)).getAdapter().getItemCount() == 2);
        // The first load of the directory is sent with an empty key, which is unfiltered, and the
        // server answers with two groups.
        assertEquals("", last(server, "AppN/User/getPhone").params.get("key"));

        ((EditText) main.findViewById(R.id.main_search)).setText("王");
        // Typing into main_search triggers a new getPhone request on its own, with no button
        // press; the reply narrows the list to one group.
        Host.await(() -> list(main.findViewById(R.id.main_content)).getAdapter().getItemCount() == 1);
        assertEquals("王", last(server, "AppN/User/getPhone").params.get("key"));
        View found = person(list(main.findViewById(R.id.main_content)), 0, 0);
        // The list shows the number masked, 138****1003, while the card below shows the full
        // 13800001003 only after get_Phone_log has been sent.
        assertEquals("138****1003", text(found, R.id.telphone));
        found.performClick();

        Activity card = Host.next(main);
        assertTrue(card instanceof PhoneActivity);
        Host.await(() -> "13800001003".equals(text(card, R.id.phone)));
        // Opening a colleague's card from the contacts page is logged with type app_call and that
        // person's userid, 1003.
        OaServer.Req view = last(server, "AppN/User/get_Phone_log");
        assertEquals("app_call", view.params.get("type"));
        assertEquals("1003", view.params.get("userid"));
        assertEquals("王五", text(card, R.id.name));
        // The dialog reports today's quota: 16 left and 4 viewed here, against 17 and 3 in the
        // history test, which is 20 in both cases.
        assertEquals("今日剩余查看他人电话次数：16次；今日已查看4人电话",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.common_dialog_title_tv));

        // CALL_PHONE is granted before the click, because the test expects ACTION_CALL to be
        // started straight away with a tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        card.findViewById(R.id.btn_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001003", call.getDataString());

        card.findViewById(R.id.btn_msg).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(card).getNextStartedActivity().getAction());
        // Sending a message logs a second get_Phone_log, this time with type app_msg, which tells
        // the two actions apart.
        awaitRequest(server, "AppN/User/get_Phone_log", "type", "app_msg");
    }

    @Test
    public void aLeadersCardOpensTheTeamCreditScore() throws Exception {
        // The card is fed a KeyBean parsed from JSON, with the hk field set to 1, so that tv3
        // leads on to the team score screen.
        CallBean.DataBean.KeyBean leader = GsonUtil.GsonToBean(
                "{\"userid\":\"1002\",\"username\":\"李四\",\"telphone\":\"13800001002\",\"hk\":1}", CallBean.DataBean.KeyBean.class);
        Activity card = Host.start(new Intent(app, PhoneActivity.class).putExtra("phone", leader));
        card.findViewById(R.id.tv3).performClick();
        Activity score = Host.next(card);
        assertTrue(score instanceof PersonalActivity_NumberS);
        Host.await(() -> "90".equals(text(score, R.id.tv_team)));
        // The score screen asks for details of the card's person, 1002, not of the logged-in user.
        assertEquals("1002", last(server, "AppN/User/details").params.get("userid"));

        score.findViewById(R.id.number_team).performClick();
        assertEquals("1002", awaitRequest(server, "AppN/User/details", "type", "团队").params.get("userid"));

        // A second instance is only created at first, and number_team is clicked before start and
        // resume. This covers a tab click that arrives before the screen is visible.
        ActivityController<PersonalActivity_NumberS> opening = Robolectric.buildActivity(PersonalActivity_NumberS.class, score.getIntent()).create();
        Activity again = opening.get();
        again.findViewById(R.id.number_team).performClick();
        opening.start().resume().visible();
        Host.settle();
        // The adapter holds three items; one is subtracted before comparing with 2.
        assertEquals(2, list(again.findViewById(R.id.RecyclerView)).getAdapter().getItemCount() - 1);
        Host.offline();
        again.findViewById(R.id.number_personal).performClick();
        // With the connection down, switching to the personal tab ends in the load-failure toast
        // rather than an empty list.
        awaitToast("加载失败");
    }

    @Test
    public void historyShowsWhoViewedMineAndWhomIViewed() throws Exception {
        FragmentActivity history = (FragmentActivity) Host.start(new Intent(app, HistoryActivity.class));
        // Laying out the ViewPager2 makes it build both pages. Each page asks for phone_history,
        // hence two requests are awaited.
        layout(history.findViewById(R.id.viewPager2));
        Host.awaitRequest("AppN/User/phone_history", 2);
        List<Fragment> pages = history.getSupportFragmentManager().getFragments();
        Host.await(() -> list(pages.get(0).getView()).getAdapter().getItemCount() == 2
                && list(pages.get(1).getView()).getAdapter().getItemCount() == 2);
        // The first page lists who viewed my number, and its rows read 查看了您的电话.
        assertTrue(text(list(pages.get(0).getView()).getChildAt(0), R.id.type).contains("查看了您的电话"));
        assertEquals("今日剩余查看他人电话次数：17次；今日已查看3人电话",
                text(pages.get(1).getView(), R.id.text));
    }

    @Test
    public void searchByNumberOffersTheKindOfNumberAndSaysWhenNothingIsFound() throws Exception {
        Activity search = Host.start(new Intent(app, SearchActivity.class));
        ((EditText) search.findViewById(R.id.edit)).setText("100004");
        // Typing a number only reveals the layout1 panel for choosing what kind of number it is.
        // No search request is sent until a kind is chosen.
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout1).getVisibility());
        assertTrue(server.requests().isEmpty());
        search.findViewById(R.id.layout_gonghao).performClick();
        Host.await(() -> list(search.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        OaServer.Req find = last(server, "AppN/User/getPhone");
        assertEquals("100004", find.params.get("key"));
        // Choosing layout_gonghao sends the key with type 1.
        assertEquals("1", find.params.get("type"));
        person(list(search.findViewById(R.id.recyclerView)), 0, 0).performClick();
        Intent card = Host.nextIntent(search);
        assertEquals(PhoneActivity.class.getName(), card.getComponent().getClassName());
        // A card opened from search is logged as app_look, and the userid 1004 differs from the
        // typed 100004.
        assertEquals("1004", awaitRequest(server, "AppN/User/get_Phone_log", "type", "app_look").params.get("userid"));

        ((EditText) search.findViewById(R.id.edit)).setText("999");
        search.findViewById(R.id.layout_gonghao).performClick();
        // A number with no match leaves the list empty and shows the layoutNodeta view.
        Host.await(() -> search.findViewById(R.id.layoutNodeta).getVisibility() == View.VISIBLE);
    }
}
